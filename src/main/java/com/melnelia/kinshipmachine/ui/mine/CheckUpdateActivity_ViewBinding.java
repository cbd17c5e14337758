/*
 * Binds CheckUpdateActivity's back view and update button to its onViewClicked through debounced
 * listeners. Neither view is stored in the activity, so each is kept here only so unbind can
 * remove its listener and release the activity. Both ids must exist under source, or construction
 * fails.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class CheckUpdateActivity_ViewBinding implements Unbinder {
  private CheckUpdateActivity target;

  private View view7f09030d;

  private View view7f090096;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public CheckUpdateActivity_ViewBinding(CheckUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckUpdateActivity_ViewBinding(final CheckUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckUpdateActivity target = this.target;
    // Guards against a second unbind, which would otherwise throw a NullPointerException on the
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
