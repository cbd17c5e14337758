/*
 * Fills EFenceAddActivity's eleven view fields from its layout by id and expected type, and sets
 * them all back to null on unbind. The one-argument constructor looks them up under the window's
 * decor view, so the activity's layout must already be set. A missing id or a mismatched type
 * makes the lookup fail, and the quoted field name appears in the error.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.kinshipmachine.R;

public class EFenceAddActivity_ViewBinding implements Unbinder {
  private EFenceAddActivity target;

  /**
   * Form used for activities, where the whole window is the root of the search.
   */
  public EFenceAddActivity_ViewBinding(EFenceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EFenceAddActivity_ViewBinding(EFenceAddActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.radiusBtn = Utils.findRequiredViewAsType(source, R.id.radiusBtn, "field 'radiusBtn'", TextView.class);
    target.threeKmBtn = Utils.findRequiredViewAsType(source, R.id.threeKmBtn, "field 'threeKmBtn'", TextView.class);
    target.fiveKmBtn = Utils.findRequiredViewAsType(source, R.id.fiveKmBtn, "field 'fiveKmBtn'", TextView.class);
    target.tenKmBtn = Utils.findRequiredViewAsType(source, R.id.tenKmBtn, "field 'tenKmBtn'", TextView.class);
    target.customBtn = Utils.findRequiredViewAsType(source, R.id.customBtn, "field 'customBtn'", TextView.class);
    target.selectView = Utils.findRequiredViewAsType(source, R.id.selectView, "field 'selectView'", ConstraintLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", ConstraintLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @Override
  public void unbind() {
    EFenceAddActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.bar = null;
    target.container = null;
    target.radiusBtn = null;
    target.threeKmBtn = null;
    target.fiveKmBtn = null;
    target.tenKmBtn = null;
    target.customBtn = null;
    target.selectView = null;
    target.contentView = null;
    target.btnSave = null;
  }
}
