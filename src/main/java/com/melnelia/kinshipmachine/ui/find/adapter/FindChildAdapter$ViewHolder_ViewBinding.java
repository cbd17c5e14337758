/*
 * Fills a FindChildAdapter.ViewHolder from a row view: the picture and five text views are looked
 * up by id and must exist with those types. unbind nulls them again. target is cleared first, so
 * calling unbind twice throws IllegalStateException instead of repeating the work.
 */
package com.melnelia.kinshipmachine.ui.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class FindChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindChildAdapter.ViewHolder target;

  public FindChildAdapter$ViewHolder_ViewBinding(FindChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, when the holder is built, rather than at
    // the first setText.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    FindChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvLike = null;
    target.tvShare = null;
    target.tvComment = null;
  }
}
