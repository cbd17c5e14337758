/*
 * Connects a ScanActivity to its layout. Three views go into its fields, three get click listeners
 * that call onViewClicked, and unbind clears both. tv_skip and btn_input are each a field and a
 * click target, so each is found once and cast. tv_back is only clicked and tv_content is only
 * bound. A missing id or a view of another type fails when the binding is built.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View viewTvBack;
  private View viewTvSkip;
  private View viewBtnInput;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input, "field 'mBtnInput' and method 'onViewClicked'");
    target.mBtnInput = Utils.castView(view, R.id.btn_input, "field 'mBtnInput'", BGButton.class);
    viewBtnInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvSkip = null;
    target.mBtnInput = null;

    // Listeners are removed so these views no longer call back into the finished activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewBtnInput.setOnClickListener(null);
    viewBtnInput = null;
  }
}
