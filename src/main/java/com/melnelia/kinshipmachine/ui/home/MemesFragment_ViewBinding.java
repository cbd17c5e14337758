/*
 * Assigns MemesFragment's grid field from the given view and clears it on unbind; a second unbind
 * throws.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class MemesFragment_ViewBinding implements Unbinder {
  private MemesFragment target;

  public MemesFragment_ViewBinding(MemesFragment target, View source) {
    this.target = target;

    target.rvMemes = Utils.findRequiredViewAsType(source, R.id.rv_memes, "field 'rvMemes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field releases the fragment's reference to the grid.
    target.rvMemes = null;
  }
}
