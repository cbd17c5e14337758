/*
 * Binds the holder's name, time and message text views from a row view by id, and unbind later
 * clears those three fields and the stored holder.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class SmsAdapter$SmsViewHolder_ViewBinding implements Unbinder {
  private SmsAdapter.SmsViewHolder target;

  public SmsAdapter$SmsViewHolder_ViewBinding(SmsAdapter.SmsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id; the quoted field name goes
    // into that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsAdapter.SmsViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTime = null;
    target.mTvMsg = null;
  }
}
