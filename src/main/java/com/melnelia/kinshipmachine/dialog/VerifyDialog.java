/*
 * Shows the verify layout in a dialog with the Dialog style that stays open when the user taps
 * outside it.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.melnelia.kinshipmachine.R;

public class VerifyDialog extends Dialog {
    public VerifyDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_verify);
        ButterKnife.bind(this);
    }
}
