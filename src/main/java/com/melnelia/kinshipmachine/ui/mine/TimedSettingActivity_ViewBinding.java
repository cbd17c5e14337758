/*
 * Connects TimedSettingActivity to its layout. The constructor finds the three labels and stores
 * them in the activity's fields, then sends clicks on four views to onViewClicked through
 * debounced listeners. unbind undoes both, so the views no longer reach the activity. The
 * activity's label fields stay null until this constructor has run, and unbind may run only once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds TimedSettingActivity's title, time and repeat labels, and routes clicks on back, the time
 * row, the repeat row and save to onViewClicked.
 */
public class TimedSettingActivity_ViewBinding implements Unbinder {
  private TimedSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tvBackView;
  private View llTimeView;
  private View llRepeatView;
  private View btnSaveView;

  public TimedSettingActivity_ViewBinding(TimedSettingActivity target) {
    // With no source view the whole window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TimedSettingActivity_ViewBinding(final TimedSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the layout or the view has
    // another type, instead of leaving the field null.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener drops taps that arrive together, so a quick double tap on save
    // normally starts saveAlarm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repeat, "method 'onViewClicked'");
    llRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimedSettingActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvRepeat = null;

    // Removing the listeners stops the views' anonymous listeners from keeping the activity
    // reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llRepeatView.setOnClickListener(null);
    llRepeatView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
