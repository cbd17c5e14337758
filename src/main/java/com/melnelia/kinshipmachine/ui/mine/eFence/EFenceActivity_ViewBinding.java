/*
 * Fills EFenceActivity's view fields from the inflated layout and clears them again on unbind. The
 * one-argument constructor searches from the window's decor view. Each lookup fails if the id is
 * missing or of another type, and its error names the field through the quoted description.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class EFenceActivity_ViewBinding implements Unbinder {
  private EFenceActivity target;

  public EFenceActivity_ViewBinding(EFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EFenceActivity_ViewBinding(EFenceActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.addBgView = Utils.findRequiredViewAsType(source, R.id.addBgView, "field 'addBgView'", ImageView.class);
    target.addFenceView = Utils.findRequiredViewAsType(source, R.id.addFenceView, "field 'addFenceView'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EFenceActivity target = this.target;
    // unbind works only once. It drops the target reference before nulling the fields, so a second
    // call throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.btnAdd = null;
    target.bar = null;
    target.addBgView = null;
    target.addFenceView = null;
    target.recyclerView = null;
  }
}
