/*
 * Connects the avatar, name, action button, state label and container of a permission row to a
 * PermissionManagerViewHolder, and later releases them. Each view is found by id in the row and
 * cast, throwing with the field's name if it is missing or of another type.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class PermissionManagerAdapter$PermissionManagerViewHolder_ViewBinding implements Unbinder {
  private PermissionManagerAdapter.PermissionManagerViewHolder target;

  public PermissionManagerAdapter$PermissionManagerViewHolder_ViewBinding(
      PermissionManagerAdapter.PermissionManagerViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mBtnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnAgree'", BGButton.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and cleared before the fields are nulled, so a repeated unbind meets
    // the null check and throws rather than acting on a released holder.
    PermissionManagerAdapter.PermissionManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mBtnAgree = null;
    target.mTvState = null;
    target.mLlContainer = null;
  }
}
