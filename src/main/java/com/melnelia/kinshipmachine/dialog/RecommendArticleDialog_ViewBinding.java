/*
 * Binds RecommendArticleDialog's tv_content to mTvContent and sends clicks on tv_content and
 * tv_no_remind to onViewClicked(View), where the view id picks the action. Both views are kept so
 * unbind can detach their listeners.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class RecommendArticleDialog_ViewBinding implements Unbinder {
  private RecommendArticleDialog target;

  private View tvContentView;
  private View tvNoRemindView;

  public RecommendArticleDialog_ViewBinding(RecommendArticleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendArticleDialog_ViewBinding(final RecommendArticleDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; a missing view throws with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onViewClicked'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_no_remind has no field, so it is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_no_remind, "method 'onViewClicked'");
    tvNoRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendArticleDialog target = this.target;
    // target is cleared before the views, so a repeated unbind throws here instead of reaching the
    // views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvNoRemindView.setOnClickListener(null);
    tvNoRemindView = null;
  }
}
