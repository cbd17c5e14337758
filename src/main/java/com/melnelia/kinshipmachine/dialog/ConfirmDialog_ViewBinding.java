/*
 * Binds ConfirmDialog's icon and text views by id and clears them again on unbind. Neither view
 * gets a click listener here.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Searching from the decor view needs the dialog's content to be set already, which the
    // ConfirmDialog constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) {
      // Unbinding twice is rejected with an exception.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIv = null;
    target.mTv = null;
  }
}
