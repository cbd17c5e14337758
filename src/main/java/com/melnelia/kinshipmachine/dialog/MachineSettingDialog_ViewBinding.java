/*
 * Binds MachineSettingDialog's two BGButtons and its description TextView to the target's fields.
 * Clicks on both buttons go to onViewClicked(View), which gets the clicked view so the dialog can
 * tell the buttons apart by id. The constructor does all the binding, and unbind undoes it once.
 * The button views are kept only so their listeners can be detached.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class MachineSettingDialog_ViewBinding implements Unbinder {
  private MachineSettingDialog target;

  private View btnTopView;
  private View btnCancelView;

  public MachineSettingDialog_ViewBinding(MachineSettingDialog target) {
    // With no source given, views are searched in the dialog window's decor view, so the dialog's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MachineSettingDialog_ViewBinding(final MachineSettingDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btn_top is absent; the text names the field and method that needed it, for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'mBtnTop' and method 'onViewClicked'");
    target.mBtnTop = Utils.castView(view, R.id.btn_top, "field 'mBtnTop'", BGButton.class);
    btnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", BGButton.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    MachineSettingDialog target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTop = null;
    target.mBtnCancel = null;
    target.mTvDes = null;

    // Removing the listeners drops the anonymous listeners' hold on target.
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
