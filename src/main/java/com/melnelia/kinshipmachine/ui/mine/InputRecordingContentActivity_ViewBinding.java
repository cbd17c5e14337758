/*
 * Connects InputRecordingContentActivity to its layout. It stores the text field, save button and
 * content label in the activity's fields and forwards clicks on save and back to onViewClicked.
 * unbind clears the fields and both listeners, and throws if it is called again.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

public class InputRecordingContentActivity_ViewBinding implements Unbinder {
  private InputRecordingContentActivity target;

  private View btnSaveView;
  private View tvBackView;

  public InputRecordingContentActivity_ViewBinding(InputRecordingContentActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InputRecordingContentActivity_ViewBinding(final InputRecordingContentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtAlarm = Utils.findRequiredViewAsType(source, R.id.et_alarm, "field 'mEtAlarm'", EditText.class);
    // findRequiredView throws when the layout has no view with this ID.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", BGButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Back has no field in the activity, so only its listener is attached, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputRecordingContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAlarm = null;
    target.mBtnSave = null;
    target.mTvContent = null;

    // Removing the listeners drops their references to the cleared activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
