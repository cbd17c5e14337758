/*
 * The schedule is held in views rather than fields. The two labels store the chosen times, so
 * confirm reads back whatever text they show, whether it was preset by setConfig, picked in a
 * TimeDialog or never set.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.ui.mine.model.TimingSwitchOnOffInfo;

/**
 * Power schedule of the family phone: a power-on time, a power-off time (each picked with a
 * TimeDialog, "HH:mm") and whether the schedule is on. Confirm reports the three, state 1 = on,
 * 0 = off.
 */
public class TimingSwitchOnOffDialog extends Dialog {
    private final TextView mTvOnTime;
    private final TextView mTvOffTime;
    private final CheckBox mCbState;
    private onConfirmClickListener mListener;

    public TimingSwitchOnOffDialog(Activity activity) {
        super(activity, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_timing_switch_on_off);
        mTvOnTime = findViewById(R.id.tv_on_time);
        mTvOffTime = findViewById(R.id.tv_off_time);
        mCbState = findViewById(R.id.cb_state);
        mTvOnTime.setOnClickListener(v -> pickTime(mTvOnTime));
        mTvOffTime.setOnClickListener(v -> pickTime(mTvOffTime));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null) {
                // The times go out exactly as displayed, so a label that was never set passes on
                // its initial text. The checkbox becomes 1 when checked, else 0.
                mListener.onClick(mTvOnTime.getText().toString(), mTvOffTime.getText().toString(),
                        mCbState.isChecked() ? 1 : 0);
            }
            dismiss();
        });
    }

    private void pickTime(TextView label) {
        TimeDialog timeDialog = new TimeDialog(getContext());
        // The picked time is written straight into the label, e.g. "07:05". Closing the TimeDialog
        // without confirming leaves the label unchanged.
        timeDialog.setCallback(label::setText);
        timeDialog.show();
    }

    /**
     * Presets the dialog with a saved schedule.
     */
    public void setConfig(TimingSwitchOnOffInfo info) {
        mTvOnTime.setText(info.powerTime);
        mTvOffTime.setText(info.shutdownTime);
        // Any status other than 1 leaves the box unchecked, e.g. 0 or 2.
        mCbState.setChecked(info.status == 1);
    }

    public void setOnConfirmClickListener(onConfirmClickListener listener) {
        mListener = listener;
    }

    public interface onConfirmClickListener {
        void onClick(String timeOn, String timeOff, int state);
    }
}
