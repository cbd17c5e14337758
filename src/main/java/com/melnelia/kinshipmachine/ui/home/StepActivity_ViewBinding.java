/*
 * Binds StepActivity's avatar, back label, rank label, step-count label and list view from the
 * layout. Clicks on the back label go to the no-argument onViewClicked. unbind clears those fields
 * and the back label's listener, and may be called only once.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;

public class StepActivity_ViewBinding implements Unbinder {
  private StepActivity target;

  /**
   * Kept only so that unbind can detach the back label's listener.
   */
  private View tvBackView;

  public StepActivity_ViewBinding(StepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StepActivity_ViewBinding(final StepActivity target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The clicked view is ignored because the activity's handler takes no parameter. tv_back is
    // the only view wired here, so no id check is needed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mTvStepNumber = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'mTvStepNumber'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NListView.class);
  }

  @Override
  public void unbind() {
    StepActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvBack = null;
    target.mTvRank = null;
    target.mTvStepNumber = null;
    target.mListView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
