/*
 * Connects ProblemFragment's listView and refLayout to views found by id in the given root, and
 * sets both to null in unbind. ProblemFragment checks refLayout for null in getData and onLoad,
 * which drops responses arriving after unbind. A second unbind throws IllegalStateException.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.refreshlayout.RefreshLayout;
import com.melnelia.kinshipmachine.R;

public class ProblemFragment_ViewBinding implements Unbinder {
  private ProblemFragment target;

  public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refLayout = null;
  }
}
