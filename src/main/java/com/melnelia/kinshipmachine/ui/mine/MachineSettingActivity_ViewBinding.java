/*
 * Connects the settings screen's layout to a MachineSettingActivity: the constructor looks up each
 * required view by id, stores it in the activity's fields, and sends clicks on 20 of them to the
 * activity's single onViewClicked(View) through debounced listeners. The binding keeps its own
 * reference to each clickable view so that unbind can later remove those listeners. Create the
 * binding only after the activity's layout is in place, and call unbind at most once: a second
 * call throws. After unbind, every field this class set on the activity is null, so the activity
 * must not touch those fields again.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class MachineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then uses null as the
   * marker that the bindings are already cleared.
   */
  private MachineSettingActivity target;

  /**
   * This and the fields below hold each view that has a click listener, so unbind can detach the
   * listener without looking the view up again.
   */
  private View btnUnbindView;

  private View tvBackView;

  private View llBasicInfoView;

  private View llRefuseStrangerView;

  private View llFixedPatternView;

  private View llDoNotDisturbView;

  private View llVoiceBroadcastView;

  private View rlSosSettingView;

  private View rlShortcutKeySettingView;

  private View rlLightControlView;

  private View llLanguageView;

  private View rlThemeView;

  private View llTimePatternView;

  private View rlRingAndVibrateView;

  private View rlLightView;

  private View rlChangeSimView;

  private View rlChangeMachineView;

  private View rlCheckUpdateView;

  private View llTimingSwitchOnOffView;

  private View llAnyKeyAnswerView;

  /**
   * Binds against the activity's whole window.
   */
  public MachineSettingActivity_ViewBinding(MachineSettingActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run; otherwise
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class makes the Utils call
   * throw, and binding stops at the first failure. Those exceptions name the field using the
   * description string passed with each lookup.
   */
  public MachineSettingActivity_ViewBinding(final MachineSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view is needed for the typed cast, the
    // stored reference and the listener.
    View view;
    // These first lookups only fill display fields and get no listener.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRefuseStranger = Utils.findRequiredViewAsType(source, R.id.tv_refuse_stranger, "field 'mTvRefuseStranger'", TextView.class);
    target.mTvFixedPattern = Utils.findRequiredViewAsType(source, R.id.tv_fixed_pattern, "field 'mTvFixedPattern'", TextView.class);
    target.mTvDoNotDisturb = Utils.findRequiredViewAsType(source, R.id.tv_do_not_disturb, "field 'mTvDoNotDisturb'", TextView.class);
    target.mTvVoiceBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_voice_broadcast, "field 'mTvVoiceBroadcast'", TextView.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mTvTimePattern = Utils.findRequiredViewAsType(source, R.id.tv_time_pattern, "field 'mTvTimePattern'", TextView.class);
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    // The description names both the field and the click method, so an error message shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.btn_unbind, "field 'mBtnUnbind' and method 'onViewClicked'");
    // castView checks the found view against BGButton and throws if the layout holds another class
    // at this id.
    target.mBtnUnbind = Utils.castView(view, R.id.btn_unbind, "field 'mBtnUnbind'", BGButton.class);
    // Kept so unbind can clear this view's listener.
    btnUnbindView = view;
    // DebouncingOnClickListener calls doClick only when no other debounced click has been handled
    // since it last re-enabled itself on the main thread. A fast double tap, even across two of
    // these views, therefore triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to the same handler, so onViewClicked must branch on v's id.
        // The anonymous listener holds the captured target, which keeps the activity reachable
        // from the view until unbind clears the listener.
        target.onViewClicked(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The back control is a TextView, yet it is clickable and bound the same way as the rows.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each block from here to the any-key row repeats the same four steps: find the view, cast and
    // store it, keep it for unbind, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_basic_info, "field 'llBasicInfo' and method 'onViewClicked'");
    target.llBasicInfo = Utils.castView(view, R.id.ll_basic_info, "field 'llBasicInfo'", LinearLayout.class);
    llBasicInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refuse_stranger, "field 'llRefuseStranger' and method 'onViewClicked'");
    target.llRefuseStranger = Utils.castView(view, R.id.ll_refuse_stranger, "field 'llRefuseStranger'", LinearLayout.class);
    llRefuseStrangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fixed_pattern, "field 'llFixedPattern' and method 'onViewClicked'");
    target.llFixedPattern = Utils.castView(view, R.id.ll_fixed_pattern, "field 'llFixedPattern'", LinearLayout.class);
    llFixedPatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_not_disturb, "field 'llDoNotDisturb' and method 'onViewClicked'");
    target.llDoNotDisturb = Utils.castView(view, R.id.ll_do_not_disturb, "field 'llDoNotDisturb'", LinearLayout.class);
    llDoNotDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_broadcast, "field 'llVoiceBroadcast' and method 'onViewClicked'");
    target.llVoiceBroadcast = Utils.castView(view, R.id.ll_voice_broadcast, "field 'llVoiceBroadcast'", LinearLayout.class);
    llVoiceBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sos_setting, "field 'rlSosSetting' and method 'onViewClicked'");
    // The rl-prefixed fields here are cast to RelativeLayout, so the layout must use that class at
    // these ids.
    target.rlSosSetting = Utils.castView(view, R.id.rl_sos_setting, "field 'rlSosSetting'", RelativeLayout.class);
    rlSosSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shortcut_key_setting, "field 'rlShortcutKeySetting' and method 'onViewClicked'");
    target.rlShortcutKeySetting = Utils.castView(view, R.id.rl_shortcut_key_setting, "field 'rlShortcutKeySetting'", RelativeLayout.class);
    rlShortcutKeySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light_control, "field 'rlLightControl' and method 'onViewClicked'");
    target.rlLightControl = Utils.castView(view, R.id.rl_light_control, "field 'rlLightControl'", RelativeLayout.class);
    rlLightControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_language, "field 'llLanguage' and method 'onViewClicked'");
    target.llLanguage = Utils.castView(view, R.id.ll_language, "field 'llLanguage'", LinearLayout.class);
    llLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_theme, "field 'rlTheme' and method 'onViewClicked'");
    target.rlTheme = Utils.castView(view, R.id.rl_theme, "field 'rlTheme'", RelativeLayout.class);
    rlThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_pattern, "field 'llTimePattern' and method 'onViewClicked'");
    target.llTimePattern = Utils.castView(view, R.id.ll_time_pattern, "field 'llTimePattern'", LinearLayout.class);
    llTimePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ring_and_vibrate, "field 'rlRingAndVibrate' and method 'onViewClicked'");
    target.rlRingAndVibrate = Utils.castView(view, R.id.rl_ring_and_vibrate, "field 'rlRingAndVibrate'", RelativeLayout.class);
    rlRingAndVibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light, "field 'rlLight' and method 'onViewClicked'");
    target.rlLight = Utils.castView(view, R.id.rl_light, "field 'rlLight'", RelativeLayout.class);
    rlLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_sim, "field 'rlChangeSim' and method 'onViewClicked'");
    target.rlChangeSim = Utils.castView(view, R.id.rl_change_sim, "field 'rlChangeSim'", RelativeLayout.class);
    rlChangeSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_machine, "field 'rlChangeMachine' and method 'onViewClicked'");
    // Unlike the other rl-prefixed fields, this one and rl_check_update are cast to LinearLayout.
    // The layout element at each id must be a LinearLayout or a subclass of it, or castView
    // throws.
    target.rlChangeMachine = Utils.castView(view, R.id.rl_change_machine, "field 'rlChangeMachine'", LinearLayout.class);
    rlChangeMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", LinearLayout.class);
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The timing switch row and the any-key answer row are clickable, while their text views
    // further down are bound for display only.
    view = Utils.findRequiredView(source, R.id.ll_timing_switch_on_off, "field 'llTimingSwitchOnOff' and method 'onViewClicked'");
    target.llTimingSwitchOnOff = Utils.castView(view, R.id.ll_timing_switch_on_off, "field 'llTimingSwitchOnOff'", LinearLayout.class);
    llTimingSwitchOnOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_any_key_answer, "field 'llAnyKeyAnswer' and method 'onViewClicked'");
    target.llAnyKeyAnswer = Utils.castView(view, R.id.ll_any_key_answer, "field 'llAnyKeyAnswer'", LinearLayout.class);
    llAnyKeyAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups do not depend on the earlier ones, so their position after the clickable rows
    // does not matter. A failure here still leaves the earlier listeners attached.
    target.tvTimingSwitchOnOff = Utils.findRequiredViewAsType(source, R.id.tv_timing_switch_on_off, "field 'tvTimingSwitchOnOff'", TextView.class);
    target.tvAnyKeyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_any_key_answer, "field 'tvAnyKeyAnswer'", TextView.class);
  }

  /**
   * Undoes the constructor. It clears the activity's fields and detaches every listener, so the
   * views no longer hold the activity through the captured target.
   */
  @Override
  public void unbind() {
    // Reads the target into a local, so the field can be cleared before the work starts while the
    // fields are still reachable through the local.
    MachineSettingActivity target = this.target;
    // Guards against a second unbind. Without it the code would dereference a null target; instead
    // it fails with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call is caught by the check above even if the rest of this method
    // fails.
    this.target = null;

    // Every field the constructor set is nulled, 35 in all, so the activity stops referring to the
    // views.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvRefuseStranger = null;
    target.mTvFixedPattern = null;
    target.mTvDoNotDisturb = null;
    target.mTvVoiceBroadcast = null;
    target.mTvLanguage = null;
    target.mTvTimePattern = null;
    target.mIvPoint = null;
    target.mBtnUnbind = null;
    target.mTvContent = null;
    target.ivSex = null;
    target.tvPhone = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.llBasicInfo = null;
    target.llRefuseStranger = null;
    target.llFixedPattern = null;
    target.llDoNotDisturb = null;
    target.llVoiceBroadcast = null;
    target.rlSosSetting = null;
    target.rlShortcutKeySetting = null;
    target.rlLightControl = null;
    target.llLanguage = null;
    target.rlTheme = null;
    target.llTimePattern = null;
    target.rlRingAndVibrate = null;
    target.rlLight = null;
    target.rlChangeSim = null;
    target.rlChangeMachine = null;
    target.rlCheckUpdate = null;
    target.llTimingSwitchOnOff = null;
    target.llAnyKeyAnswer = null;
    target.tvTimingSwitchOnOff = null;
    target.tvAnyKeyAnswer = null;

    // The listener is removed before the reference is dropped. Otherwise the view would keep the
    // listener, and with it the activity, reachable after unbind.
    btnUnbindView.setOnClickListener(null);
    btnUnbindView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llBasicInfoView.setOnClickListener(null);
    llBasicInfoView = null;
    llRefuseStrangerView.setOnClickListener(null);
    llRefuseStrangerView = null;
    llFixedPatternView.setOnClickListener(null);
    llFixedPatternView = null;
    llDoNotDisturbView.setOnClickListener(null);
    llDoNotDisturbView = null;
    llVoiceBroadcastView.setOnClickListener(null);
    llVoiceBroadcastView = null;
    rlSosSettingView.setOnClickListener(null);
    rlSosSettingView = null;
    rlShortcutKeySettingView.setOnClickListener(null);
    rlShortcutKeySettingView = null;
    rlLightControlView.setOnClickListener(null);
    rlLightControlView = null;
    llLanguageView.setOnClickListener(null);
    llLanguageView = null;
    rlThemeView.setOnClickListener(null);
    rlThemeView = null;
    llTimePatternView.setOnClickListener(null);
    llTimePatternView = null;
    rlRingAndVibrateView.setOnClickListener(null);
    rlRingAndVibrateView = null;
    rlLightView.setOnClickListener(null);
    rlLightView = null;
    rlChangeSimView.setOnClickListener(null);
    rlChangeSimView = null;
    rlChangeMachineView.setOnClickListener(null);
    rlChangeMachineView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    llTimingSwitchOnOffView.setOnClickListener(null);
    llTimingSwitchOnOffView = null;
    // The last stored view. Each of the 20 fields kept by the constructor is cleared here the same
    // way.
    llAnyKeyAnswerView.setOnClickListener(null);
    llAnyKeyAnswerView = null;
  }
}
