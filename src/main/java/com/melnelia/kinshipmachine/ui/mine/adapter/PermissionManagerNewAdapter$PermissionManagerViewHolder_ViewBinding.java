/*
 * Fills the five view fields of a PermissionManagerViewHolder (avatar, name, agree button, state
 * text and container) from the row view, and on unbind nulls them and forgets the holder.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class PermissionManagerNewAdapter$PermissionManagerViewHolder_ViewBinding implements Unbinder {
  private PermissionManagerNewAdapter.PermissionManagerViewHolder target;

  public PermissionManagerNewAdapter$PermissionManagerViewHolder_ViewBinding(
      PermissionManagerNewAdapter.PermissionManagerViewHolder target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The agree button is looked up as a BGButton; a view of any other type under btn_agree makes
    // this throw.
    target.mBtnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnAgree'", BGButton.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PermissionManagerNewAdapter.PermissionManagerViewHolder target = this.target;
    // Guards against unbinding twice: target is cleared just after this check, so a repeat call
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mBtnAgree = null;
    target.mTvState = null;
    target.mLlContainer = null;
  }
}
