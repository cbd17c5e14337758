package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;

import com.melnelia.kinshipmachine.R;

/**
 * Asks to confirm unbinding the family phone. Confirm calls the listener, which closes the dialog
 * once the unbind went through; cancel only closes.
 */
public class UnBindDialogFragment extends Dialog {
    private OnUnBindListener mListener;

    public UnBindDialogFragment(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_unbind);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) mListener.onUnBind();
        });
    }

    public void setListernr(OnUnBindListener listener) {
        mListener = listener;
    }

    public interface OnUnBindListener {
        void onUnBind();
    }
}
