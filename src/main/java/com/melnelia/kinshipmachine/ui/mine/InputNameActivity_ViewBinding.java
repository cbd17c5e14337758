/*
 * Connects InputNameActivity to its layout by ID. Six views are stored in the activity's fields,
 * and the play, record-again and back views get click listeners that forward to onViewClicked.
 * unbind clears those fields and listeners and throws if it is called a second time.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class InputNameActivity_ViewBinding implements Unbinder {
  private InputNameActivity target;

  private View ivPlayView;
  private View llRecordAgainView;
  private View tvBackView;

  public InputNameActivity_ViewBinding(InputNameActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InputNameActivity_ViewBinding(final InputNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, when the layout has no view with this
    // ID.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    // Debouncing drops clicks that follow before the main thread resets the listener, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_record_again, "field 'mLlRecordAgain' and method 'onViewClicked'");
    target.mLlRecordAgain = Utils.castView(view, R.id.ll_record_again, "field 'mLlRecordAgain'", LinearLayout.class);
    llRecordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The back view has no field in the activity; only its click listener is set, and the view is
    // kept here so unbind can remove that listener.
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
    InputNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlay = null;
    target.mTvRecordTime = null;
    target.mTvPhone = null;
    target.mLlRecordAgain = null;
    target.mEtName = null;
    target.mTvContent = null;

    // The listeners reference the target, so clearing them lets the activity be released even if
    // these views live on.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    llRecordAgainView.setOnClickListener(null);
    llRecordAgainView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
