/*
 * Fills a RemarkSettingAdapter row holder's tvLabel and tvLocation fields from the row view and,
 * on unbind, nulls both and forgets the holder.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RemarkSettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemarkSettingAdapter.ViewHolder target;

  public RemarkSettingAdapter$ViewHolder_ViewBinding(RemarkSettingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if tv_label is missing or is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    RemarkSettingAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvLocation = null;
  }
}
