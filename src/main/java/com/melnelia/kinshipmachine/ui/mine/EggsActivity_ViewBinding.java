/*
 * Fills EggsActivity's view fields from a root view as soon as it is constructed, and keeps what
 * it needs to undo that. unbind() must come after construction and may run only once, because the
 * nulled target field is what marks the binding as done.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds EggsActivity's title and page tabs, and routes clicks on back to onViewClicked.
 */
public class EggsActivity_ViewBinding implements Unbinder {
  private EggsActivity target;

  private View tvBackView;

  public EggsActivity_ViewBinding(EggsActivity target) {
    // With only an activity given, the window's decor view is the root that every id is searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public EggsActivity_ViewBinding(final EggsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    // tv_back has no field in the activity, so the found view is kept in tvBackView only so
    // unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EggsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mRgType = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
