/*
 * Holds one description view and two buttons. setDesText changes only the question, and the
 * listener is called only on confirm, after the dialog is dismissed.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * Asks to confirm (by default, logging out; setDesText replaces the question). Confirm closes it
 * and calls the listener; cancel only closes.
 */
public class LogoutDialog extends Dialog {
    private final TextView mTvDes;
    private OnLogoutListener mOnLogoutListener;

    public LogoutDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_logout);
        mTvDes = findViewById(R.id.tv_des);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // Without a listener, confirm simply closes the dialog, just as cancel does.
            if (mOnLogoutListener != null) mOnLogoutListener.onLogout();
        });
    }

    public void setDesText(String des) {
        mTvDes.setText(des);
    }

    public void setOnLogoutListener(OnLogoutListener onLogoutListener) {
        mOnLogoutListener = onLogoutListener;
    }

    public interface OnLogoutListener {
        void onLogout();
    }
}
