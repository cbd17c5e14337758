/*
 * Binds FenceRecordActivity's five @BindView fields for ButterKnife. The constructor looks up each
 * id in the given view tree, by default the window's decor view, and assigns the typed view
 * straight into the activity's package-private fields. unbind sets them back to null.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.widget.refreshlayout.RefreshLayout;
import com.melnelia.kinshipmachine.R;

public class FenceRecordActivity_ViewBinding implements Unbinder {
  private FenceRecordActivity target;

  @UiThread
  public FenceRecordActivity_ViewBinding(FenceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceRecordActivity_ViewBinding(FenceRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when an id is missing from
    // the layout or has another view type.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.titleLa = Utils.findRequiredViewAsType(source, R.id.titleLa, "field 'titleLa'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'refLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    FenceRecordActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.titleLa = null;
    target.bar = null;
    target.recyclerView = null;
    target.refLayout = null;
  }
}
