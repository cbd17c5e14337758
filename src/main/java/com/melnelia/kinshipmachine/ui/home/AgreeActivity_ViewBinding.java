/*
 * Connects AgreeActivity's annotated view fields and its click method to the layout, and releases
 * them in unbind. The constructor fills each field from the given root. For the agree button and
 * the back text it sets a listener that forwards to onViewClicked. unbind may run only once: it
 * nulls the fields, removes both listeners and drops the kept views.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  private View mBtnAgreeView;

  private View mTvBackView;

  public AgreeActivity_ViewBinding(AgreeActivity target) {
    // Looks up views from the window's decor view, which requires the activity's content to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public AgreeActivity_ViewBinding(final AgreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout change breaks binding at once instead of later.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mEtVerifyInfo = Utils.findRequiredViewAsType(source, R.id.et_verify_info, "field 'mEtVerifyInfo'", EditText.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree' and method 'onViewClicked'");
    target.mBtnAgree = Utils.castView(view, R.id.btn_agree, "field 'mBtnAgree'", BGButton.class);
    mBtnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back text has no field, so its view is kept only to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    mTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreeActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mIvSex = null;
    target.mTvName = null;
    target.mEtVerifyInfo = null;
    target.mTvPhoneNumber = null;
    target.mTvLocation = null;
    target.mBtnAgree = null;

    mBtnAgreeView.setOnClickListener(null);
    mBtnAgreeView = null;
    mTvBackView.setOnClickListener(null);
    mTvBackView = null;
  }
}
