/*
 * Connects a StepAdapter.StepViewHolder to the six views of one ranking row and later lets them
 * go. The constructor finds each view by id in the row and stores it, and unbind clears every
 * field.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.CircleImageView;
import com.melnelia.kinshipmachine.R;

public class StepAdapter$StepViewHolder_ViewBinding implements Unbinder {
  private StepAdapter.StepViewHolder target;

  public StepAdapter$StepViewHolder_ViewBinding(StepAdapter.StepViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the quoted field in the
    // message.
    target.mIvRankTop = Utils.findRequiredViewAsType(source, R.id.iv_rank_top, "field 'mIvRankTop'", ImageView.class);
    target.mTvRankTop = Utils.findRequiredViewAsType(source, R.id.tv_rank_top, "field 'mTvRankTop'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'mTvStepNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target first makes any later unbind call throw instead of clearing twice.
    StepAdapter.StepViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRankTop = null;
    target.mTvRankTop = null;
    target.mTvRank = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvStepNumber = null;
  }
}
