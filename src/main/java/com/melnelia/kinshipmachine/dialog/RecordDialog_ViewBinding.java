/*
 * Binds RecordDialog's cancel view, record button and chronometer to its fields and sends cancel
 * clicks to onViewClicked(View). Only tv_cancel gets a listener here, so unbind detaches just that
 * one. The touch and tick listeners that RecordDialog sets itself stay on their views.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RecordDialog_ViewBinding implements Unbinder {
  private RecordDialog target;

  private View tvCancelView;

  public RecordDialog_ViewBinding(RecordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordDialog_ViewBinding(final RecordDialog target, View source) {
    this.target = target;

    View view;
    // Each of the three lookups throws if the layout lacks its id, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'mBtnRecord'", Button.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'timer'", Chronometer.class);
  }

  @Override
  public void unbind() {
    RecordDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mBtnRecord = null;
    target.timer = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
