/*
 * Connects LocationModeActivity's annotated fields and click handler to views in its layout and
 * detaches them on unbind. The constructor looks up each required view by id, assigns the four
 * fields, and routes clicks on the back button and both mode options to onViewClicked through
 * debounced listeners. The three clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class LocationModeActivity_ViewBinding implements Unbinder {
  private LocationModeActivity target;

  private View view7f09030d;

  private View view7f0901e6;

  private View view7f0901e7;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public LocationModeActivity_ViewBinding(LocationModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationModeActivity_ViewBinding(final LocationModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.cbSleepModel = Utils.findRequiredViewAsType(source, R.id.cb_sleep_model, "field 'cbSleepModel'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_one, "method 'onViewClicked'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_two, "method 'onViewClicked'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LocationModeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.cbSleepModel = null;

    // Removing the listeners drops their references to the activity.
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
  }
}
