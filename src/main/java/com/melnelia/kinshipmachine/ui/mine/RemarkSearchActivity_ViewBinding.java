/*
 * Looks up RemarkSearchActivity's views under a root view and fills its startTimeLa and endTimeLa
 * fields. It attaches one debounced listener per clickable view that hands the tapped view to
 * onViewClicked, where the id selects back, time picking or search. unbind() nulls both fields,
 * removes the four listeners and throws if called a second time.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds RemarkSearchActivity's back, start and end labels and the confirm button; all four clicks
 * go to onViewClicked(View).
 */
public class RemarkSearchActivity_ViewBinding implements Unbinder {
  private RemarkSearchActivity target;

  /**
   * Each clickable view is kept here, including the two labels that also have fields, so unbind()
   * can detach the listeners after the activity's fields are nulled.
   */
  private View viewTvBack;
  private View viewStartTimeLa;
  private View viewEndTimeLa;
  private View viewBtnConfirm;

  public RemarkSearchActivity_ViewBinding(RemarkSearchActivity target) {
    // Binding against the decor view means every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkSearchActivity_ViewBinding(final RemarkSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels are both fields and click targets. The view is found once and cast to TextView
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.startTimeLa, "field 'startTimeLa' and method 'onViewClicked'");
    target.startTimeLa = Utils.castView(view, R.id.startTimeLa, "field 'startTimeLa'", TextView.class);
    viewStartTimeLa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeLa, "field 'endTimeLa' and method 'onViewClicked'");
    target.endTimeLa = Utils.castView(view, R.id.endTimeLa, "field 'endTimeLa'", TextView.class);
    viewEndTimeLa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkSearchActivity target = this.target;
    // The nulled target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeLa = null;
    target.endTimeLa = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewStartTimeLa.setOnClickListener(null);
    viewStartTimeLa = null;
    viewEndTimeLa.setOnClickListener(null);
    viewEndTimeLa = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
