package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * Shows what is to be shared and hands it to the system share chooser: the title as subject, the
 * summary and the link as text. The listener hears onSuccess once the chooser is up, onError if it
 * cannot be started, onCancel when the dialog is closed without sharing.
 */
public class ShareDialog extends Dialog {
    private final String mTitle;
    private final String mSummary;
    private final String mUrl;
    private OnShareListener mOnShareListener;

    /**
     * image: the article's picture; the text share does not carry it.
     */
    public ShareDialog(Context context, String title, String summary, String url, String image) {
        super(context, R.style.Dialog);
        mTitle = title;
        mSummary = summary;
        mUrl = url;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.tv_share).setOnClickListener(v -> share());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> {
            if (mOnShareListener != null) mOnShareListener.onCancel();
        });
    }

    private void share() {
        String text = TextUtils.isEmpty(mUrl) ? mSummary : mSummary + "\n" + mUrl;
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, mTitle)
                .putExtra(Intent.EXTRA_TEXT, text);
        dismiss();
        try {
            getContext().startActivity(Intent.createChooser(send, mTitle));
        } catch (ActivityNotFoundException e) {
            if (mOnShareListener != null) mOnShareListener.onError();
            return;
        }
        if (mOnShareListener != null) mOnShareListener.onSuccess();
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    public interface OnShareListener {
        void onSuccess();

        void onCancel();

        void onError();
    }
}
