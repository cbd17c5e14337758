/*
 * Connects RecordingWayActivity's three fields to their views. Clicks on iv_input, iv_record and
 * tv_back are routed to onViewClicked. unbind clears the fields and listeners and can run only
 * once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RecordingWayActivity_ViewBinding implements Unbinder {
  private RecordingWayActivity target;

  private View ivInputView;

  private View ivRecordView;

  private View tvBackView;

  public RecordingWayActivity_ViewBinding(RecordingWayActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordingWayActivity_ViewBinding(final RecordingWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_input, "field 'mIvInput' and method 'onViewClicked'");
    target.mIvInput = Utils.castView(view, R.id.iv_input, "field 'mIvInput'", ImageView.class);
    ivInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onViewClicked'");
    target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    ivRecordView = view;
    // iv_record also gets this click listener alongside its touch listener; onViewClicked reaches
    // its default case for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // tv_back is looked up only for its click; no field holds it, so only the local reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordingWayActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvInput = null;
    target.mIvRecord = null;
    target.mTvContent = null;

    // Removing the click listeners drops their references to the activity.
    ivInputView.setOnClickListener(null);
    ivInputView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
