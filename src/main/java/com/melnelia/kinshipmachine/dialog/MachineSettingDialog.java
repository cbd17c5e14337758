package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;

/**
 * An on/off switch for one setting of the family phone: a description and one button that offers
 * the opposite of the current state. A tap turns it over (onOpen or onClose, then onFinish with
 * the new state); cancel leaves it as it was.
 */
public class MachineSettingDialog extends Dialog {
    @BindView(R.id.btn_top)
    BGButton mBtnTop;
    @BindView(R.id.btn_cancel)
    BGButton mBtnCancel;
    @BindView(R.id.tv_des)
    TextView mTvDes;

    private boolean mState;
    private OnMachineSettingListener mListener;

    public MachineSettingDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_machine_setting);
        ButterKnife.bind(this);
        setState(false);
    }

    public void setDes(String des) {
        mTvDes.setText(des);
    }

    /**
     * true: the setting is on now, so the button offers to close it.
     */
    public void setState(boolean state) {
        mState = state;
        mBtnTop.setText(state ? R.string.close : R.string.open);
    }

    @OnClick({R.id.btn_top, R.id.btn_cancel})
    public void onViewClicked(View view) {
        dismiss();
        if (mListener == null) {
            return;
        }
        if (view.getId() == R.id.btn_cancel) {
            mListener.onCancel();
            return;
        }
        if (mState) {
            mListener.onClose();
        } else {
            mListener.onOpen();
        }
        setState(!mState);
        mListener.onFinish(mState);
    }

    public void setOnMachineSettingListener(OnMachineSettingListener listener) {
        mListener = listener;
    }

    public interface OnMachineSettingListener {
        void onOpen();

        void onClose();

        void onCancel();

        void onFinish(boolean state);
    }
}
