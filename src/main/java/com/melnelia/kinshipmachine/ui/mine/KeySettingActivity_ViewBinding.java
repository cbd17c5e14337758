/*
 * Wires the activity's annotated view fields and click handler to views found under a root view.
 * The constructor looks up each required view by id, stores five of them in the activity's fields,
 * and gives four clickable views a listener that forwards to onViewClicked, which branches on the
 * view id. Those four views are also kept here so unbind can detach their listeners; unbind clears
 * every reference and may run only once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.AutoLocateHorizontalView;

public class KeySettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its being null marks the bindings as already
   * released.
   */
  private KeySettingActivity target;

  private View tvBackView;

  private View btnDesView;

  private View btnSaveView;

  private View ivContactView;

  @UiThread
  public KeySettingActivity_ViewBinding(KeySettingActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeySettingActivity_ViewBinding(final KeySettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail, with an error naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", AutoLocateHorizontalView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.roundIv = Utils.findRequiredView(source, R.id.round_iv, "field 'roundIv'");
    // The shared local variable is reassigned for each clickable view, and each view is also saved
    // in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_des, "method 'onViewClicked'");
    btnDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onViewClicked'");
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeySettingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer points at the views.
    target.mRecyclerView = null;
    target.mTvRank = null;
    target.mTvContent = null;
    target.tvNum = null;
    target.roundIv = null;

    // Listeners are removed so the views stop calling into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnDesView.setOnClickListener(null);
    btnDesView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
  }
}
