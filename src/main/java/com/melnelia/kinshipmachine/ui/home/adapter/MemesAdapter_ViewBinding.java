/*
 * Points the adapter's ivGif field at the iv_gif view inside a given view, and throws if that view
 * is missing or of another type. unbind clears the link once and throws on a second call.
 */
package com.melnelia.kinshipmachine.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

import pl.droidsonroids.gif.GifImageView;

public class MemesAdapter_ViewBinding implements Unbinder {
  private MemesAdapter target;

  public MemesAdapter_ViewBinding(MemesAdapter target, View source) {
    this.target = target;

    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", GifImageView.class);
  }

  @Override
  public void unbind() {
    MemesAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
  }
}
