/*
 * Fills the four view fields of an SOSSettingViewHolder (rank text, contact icon, number field and
 * save button) from the row view, and on unbind nulls them and forgets the holder.
 */
package com.melnelia.kinshipmachine.ui.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class SOSSettingAdapter$SOSSettingViewHolder_ViewBinding implements Unbinder {
  private SOSSettingAdapter.SOSSettingViewHolder target;

  public SOSSettingAdapter$SOSSettingViewHolder_ViewBinding(
      SOSSettingAdapter.SOSSettingViewHolder target, View source) {
    this.target = target;

    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mIvContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
    // ed_num must be an EditText; the adapter reads the typed number from it when saving.
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    SOSSettingAdapter.SOSSettingViewHolder target = this.target;
    // A second unbind finds target null and throws, since it is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank = null;
    target.mIvContact = null;
    target.edNum = null;
    target.btnSave = null;
  }
}
