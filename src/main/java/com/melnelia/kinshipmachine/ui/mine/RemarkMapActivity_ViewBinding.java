/*
 * Fills RemarkMapActivity's container and two EditText fields from the views under a root, and
 * throws IllegalStateException if any id is missing or of another type. Back and save get
 * debounced listeners that pass the tapped view to onViewClicked, which tells them apart by id.
 * unbind() nulls the fields, detaches both listeners and can run only once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds RemarkMapActivity's map container and the name and radius inputs; back and save go to
 * onViewClicked(View).
 */
public class RemarkMapActivity_ViewBinding implements Unbinder {
  private RemarkMapActivity target;

  /**
   * Back and save have no fields in the activity; these slots exist only so unbind() can remove
   * their listeners.
   */
  private View viewTvBack;
  private View viewBtnSave;

  public RemarkMapActivity_ViewBinding(RemarkMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemarkMapActivity_ViewBinding(final RemarkMapActivity target, View source) {
    this.target = target;

    View view;
    // container must be a LinearLayout, since the activity adds its map view to it with
    // LinearLayout.LayoutParams.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRadius = Utils.findRequiredViewAsType(source, R.id.et_radius, "field 'etRadius'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.etName = null;
    target.etRadius = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
