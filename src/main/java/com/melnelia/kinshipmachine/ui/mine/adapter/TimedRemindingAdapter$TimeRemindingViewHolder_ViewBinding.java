/*
 * Binds the six views of a reminder row holder from a source view by id: time text, play icon,
 * recording length, recording container, reminder text and check icon. unbind sets them all to
 * null and drops the holder, so it cannot be called twice.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class TimedRemindingAdapter$TimeRemindingViewHolder_ViewBinding implements Unbinder {
  private TimedRemindingAdapter.TimeRemindingViewHolder target;

  public TimedRemindingAdapter$TimeRemindingViewHolder_ViewBinding(
      TimedRemindingAdapter.TimeRemindingViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    // mLlRecord is the container the adapter shows or hides and listens on for playback clicks, so
    // it must be a LinearLayout in the layout.
    target.mLlRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'mLlRecord'", LinearLayout.class);
    target.mTvRemindText = Utils.findRequiredViewAsType(source, R.id.tv_remind_text, "field 'mTvRemindText'", TextView.class);
    // ivCheck keeps its name without the m prefix, and the adapter refers to it by that exact
    // name.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    TimedRemindingAdapter.TimeRemindingViewHolder target = this.target;
    // A second call fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mIvPlay = null;
    target.mTvRecordTime = null;
    target.mLlRecord = null;
    target.mTvRemindText = null;
    target.ivCheck = null;
  }
}
