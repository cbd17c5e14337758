/*
 * Connects LoginActivity's view fields to the views with matching ids under a source view. Clicks
 * on the eye icon, login button, register button and forgot-password link are routed to its
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The four view fields hold those
 * clickable views so that unbind can detach their listeners, after which unbind clears every field
 * it set. Binding must happen before the fields are used, and unbind may run only once.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296391;

  private View view2131296399;

  private View view2131296633;

  private View view2131297067;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another type, so a layout change
    // that drops any of these views fails here.
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // Each clickable view is looked up once, cast for its field and kept in a view field. It then
    // gets a listener that forwards the clicked view, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mIvEye' and method 'onViewClicked'");
    target.mIvEye = Utils.castView(view, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", BGButton.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", BGButton.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPick = Utils.findRequiredViewAsType(source, R.id.rl_pick, "field 'rlPick'", RelativeLayout.class);
    target.tvPrxNumber = Utils.findRequiredViewAsType(source, R.id.tv_prx_number, "field 'tvPrxNumber'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneNumber = null;
    target.mEtPwd = null;
    target.mIvEye = null;
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mTvForgetPwd = null;
    target.rlPick = null;
    target.tvPrxNumber = null;
    target.tvCountry = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
