/*
 * Connects PerfectUserInfoActivity's four text fields and its five clickable rows to the layout.
 * Every listener forwards to the same onViewClicked, which switches on the view id. unbind nulls
 * the fields, detaches each listener and can run only once.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Follows the Butter Knife Unbinder contract: build it after the content view exists, and call
 * unbind exactly once.
 */
public class PerfectUserInfoActivity_ViewBinding implements Unbinder {
  private PerfectUserInfoActivity target;

  /**
   * These five views are kept only so unbind can remove their listeners; none of them is stored in
   * the activity.
   */
  private View viewTvBack;
  private View viewRlSex;
  private View viewRlBirthday;
  private View viewRlDist;
  private View viewBtnNext;

  /**
   * Searches from the window's decor view, so setContentView must already have run, or the
   * required lookups throw.
   */
  public PerfectUserInfoActivity_ViewBinding(PerfectUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectUserInfoActivity_ViewBinding(final PerfectUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, and the quoted
    // text names the field in the message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvDist = Utils.findRequiredViewAsType(source, R.id.tv_dist, "field 'mTvDist'", TextView.class);
    // Registered with a listener only and no field, since the activity only needs the click.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // The debouncing listener ignores extra taps until its queued re-enable runs, so one double
    // tap opens a dialog or starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dist, "method 'onViewClicked'");
    viewRlDist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is bound the same way, so its validation in onViewClicked also gets
    // debounced taps.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectUserInfoActivity target = this.target;
    // A repeated unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.mTvContent = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvDist = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous class.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlDist.setOnClickListener(null);
    viewRlDist = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
