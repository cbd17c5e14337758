/*
 * Puts the row's title view into ProblemAdapter.ViewHolder, which requires a TextView with that
 * id, and sets it back to null on unbind. A second unbind throws because target is already
 * cleared.
 */
package com.melnelia.kinshipmachine.ui.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ProblemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemAdapter.ViewHolder target;

  public ProblemAdapter$ViewHolder_ViewBinding(ProblemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
