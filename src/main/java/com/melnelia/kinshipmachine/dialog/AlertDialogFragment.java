/*
 * Builds a plain AlertDialog from optional arguments; any absent key falls back to the delete
 * wording. Button taps are forwarded to an optional listener.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.melnelia.kinshipmachine.R;

/**
 * A question with a confirming and a cancelling button, shown through getFragmentManager(). The
 * arguments "title", "doneTitle" and "cancelTitle" set the texts; without them it asks whether to
 * delete.
 */
public class AlertDialogFragment extends DialogFragment {
    private onClick mClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is null when none were set, so an empty Bundle makes every getString below
        // take its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title", getString(R.string.whether_delete_or_not)))
                .setPositiveButton(args.getString("doneTitle", getString(R.string.delete)), (dialog, which) -> {
                    // AlertDialog closes itself after either button, so with no listener set a tap
                    // only dismisses it.
                    if (mClickListener != null) mClickListener.onBtnPosClick(dialog);
                })
                .setNegativeButton(args.getString("cancelTitle", getString(R.string.cancel)), (dialog, which) -> {
                    if (mClickListener != null) mClickListener.onBtnNagClick(dialog);
                })
                .create();
    }

    /**
     * The listener lives in a plain field, not in the arguments, so a fragment rebuilt by the
     * system needs it set again.
     */
    public void setClickListener(onClick clickListener) {
        mClickListener = clickListener;
    }

    public interface onClick {
        void onBtnPosClick(DialogInterface dialog);

        void onBtnNagClick(DialogInterface dialog);
    }
}
