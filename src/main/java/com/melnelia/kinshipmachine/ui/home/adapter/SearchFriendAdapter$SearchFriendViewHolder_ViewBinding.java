/*
 * Connects a SearchFriendAdapter.SearchFriendViewHolder to the views of one search result row and
 * later lets them go. The constructor finds each of the seven views by id inside the given row
 * view and stores it in the matching holder field. unbind clears those fields again and may be
 * called only once per binding.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class SearchFriendAdapter$SearchFriendViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private SearchFriendAdapter.SearchFriendViewHolder target;

  public SearchFriendAdapter$SearchFriendViewHolder_ViewBinding(
      SearchFriendAdapter.SearchFriendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.etVerifyInfo = Utils.findRequiredViewAsType(source, R.id.et_verify_info, "field 'etVerifyInfo'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", BGButton.class);
  }

  @Override
  public void unbind() {
    SearchFriendAdapter.SearchFriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.ivSex = null;
    target.etVerifyInfo = null;
    target.tvPhoneNumber = null;
    target.tvLocation = null;
    target.btnAgree = null;
  }
}
