package com.melnelia.kinshipmachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.melnelia.kinshipmachine.R;

/**
 * The "add" menu: add a family phone (btn_add_1) or add a friend to a family phone (btn_add_3).
 * Both taps go to the caller's listener, which tells them apart by id.
 */
public class AddFriendsDialog extends Dialog {

    /**
     * count: the number of choices the caller offers, the two of this layout.
     */
    public AddFriendsDialog(Activity activity, View.OnClickListener listener, int count) {
        super(activity, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_add_friends);
        findViewById(R.id.btn_add_1).setOnClickListener(listener);
        findViewById(R.id.btn_add_3).setOnClickListener(listener);
    }
}
