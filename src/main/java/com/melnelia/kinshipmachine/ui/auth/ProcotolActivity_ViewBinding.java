/*
 * Binds ProcotolActivity's list view to its field and sends back-button taps to onViewClicked
 * through a debounced listener. unbind nulls the field, detaches the listener and fails if
 * repeated.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Keeps the Butter Knife Unbinder contract: create it once the layout is set, and unbind only
 * once.
 */
public class ProcotolActivity_ViewBinding implements Unbinder {
  private ProcotolActivity target;

  private View viewTvBack;

  /**
   * Uses the decor view as root, so the lookups below throw unless the content view is already
   * set.
   */
  public ProcotolActivity_ViewBinding(ProcotolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcotolActivity_ViewBinding(final ProcotolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if list_view is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // The debounced listener turns a double tap into one call, so onBackPressed runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProcotolActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    // Removing the listener frees the view from its hold on the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
