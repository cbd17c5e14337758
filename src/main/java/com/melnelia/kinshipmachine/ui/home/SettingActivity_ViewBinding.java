/*
 * Connects SettingActivity's view fields and its click handler to the views of its layout, using
 * Butter Knife's helper calls. The constructor looks up each view under the given root, casts it
 * to the field's declared type and stores it on the activity. Nine of these views also get a
 * debouncing click listener that passes the clicked view to the single onViewClicked(View), so the
 * activity must tell them apart by id. unbind reverses this once: it clears the activity's fields,
 * detaches those listeners and drops its own references.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Holds the activity and one reference per clickable view. The extra View fields exist so that
 * unbind can later remove the listeners it attached.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View cbNewMsgView;

  private View cbVoiceView;

  private View cbVibrateView;

  private View rlChangeAccountView;

  private View rlModifyPwdView;

  private View rlLogoutView;

  private View tvBackView;

  private View rlChangeLangView;

  private View rlAboutUsView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source, and castView throws
    // when the found view is not a CheckBox. The description string only feeds those error
    // messages. The same find, cast, store and listen pattern repeats for each clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.cb_new_msg, "field 'mCbNewMsg' and method 'onViewClicked'");
    target.mCbNewMsg = Utils.castView(view, R.id.cb_new_msg, "field 'mCbNewMsg'", CheckBox.class);
    cbNewMsgView = view;
    // The debouncing listener drops further clicks until the main thread has run again after the
    // first one, so a quick double tap on a toggle or row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_voice, "field 'mCbVoice' and method 'onViewClicked'");
    target.mCbVoice = Utils.castView(view, R.id.cb_voice, "field 'mCbVoice'", CheckBox.class);
    cbVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_vibrate, "field 'mCbVibrate' and method 'onViewClicked'");
    target.mCbVibrate = Utils.castView(view, R.id.cb_vibrate, "field 'mCbVibrate'", CheckBox.class);
    cbVibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_account, "field 'mRlChangeAccount' and method 'onViewClicked'");
    target.mRlChangeAccount = Utils.castView(view, R.id.rl_change_account, "field 'mRlChangeAccount'", RelativeLayout.class);
    rlChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "field 'mRlModifyPwd' and method 'onViewClicked'");
    target.mRlModifyPwd = Utils.castView(view, R.id.rl_modify_pwd, "field 'mRlModifyPwd'", RelativeLayout.class);
    rlModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'mRlLogout' and method 'onViewClicked'");
    target.mRlLogout = Utils.castView(view, R.id.rl_logout, "field 'mRlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_content is bound without a listener and only its reference is stored, so unbind clears
    // the field but has nothing to detach for it.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_lang, "field 'rlChangeLang' and method 'onViewClicked'");
    target.rlChangeLang = Utils.castView(view, R.id.rl_change_lang, "field 'rlChangeLang'", RelativeLayout.class);
    rlChangeLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVersion and rlDel are also lookup-only. Taps on rlDel are not routed to onViewClicked by
    // this binding.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbNewMsg = null;
    target.mCbVoice = null;
    target.mCbVibrate = null;
    target.mRlChangeAccount = null;
    target.mRlModifyPwd = null;
    target.mRlLogout = null;
    target.mTvContent = null;
    target.tvBack = null;
    target.rlChangeLang = null;
    target.rlAboutUs = null;
    target.tvVersion = null;
    target.rlDel = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from
    // every view back to the activity.
    cbNewMsgView.setOnClickListener(null);
    cbNewMsgView = null;
    cbVoiceView.setOnClickListener(null);
    cbVoiceView = null;
    cbVibrateView.setOnClickListener(null);
    cbVibrateView = null;
    rlChangeAccountView.setOnClickListener(null);
    rlChangeAccountView = null;
    rlModifyPwdView.setOnClickListener(null);
    rlModifyPwdView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlChangeLangView.setOnClickListener(null);
    rlChangeLangView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
  }
}
