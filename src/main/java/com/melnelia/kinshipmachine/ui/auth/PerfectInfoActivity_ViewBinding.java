/*
 * Connects PerfectInfoActivity's annotated fields and click handler to its views. The constructor
 * looks up four views by id and stores three of them in fields. It attaches debounced click
 * listeners to three views, all of which forward to target.onViewClicked. unbind undoes every step
 * and may be called only once.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

/**
 * Written to the Butter Knife Unbinder contract: construct it after the content view is set, and
 * call unbind once when the activity is torn down.
 */
public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  /**
   * These three fields are kept only so unbind can detach the listeners later.
   */
  private View viewIvAvatar;
  private View viewBtnFinish;
  private View viewTvBack;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set, or the
   * required lookups below throw IllegalStateException.
   */
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener drops further clicks until its queued re-enable runs on the main
    // thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", BGButton.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets a listener but no field, so the view is kept only in viewTvBack for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInfoActivity target = this.target;
    // A second unbind throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mEtName = null;
    target.mBtnFinish = null;
    target.mTvContent = null;

    // Detaching the listeners stops the views from keeping a reference to the finished activity
    // through the anonymous classes.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
