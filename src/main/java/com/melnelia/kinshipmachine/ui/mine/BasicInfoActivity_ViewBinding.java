/*
 * Binds the views of BasicInfoActivity's layout under source to its fields and clicks. Eight
 * display views go straight into the activity's fields. Five rows (back, avatar, name, sex and
 * birthday) get listeners that all forward to the activity's single onViewClicked, which tells
 * them apart by view id. Those five views are also kept here so that unbind can detach their
 * listeners. The layout must already be under source, because each required lookup fails when its
 * id is absent.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  private View view7f09030d;

  private View view7f090246;

  private View view7f090258;

  private View view7f09025c;

  private View view7f090247;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs.
   */
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class. The quoted text only names the field
    // in the error raised when the view is missing or has the wrong type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvDist = Utils.findRequiredViewAsType(source, R.id.tv_basic_dist, "field 'mTvDist'", TextView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    target.mTvPersonDist = Utils.findRequiredViewAsType(source, R.id.tv_person_dist, "field 'mTvPersonDist'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // This row has a click handler but no field, so the view is held only in view7f09030d for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09030d = view;
    // A DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view7f09025c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasicInfoActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvDist = null;
    target.mTvPhoneNumber = null;
    target.mTvPersonDist = null;
    target.mTvContent = null;

    // Clearing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f09025c.setOnClickListener(null);
    view7f09025c = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
