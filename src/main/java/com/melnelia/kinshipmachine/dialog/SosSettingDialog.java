/*
 * A choice dialog whose constructor finds five views and sends each of their clicks to onClick.
 * setButtonText fills the title and the three choices, and setCancelButton shows or hides the
 * cancel row. Both only change view text and visibility, so they work before or after show.
 * onClick then maps the tapped view to one of the listener's three calls.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * A title over up to three choices; a choice given as empty text is hidden. The cancel row shows
 * only after setCancelButton(true). Every tap closes the dialog.
 */
public class SosSettingDialog extends Dialog implements View.OnClickListener {
    private final TextView mTvTitle;
    private final TextView mTvTop;
    private final TextView mTvMiddle;
    private final TextView mTvBottom;
    private final TextView mTvCancel;
    private OnSosListener mOnSosListener;

    public SosSettingDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_sos_setting);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTop = findViewById(R.id.tv_top);
        mTvMiddle = findViewById(R.id.tv_middle);
        mTvBottom = findViewById(R.id.tv_bottom);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvTop.setOnClickListener(this);
        mTvMiddle.setOnClickListener(this);
        mTvBottom.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    public void setButtonText(String title, String top, String middle, String bottom) {
        mTvTitle.setText(title);
        setChoice(mTvTop, top);
        setChoice(mTvMiddle, middle);
        setChoice(mTvBottom, bottom);
    }

    private void setChoice(TextView view, String text) {
        view.setText(text);
        // Empty means null or zero length, so a choice given as a single space stays visible.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setCancelButton(boolean show) {
        // Nothing here sets this view's visibility before the call, so the layout decides it until
        // setCancelButton runs.
        mTvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the listener check, so every tap closes the dialog even when no
        // listener is set.
        dismiss();
        if (mOnSosListener == null) {
            return;
        }
        // Views are matched by identity, not by id. The cancel row matches no branch, so it only
        // closes.
        if (v == mTvTop) {
            mOnSosListener.onTop();
        } else if (v == mTvMiddle) {
            mOnSosListener.onMiddle();
        } else if (v == mTvBottom) {
            mOnSosListener.onBottom();
        }
    }

    public void setOnSosListener(OnSosListener onSosListener) {
        mOnSosListener = onSosListener;
    }

    public interface OnSosListener {
        void onTop();

        void onMiddle();

        void onBottom();
    }
}
