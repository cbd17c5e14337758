/*
 * Binds the four views of a device row holder from a source view by id: the container, round
 * avatar, name text and selection image. unbind clears them and drops the holder, and it may run
 * only once.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.melnelia.kinshipmachine.R;

public class SwitchMachineAdapter$SwitchMachineViewHolder_ViewBinding implements Unbinder {
  private SwitchMachineAdapter.SwitchMachineViewHolder target;

  public SwitchMachineAdapter$SwitchMachineViewHolder_ViewBinding(
      SwitchMachineAdapter.SwitchMachineViewHolder target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_switch_machine, "field 'mLinearLayout'", LinearLayout.class);
    // The avatar is looked up with the CircleImageView type, so the view under this id must be
    // that widget for the lookup to succeed.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // mCbChoose is bound as a plain ImageView, which fits how the adapter swaps its image resource
    // to mark a selection.
    target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCbChoose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchMachineAdapter.SwitchMachineViewHolder target = this.target;
    // A repeated unbind fails, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mCbChoose = null;
  }
}
