package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnelia.kinshipmachine.R;

/**
 * Tells what the manager of the family phone may do; confirm closes it.
 */
public class ManagerDialog extends Dialog {

    public ManagerDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_manager);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
