package com.melnelia.kinshipmachine.ui.auth;

import android.app.Dialog;
import android.content.Context;

import com.melnelia.kinshipmachine.R;

/**
 * The user agreement and privacy terms shown before the first sign-in. It can only be left through
 * its two buttons; the listener decides what each means.
 */
public class ProtocolDialog extends Dialog {
    private OnProtocolDialogListener mListener;

    public ProtocolDialog(Context context) {
        super(context, R.style.Dialog);
        setCancelable(false);
        setContentView(R.layout.dialog_protocol);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mListener != null) mListener.didClickCancel();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) mListener.didClickDone();
        });
    }

    public void setOnProtocolDialogListener(OnProtocolDialogListener listener) {
        mListener = listener;
    }

    public interface OnProtocolDialogListener {
        void didClickCancel();

        void didClickDone();
    }
}
