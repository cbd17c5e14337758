/*
 * Wires ManagerDialog's tv_confirm view to its no-argument onViewClicked. No field is assigned, so
 * the view is kept only to detach its listener in unbind.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class ManagerDialog_ViewBinding implements Unbinder {
  private ManagerDialog target;

  private View tvConfirmView;

  public ManagerDialog_ViewBinding(ManagerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagerDialog_ViewBinding(final ManagerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_confirm is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
