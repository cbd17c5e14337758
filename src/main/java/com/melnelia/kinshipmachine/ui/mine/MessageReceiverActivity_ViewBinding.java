/*
 * Finds MessageReceiverActivity's required views under a root view, fills its two fields, and
 * forwards debounced clicks on tv_back to onViewClicked. unbind() clears the fields and the
 * listener and may be called once; after that the null target makes a second call throw.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.TextView;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds MessageReceiverActivity's title and list, and routes clicks on back to onViewClicked.
 */
public class MessageReceiverActivity_ViewBinding implements Unbinder {
  private MessageReceiverActivity target;

  /**
   * tv_back has no field in the activity, so it is held here only so unbind() can detach its
   * listener.
   */
  private View tvBackView;

  public MessageReceiverActivity_ViewBinding(MessageReceiverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageReceiverActivity_ViewBinding(final MessageReceiverActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The list must be a SwipeMenuListView in the layout, or the type check fails while the
    // binding is being built.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SwipeMenuListView.class);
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
    MessageReceiverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mListView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
