/*
 * A fragment dialog that builds its own view in onCreateView and passes the entered remark out
 * through one callback; the listener is its only state. The click reads the listener at tap time,
 * so setListener may come before or after the view exists.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnelia.kinshipmachine.R;

/**
 * Asks for a friend's new remark (shown through getFragmentManager()). Confirm hands the trimmed
 * text to the listener, which closes the dialog.
 */
public class ResetMarkDialog extends DialogFragment {
    private OnResetMarkListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reset_mark, container, false);
        EditText etRemark = view.findViewById(R.id.et_remark);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With no listener set, confirm does nothing and the dialog stays open, since it never
            // dismisses itself. An all-blank entry arrives as an empty string.
            if (mListener != null) mListener.onResetMark(etRemark.getText().toString().trim());
        });
        return view;
    }

    public void setListener(OnResetMarkListener listener) {
        mListener = listener;
    }

    public interface OnResetMarkListener {
        void onResetMark(String remark);
    }
}
