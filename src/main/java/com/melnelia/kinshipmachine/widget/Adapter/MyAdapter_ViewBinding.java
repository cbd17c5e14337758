/*
 * Links a row view's ImageView to a MyAdapter's img field, and clears that field again on unbind.
 */
package com.melnelia.kinshipmachine.widget.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Points img at the row's img view; bound again for every row.
 */
public class MyAdapter_ViewBinding implements Unbinder {
  private MyAdapter target;

  public MyAdapter_ViewBinding(MyAdapter target, View source) {
    this.target = target;

    // Throws when the row has no view with id img, or when that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAdapter target = this.target;
    if (target == null) {
      // The first unbind sets target to null, so a second unbind fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.img = null;
  }
}
