/*
 * Connects FallDetectiveRecordActivity's title text view, record list and back button to views
 * found under a root view, and undoes that in unbind. Back-button clicks are forwarded to
 * onViewClicked through a debouncing listener, and the button view is kept so its listener can be
 * cleared later.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class FallDetectiveRecordActivity_ViewBinding implements Unbinder {
  private FallDetectiveRecordActivity target;

  private View tvBackView;

  public FallDetectiveRecordActivity_ViewBinding(FallDetectiveRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FallDetectiveRecordActivity_ViewBinding(final FallDetectiveRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // Ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FallDetectiveRecordActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRvRecord = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
