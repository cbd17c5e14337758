/*
 * Looks up HomeFragment's avatar image, add label and list in the root view it is given, writes
 * them into the fragment's fields and sends taps on the avatar and the label to the fragment's
 * onViewClicked(View); unbind() reverses all of it and may run only once.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

/**
 * Binds HomeFragment's views from the given root; the avatar and tv_add go to
 * onViewClicked(View).
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivAvatarView;
  private View tvAddView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is
    // missing, so a layout without iv_avatar fails here rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    // The anonymous listener captures the fragment, so this view keeps the fragment reachable
    // until unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() call hits the exception on the
    // line above.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvAdd = null;
    target.mListView = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
