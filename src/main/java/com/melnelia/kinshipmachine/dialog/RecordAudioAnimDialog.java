/*
 * startCount runs one CountDownTimer at a time over mCount seconds and writes the seconds left,
 * rounded up, into tv_count; dismissDialog stops the timer and closes. Showing and counting are
 * separate calls, so the caller starts both.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.melnelia.kinshipmachine.R;

/**
 * Shown while a voice is recorded: a microphone and the seconds left, counted down each second
 * from mCount (15 unless set).
 */
public class RecordAudioAnimDialog extends Dialog {
    private final TextView mTvCount;
    private int mCount = 15;
    private CountDownTimer mTimer;

    public RecordAudioAnimDialog(Context context) {
        super(context, R.style.Dialog);
        // A touch outside does not close the dialog, so only the caller ends the recording
        // display.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_record_anim);
        mTvCount = findViewById(R.id.tv_count);
    }

    public void showRecordingDialog() {
        show();
    }

    public void setmCount(int count) {
        mCount = count;
    }

    public void startCount(int count) {
        setmCount(count);
        startCount();
    }

    public void startCount() {
        // Cancels any earlier timer so that two timers never write to the same view.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTvCount.setText(mCount + "s");
        // 1000L keeps the product a long; ticks come once a second.
        mTimer = new CountDownTimer(mCount * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 14,001 ms left it shows 15s and with 14,000 ms it shows 14s, so
                // the first tick matches the starting text.
                mTvCount.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTvCount.setText("0s");
            }
        }.start();
    }

    public void dismissDialog() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Works whether the dialog was never shown or is already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
