/*
 * Wires the add-phone screen's views into an AddPhoneActivity and later releases them. The
 * constructor finds each view by id and assigns it to the activity's field. For the four clickable
 * views, it also sends clicks to the activity's single onViewClicked. Those four views are kept
 * here so unbind can detach their listeners. unbind may run once after construction, and a second
 * call throws.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class AddPhoneActivity_ViewBinding implements Unbinder {
  private AddPhoneActivity target;

  /**
   * Kept only so unbind can clear their click listeners; the text and edit fields have no
   * listener, so no copy of them is kept.
   */
  private View tvBackView;
  private View ivContactView;
  private View llRecordNameView;
  private View btnAddView;

  public AddPhoneActivity_ViewBinding(AddPhoneActivity target) {
    // The window's decor view is the search root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddPhoneActivity_ViewBinding(final AddPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing from the
    // layout, so a layout without tv_back fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding; all four clickable
    // views call the same onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'mIvContact' and method 'onViewClicked'");
    target.mIvContact = Utils.castView(view, R.id.iv_contact, "field 'mIvContact'", ImageView.class);
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'mTvRecordName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_record_name, "field 'mLlRecordName' and method 'onViewClicked'");
    target.mLlRecordName = Utils.castView(view, R.id.ll_record_name, "field 'mLlRecordName'", LinearLayout.class);
    llRecordNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", BGButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above instead of touching
    // released views.
    this.target = null;

    target.mTvBack = null;
    target.mEtName = null;
    target.mIvContact = null;
    target.mTvRecordName = null;
    target.mLlRecordName = null;
    target.mEtPhone = null;
    target.mBtnAdd = null;
    target.mTvContent = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    llRecordNameView.setOnClickListener(null);
    llRecordNameView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
