/*
 * Connects RemarkHistoryActivity's annotated fields to views found by id in the layout, and routes
 * tv_back clicks to onViewClicked through a debouncing listener. unbind clears every field and the
 * click listener, and it may be called only once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.mine.eFence.GSlider;

public class RemarkHistoryActivity_ViewBinding implements Unbinder {
  private RemarkHistoryActivity target;

  private View viewTvBack;

  public RemarkHistoryActivity_ViewBinding(RemarkHistoryActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkHistoryActivity_ViewBinding(final RemarkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the view is missing; the text names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.startTimeLa = Utils.findRequiredViewAsType(source, R.id.startTimeLa, "field 'startTimeLa'", TextView.class);
    target.endTimeLa = Utils.findRequiredViewAsType(source, R.id.endTimeLa, "field 'endTimeLa'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", GSlider.class);
    target.handleView = Utils.findRequiredViewAsType(source, R.id.handleView, "field 'handleView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkHistoryActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.container = null;
    target.startTimeLa = null;
    target.endTimeLa = null;
    target.slider = null;
    target.handleView = null;

    // Removing the listener stops the tv_back view from holding a reference to the activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
