/*
 * Shows a text description in a dialog that closes when the user touches outside it.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.kinshipmachine.R;

public class DesDialog extends Dialog {
    @BindView(R.id.tv_des)
    TextView mTvDes;

    public DesDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_des);
        ButterKnife.bind(this);
    }

    /**
     * The text can be replaced at any time after construction, because the view is bound in the
     * constructor.
     */
    public void setDes(String content) {
        mTvDes.setText(content);
    }
}
