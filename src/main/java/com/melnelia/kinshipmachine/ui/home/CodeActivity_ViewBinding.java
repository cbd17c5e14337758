/*
 * Fills CodeActivity's image and title fields from the layout and sends clicks on the back text to
 * onViewClicked, which takes no view argument. The back view is held only so unbind can remove its
 * listener. unbind also clears the fields and throws if called twice.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class CodeActivity_ViewBinding implements Unbinder {
  private CodeActivity target;

  private View tvBackView;

  public CodeActivity_ViewBinding(CodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeActivity_ViewBinding(final CodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The back view is listened to but not stored in a field of the activity. The lookup still
    // fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCode = null;
    target.mTvContent = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
