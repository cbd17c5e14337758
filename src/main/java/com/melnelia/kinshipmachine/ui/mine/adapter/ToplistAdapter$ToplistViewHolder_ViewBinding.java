/*
 * Binds a phone-list row holder's play icon, phone text and edit icon from a source view by id,
 * and unbind clears them and drops the holder, once only.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ToplistAdapter$ToplistViewHolder_ViewBinding implements Unbinder {
  private ToplistAdapter.ToplistViewHolder target;

  public ToplistAdapter$ToplistViewHolder_ViewBinding(ToplistAdapter.ToplistViewHolder target,
      View source) {
    this.target = target;

    // mIvPlay is looked up and stored even though the adapter never reads it, so the layout still
    // needs this id.
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToplistAdapter.ToplistViewHolder target = this.target;
    // Calling unbind again fails, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlay = null;
    target.mTvPhone = null;
    target.mIvEdit = null;
  }
}
