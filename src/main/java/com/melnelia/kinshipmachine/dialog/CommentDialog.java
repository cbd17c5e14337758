/*
 * Shows a bottom-anchored text-entry dialog with cancel and confirm buttons, and sizes its content
 * area to half the screen height. The constructor sets the layout and binds the views through
 * ButterKnife before anything else touches them, so etValue and mLlContent are usable as soon as
 * the object exists. onStart stretches the window to full width each time the dialog appears.
 * Cancel closes the dialog, but confirm only passes the current text to the OnSureListener, so
 * closing and clearing are left to the caller through dismiss and clearText.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.melnelia.kinshipmachine.R;

// 提交意见的Dialog
public class CommentDialog extends Dialog {

   @BindView(R.id.tv_cancel)
   TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    private OnSureListener mListener;

    public CommentDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_comment);
        ButterKnife.bind(this);
        // The params object is changed in place and not set back, so the new height takes effect
        // at the next layout pass, which is the first show. For example, a value of 1920 from
        // getScreenHeight gives 960.
        ViewGroup.LayoutParams layoutParams = mLlContent.getLayoutParams();
        int screenHeight = ScreenUtils.getScreenHeight(context);
        layoutParams.height = (int) (screenHeight * 0.5);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width comes from the display metrics and the height is read back from the
            // window's own attributes, so only the horizontal size changes.
            window.setLayout(metrics.widthPixels, window.getAttributes().height);
            // Colour 0 is fully transparent, so only the layout's own background shows around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate on the first show, so this setting is in force before the user can
        // touch outside.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // An empty field gives "", which is still passed on, and the dialog stays open
                // after confirm.
                String value = etValue.getText().toString();
                 if (mListener != null){
                     mListener.onSure(value);
                 }
                break;
        }
    }

    public interface OnSureListener {
        void onSure(String value);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.mListener = listener;
    }

    public void clearText(){
        etValue.setText("");
    }

    public void setHintText(String hintText){
        etValue.setHint(hintText);
    }
}
