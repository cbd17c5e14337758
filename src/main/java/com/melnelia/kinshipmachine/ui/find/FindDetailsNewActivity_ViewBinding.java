/*
 * Connects FindDetailsNewActivity's @BindView fields and its onViewClicked handler to views found
 * by id, and undoes that in unbind. The constructor assigns the five view fields and gives four
 * clickable views a listener that forwards to onViewClicked. It keeps those four views so unbind
 * can detach their listeners. After unbind, the target and all fields are null, and a second
 * unbind throws.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.NoScrollWebView;

public class FindDetailsNewActivity_ViewBinding implements Unbinder {
  private FindDetailsNewActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View tvBackView;

  private View shareLyView;

  private View commentLyView;

  private View likeLyView;

  /**
   * The one-argument form searches the activity's whole window, using its decor view as the
   * source.
   */
  public FindDetailsNewActivity_ViewBinding(FindDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindDetailsNewActivity_ViewBinding(final FindDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", NoScrollWebView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession. All four
    // buttons forward to the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ly, "method 'onViewClicked'");
    shareLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_ly, "method 'onViewClicked'");
    commentLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_ly, "method 'onViewClicked'");
    likeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindDetailsNewActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rvList = null;
    target.tvLike = null;
    target.tvCommentCount = null;
    target.tvTitle = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    shareLyView.setOnClickListener(null);
    shareLyView = null;
    commentLyView.setOnClickListener(null);
    commentLyView = null;
    likeLyView.setOnClickListener(null);
    likeLyView = null;
  }
}
