/*
 * Connects the six views of a friend-request row to a NewFriendViewHolder and later releases them.
 * The constructor finds each view by id within the row and casts it, throwing with the field's
 * name if an id is absent or the type differs.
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

public class NewFriendAdapter$NewFriendViewHolder_ViewBinding implements Unbinder {
  private NewFriendAdapter.NewFriendViewHolder target;

  public NewFriendAdapter$NewFriendViewHolder_ViewBinding(NewFriendAdapter.NewFriendViewHolder target,
      View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReqDes = Utils.findRequiredViewAsType(source, R.id.tv_req_des, "field 'mTvReqDes'", TextView.class);
    target.mBtnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnAgree'", BGButton.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewFriendAdapter.NewFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind hits the guard above and throws
    // instead of running twice. Nulling the fields lets the holder drop its row views.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvReqDes = null;
    target.mBtnAgree = null;
    target.mTvState = null;
    target.mLinearLayout = null;
  }
}
