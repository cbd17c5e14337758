/*
 * Fills a RingTypeAdapter row holder's single rbTitle field from the row view and, on unbind,
 * nulls it and forgets the holder.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RingTypeAdapter$RingViewHolder_ViewBinding implements Unbinder {
  private RingTypeAdapter.RingViewHolder target;

  public RingTypeAdapter$RingViewHolder_ViewBinding(RingTypeAdapter.RingViewHolder target,
      View source) {
    this.target = target;

    // Throws if rb_title is absent or not a RadioButton.
    target.rbTitle = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RingTypeAdapter.RingViewHolder target = this.target;
    // target is cleared right after this check, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTitle = null;
  }
}
