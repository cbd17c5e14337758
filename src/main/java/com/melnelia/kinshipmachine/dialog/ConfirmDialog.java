/*
 * Shows a fixed result dialog that displays either a failure or a success icon with matching text.
 * The caller constructs it, calls setState with 0 or 1, and shows it. The dialog cannot be closed
 * by touching outside it.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.kinshipmachine.R;

public class ConfirmDialog extends Dialog {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;


    private Context mContext;

    public ConfirmDialog(Context
                                 mContext) {
        super(mContext, R.style.Dialog_WhitOut_BDim);
        setCanceledOnTouchOutside(false);
        // The context is kept only to look up the result strings in setState.
        this.mContext = mContext;
        setContentView(R.layout.dialog_confirm);
        ButterKnife.bind(this);
    }

    /**
     * Only 0 and 1 change the views, so any other value leaves the icon and text exactly as they
     * were. With 1, for example, the ok icon and the modify_success string are shown.
     */
    public void setState(int state) {
        if (state == 0) {
            mIv.setImageResource(R.mipmap.login_input_icon_no);
            mTv.setText(mContext.getResources().getString(R.string.modify_failure));
        } else if (state == 1) {
            mIv.setImageResource(R.mipmap.login_input_icon_ok);
            mTv.setText(mContext.getResources().getString(R.string.modify_success));
        }
    }
}
