/*
 * Binds ContactEditActivity's layout under source to its fields and clicks. Three views are only
 * bound to fields. Four (confirm, play, record and delete) are both fields and click targets, so
 * each is looked up once, cast for its field, and given a debounced listener that forwards to
 * onViewClicked. The back view has a click but no field. The five clickable views are kept here so
 * unbind can remove their listeners. The layout must already be under source.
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

public class ContactEditActivity_ViewBinding implements Unbinder {
  private ContactEditActivity target;

  private View view7f09007d;

  private View view7f090184;

  private View view7f09008d;

  private View view7f09007e;

  private View view7f09030d;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public ContactEditActivity_ViewBinding(ContactEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactEditActivity_ViewBinding(final ContactEditActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click. castView then checks that the view is a
    // BGButton and fails with the quoted description if it is not.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound to fields only and get no click listener.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onViewClicked'");
    target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", BGButton.class);
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onViewClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", BGButton.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The back view has no field, so view7f09030d is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactEditActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mIvPlay = null;
    target.mTvRecordTime = null;
    target.mBtnRecord = null;
    target.mBtnDelete = null;
    target.mTvContent = null;

    // Removing the listeners drops their hold on the activity; the view fields are then nulled as
    // well.
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
  }
}
