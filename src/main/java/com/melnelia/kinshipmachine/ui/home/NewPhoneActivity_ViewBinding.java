/*
 * Connects NewPhoneActivity's ten view fields to its layout. It wires four of them (get code,
 * finish, back and the country picker) to onViewClicked, passing the tapped view so the handler
 * can switch on its id. Every lookup is required and typed, so a missing id or mismatched class
 * fails at bind time with a message naming the field. Each clickable view is also kept in a field
 * of this class, and unbind uses those fields to detach the listeners after clearing the
 * activity's fields.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

/**
 * 设置新手机号码
 */
public class NewPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewPhoneActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View btnGetCodeView;
  private View btnFinishView;
  private View tvBackView;
  private View rlPickView;

  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The view is looked up once and serves both as the field and as the click source; castView
    // checks that it is a BGButton.
    View view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", BGButton.class);
    btnGetCodeView = view;
    // Debounced, and forwards the tapped view so that onViewClicked's switch matches btn_get_code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for each clickable view, and each listener is attached
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", BGButton.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are looked up directly as their type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pick, "field 'rlPick' and method 'onViewClicked'");
    target.rlPick = Utils.castView(view, R.id.rl_pick, "field 'rlPick'", RelativeLayout.class);
    rlPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrxNumber = Utils.findRequiredViewAsType(source, R.id.tv_prx_number, "field 'tvPrxNumber'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPhoneActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mBtnFinish = null;
    target.mTvContent = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.rlPick = null;
    target.tvPrxNumber = null;
    target.tvCountry = null;

    // Detaches each listener, since every one captures the activity, and then drops the view
    // reference.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlPickView.setOnClickListener(null);
    rlPickView = null;
  }
}
