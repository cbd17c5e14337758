/*
 * Connects RecordingResultActivity's seven annotated fields to views in its layout. Four of those
 * views (tv_back, rl_audio, tv_recording_again and tv_confirm) route their clicks to
 * onViewClicked. unbind reverses all of this and can run only once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RecordingResultActivity_ViewBinding implements Unbinder {
  private RecordingResultActivity target;

  private View tvBackView;

  private View rlAudioView;

  private View tvRecordingAgainView;

  private View tvConfirmView;

  public RecordingResultActivity_ViewBinding(RecordingResultActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecordingResultActivity_ViewBinding(final RecordingResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The description
    // string is used in that error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // Keeps the view so unbind can detach its listener after the field is cleared.
    tvBackView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click until the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio' and method 'onViewClicked'");
    target.rlAudio = Utils.castView(view, R.id.rl_audio, "field 'rlAudio'", RelativeLayout.class);
    rlAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recording_again, "field 'tvRecordingAgain' and method 'onViewClicked'");
    target.tvRecordingAgain = Utils.castView(view, R.id.tv_recording_again, "field 'tvRecordingAgain'", TextView.class);
    tvRecordingAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordingResultActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvContent = null;
    target.tvBack = null;
    target.ivPlay = null;
    target.rlAudio = null;
    target.tvRecordingAgain = null;
    target.tvConfirm = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlAudioView.setOnClickListener(null);
    rlAudioView = null;
    tvRecordingAgainView.setOnClickListener(null);
    tvRecordingAgainView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
