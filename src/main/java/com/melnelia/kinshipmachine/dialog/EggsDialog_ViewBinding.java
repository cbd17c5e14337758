package com.melnelia.kinshipmachine.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds EggsDialog's image view and connects its close and choose buttons to onViewClicked through
 * debounced click listeners. The buttons get no fields on the dialog itself, so their views are
 * kept here only to remove the listeners on unbind.
 */
public class EggsDialog_ViewBinding implements Unbinder {
  private EggsDialog target;

  private View btnChooseView;
  private View ivCloseView;

  public EggsDialog_ViewBinding(EggsDialog target) {
    // The lookup starts at the decor view, which holds the layout once EggsDialog has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public EggsDialog_ViewBinding(final EggsDialog target, View source) {
    this.target = target;

    View view;
    target.mIvEggs = Utils.findRequiredViewAsType(source, R.id.iv_eggs, "field 'mIvEggs'", GifImageView.class);
    // The description mentions only the method because this view is bound for clicks and not
    // stored on the dialog.
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onViewClicked'");
    btnChooseView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a fast
    // double tap calls selected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EggsDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.mIvEggs = null;

    // Removing the listeners stops the button views from keeping the dialog reachable after
    // unbind.
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
