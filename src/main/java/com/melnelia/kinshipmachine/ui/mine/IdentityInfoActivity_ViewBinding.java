/*
 * Connects IdentityInfoActivity to its layout. The constructor looks up each view by ID, stores it
 * in the activity's fields, and sends clicks on the back, save and contact views to onViewClicked.
 * Those three views are also kept here, so that unbind can remove their listeners after it clears
 * the activity's fields.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class IdentityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks this binding as already cleared.
   */
  private IdentityInfoActivity target;

  private View tvBackView;
  private View btnSaveView;
  private View ivContactView;

  public IdentityInfoActivity_ViewBinding(IdentityInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityInfoActivity_ViewBinding(final IdentityInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that findRequiredView throws when the layout
    // has no view with this ID.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap on save calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", BGButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only a type-checked lookup; a view of the wrong class
    // fails here instead of later in the activity.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditText.class);
    target.mEtHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'mEtHeight'", EditText.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    target.mEtBloodType = Utils.findRequiredViewAsType(source, R.id.et_blood_type, "field 'mEtBloodType'", EditText.class);
    target.mEtHealth = Utils.findRequiredViewAsType(source, R.id.et_health, "field 'mEtHealth'", EditText.class);
    target.mEtDrug = Utils.findRequiredViewAsType(source, R.id.et_drug, "field 'mEtDrug'", EditText.class);
    target.mEtIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'mEtIdentify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'mIvContact' and method 'onViewClicked'");
    target.mIvContact = Utils.castView(view, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtCaseAddress = Utils.findRequiredViewAsType(source, R.id.et_case_address, "field 'mEtCaseAddress'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
  }

  @Override
  public void unbind() {
    IdentityInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mBtnSave = null;
    target.mEtName = null;
    target.mEtAge = null;
    target.mEtHeight = null;
    target.mEtWeight = null;
    target.mEtBloodType = null;
    target.mEtHealth = null;
    target.mEtDrug = null;
    target.mEtIdentify = null;
    target.mIvContact = null;
    target.mEtAddress = null;
    target.mEtCaseAddress = null;
    target.edContact = null;

    // The stored views still hold listeners that reference the target, so removing the listeners
    // drops those references to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
  }
}
