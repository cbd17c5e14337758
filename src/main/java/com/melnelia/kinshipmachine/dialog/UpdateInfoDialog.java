/*
 * ButterKnife binds the four views and the click method once the content is set. The end choice
 * starts hidden. One of the setButtonText overloads sets the texts, and setEndVisible shows the
 * third choice. Every bound click goes to onViewClicked, which closes the dialog first and then
 * calls the listener.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

/**
 * Two or three choices and a cancel row. A tap on a choice closes the dialog and reports which one
 * it was; the third choice shows only after setEndVisible(true).
 */
public class UpdateInfoDialog extends Dialog {
    @BindView(R.id.btn_top)
    BGButton mBtnTop;
    @BindView(R.id.btn_middle)
    BGButton mBtnMiddle;
    @BindView(R.id.btn_end)
    BGButton btnEnd;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private OnUpdateInfoListener mOnUpdateInfoListener;

    public UpdateInfoDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_update_info);
        // This must follow setContentView, because binding looks the views up in the dialog's
        // content; without that order the fields would stay null.
        ButterKnife.bind(this);
        // The three-argument setButtonText sets only the text, so the end choice stays hidden
        // until setEndVisible(true).
        btnEnd.setVisibility(View.GONE);
    }

    public void setButtonText(String top, String middle) {
        mBtnTop.setText(top);
        mBtnMiddle.setText(middle);
    }

    public void setButtonText(String top, String middle, String end) {
        setButtonText(top, middle);
        btnEnd.setText(end);
    }

    public void setEndVisible(boolean visible) {
        btnEnd.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_top, R.id.btn_middle, R.id.btn_end, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Dismissing before the listener check means cancel and every choice close the dialog even
        // without a listener.
        dismiss();
        if (mOnUpdateInfoListener == null) {
            return;
        }
        // Cancel has no case here, so it only closes.
        switch (view.getId()) {
            case R.id.btn_top:
                mOnUpdateInfoListener.onTop();
                break;
            case R.id.btn_middle:
                mOnUpdateInfoListener.onMiddle();
                break;
            case R.id.btn_end:
                mOnUpdateInfoListener.onEnd();
                break;
        }
    }

    public void setOnUpdateInfoListener(OnUpdateInfoListener onUpdateInfoListener) {
        mOnUpdateInfoListener = onUpdateInfoListener;
    }

    public interface OnUpdateInfoListener {
        void onTop();

        void onMiddle();

        void onEnd();
    }
}
