/*
 * Wires a CommentDialog's fields and click handling to views in its layout. Views are searched
 * from the window's decor view unless another root is passed in. Both buttons route through
 * debounced listeners into onViewClicked, and unbind reverses every assignment so the views no
 * longer reference the dialog.
 */
package com.melnelia.kinshipmachine.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View cancelView;
  private View sureView;

  public CommentDialog_ViewBinding(CommentDialog target) {
    // The decor view only holds the layout after setContentView, so this is reached from
    // ButterKnife.bind in the CommentDialog constructor after the content is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept here so that unbind can remove its click listener later.
    cancelView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on cancel or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the old dialog's fields are still
    // nulled below.
    CommentDialog target = this.target;
    if (target == null) {
      // A second unbind throws instead of passing silently.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
    target.etValue = null;
    target.mLlContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
