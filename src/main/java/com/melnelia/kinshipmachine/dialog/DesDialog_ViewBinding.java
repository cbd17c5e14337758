/*
 * Binds DesDialog's description text view, found by id under the window's decor view or a given
 * root. unbind nulls that field and throws if it has already run.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class DesDialog_ViewBinding implements Unbinder {
  private DesDialog target;

  public DesDialog_ViewBinding(DesDialog target) {
    // This constructor depends on the dialog's content already being set, since the lookup starts
    // at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DesDialog_ViewBinding(DesDialog target, View source) {
    this.target = target;

    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    DesDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a second unbind fail at the null check above.
    this.target = null;

    target.mTvDes = null;
  }
}
