/*
 * Constructing a binding looks up six of the dialog's views by id in the given root, stores them
 * in the dialog's fields, and routes four of them to onViewClicked; unbind undoes both, once.
 * Views with a click listener are also kept here so unbind can remove it. The one-argument
 * constructor searches the dialog's window, so setContentView must already have run.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds RecordOverDialog's six views and sends the clicks of cancel, save, play and record again
 * to onViewClicked.
 */
public class RecordOverDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private RecordOverDialog target;

  private View tvCancelView;
  private View tvSaveView;
  private View ivPlayView;
  private View btnRecordAgainView;

  public RecordOverDialog_ViewBinding(RecordOverDialog target) {
    // The decor view spans the whole window, so the ids are found anywhere in the dialog's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public RecordOverDialog_ViewBinding(final RecordOverDialog target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing; the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    // Throws when the view is not a TextView, naming the field in the message.
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a second click, on this or any other bound view, that comes
    // before the main loop's next pass, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Phone and record time have no listener, so no view field is kept for them.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_again, "field 'mBtnRecordAgain' and method 'onViewClicked'");
    target.mBtnRecordAgain = Utils.castView(view, R.id.btn_record_again, "field 'mBtnRecordAgain'", Button.class);
    btnRecordAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordOverDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's fields go back to null, so the dialog must not touch these views after unbind.
    target.mTvCancel = null;
    target.mTvSave = null;
    target.mTvPhone = null;
    target.mTvRecordTime = null;
    target.mIvPlay = null;
    target.mBtnRecordAgain = null;

    // Removing the listeners drops the views' references to the dialog held through the anonymous
    // listeners.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    btnRecordAgainView.setOnClickListener(null);
    btnRecordAgainView = null;
  }
}
