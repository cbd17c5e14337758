/*
 * Binds PhoneNumberSaveActivity's two list views, add button and content text. Clicks on btn_add
 * and tv_back both go to the same onViewClicked(View), which tells them apart by id. unbind()
 * clears the four fields and removes both listeners; calling it again throws
 * IllegalStateException.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;

public class PhoneNumberSaveActivity_ViewBinding implements Unbinder {
  private PhoneNumberSaveActivity target;

  private View btnAddView;
  private View tvBackView;

  public PhoneNumberSaveActivity_ViewBinding(PhoneNumberSaveActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneNumberSaveActivity_ViewBinding(final PhoneNumberSaveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another class.
    target.mTopListView = Utils.findRequiredViewAsType(source, R.id.top_list_view, "field 'mTopListView'", NListView.class);
    target.mBottomListView = Utils.findRequiredViewAsType(source, R.id.bottom_list_view, "field 'mBottomListView'", NListView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
    btnAddView = view;
    // Passes the clicked view through, so the handler's switch on getId() can pick btn_add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // tv_back is only a click source: the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNumberSaveActivity target = this.target;
    // A second unbind() finds target null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopListView = null;
    target.mBottomListView = null;
    target.mBtnAdd = null;
    target.mTvContent = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views
    // stop referencing it.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
