/*
 * Fills MineInfoActivity's six display fields and its rlMyCode layout from a source view, and
 * routes taps on seven views to the activity's single onViewClicked(View), which tells them apart
 * by id. Each clickable view is also kept in a private field so unbind() can clear its listener;
 * unbind() then nulls every bound field and refuses a second call.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * ButterKnife binding for MineInfoActivity; the seven clickable views all go to onViewClicked(View).
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  /**
   * Clickable views are held only so unbind() can detach their listeners; all but rl_myCode have
   * no field on the activity.
   */
  private View tvBackView;

  private View llMeView;

  private View rlStepView;

  private View rlCommentView;

  private View rlMyCodeView;

  private View rlSysMsgView;

  private View rlInterphoneView;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set,
    // or findRequiredView throws for the first id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    // Display fields are bound first, then each clickable view is found, stored and given a
    // debouncing listener that forwards to onViewClicked; an id that is missing or of the wrong
    // type throws IllegalStateException naming the field or method.
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'mTvStepNumber'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "method 'onViewClicked'");
    llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step, "method 'onViewClicked'");
    rlStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_myCode is the one view that is both a field and a click target, so it is found once, cast
    // to RelativeLayout for the field and kept for unbind().
    view = Utils.findRequiredView(source, R.id.rl_myCode, "field 'rlMyCode' and method 'onViewClicked'");
    target.rlMyCode = Utils.castView(view, R.id.rl_myCode, "field 'rlMyCode'", RelativeLayout.class);
    rlMyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sys_msg, "method 'onViewClicked'");
    rlSysMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interphone, "method 'onViewClicked'");
    rlInterphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind() lands here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvStepNumber = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvSex = null;
    target.mTvPhoneNumber = null;
    target.rlMyCode = null;

    // Removing each listener drops the captured activity reference, so the views no longer keep
    // the activity reachable after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llMeView.setOnClickListener(null);
    llMeView = null;
    rlStepView.setOnClickListener(null);
    rlStepView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlMyCodeView.setOnClickListener(null);
    rlMyCodeView = null;
    rlSysMsgView.setOnClickListener(null);
    rlSysMsgView = null;
    rlInterphoneView.setOnClickListener(null);
    rlInterphoneView = null;
  }
}
