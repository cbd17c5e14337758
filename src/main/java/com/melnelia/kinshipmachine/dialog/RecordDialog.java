/*
 * Hold-to-record dialog. Pressing the record button dims it, starts the chronometer after 100 ms
 * and calls onRecording; releasing resets and stops the chronometer and calls onRecordFinished. A
 * tick listener caps a take at 10 seconds and sets mCapped, so the later release does not finish
 * the take a second time.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnelia.kinshipmachine.R;

public class RecordDialog extends Dialog {
    public RecordDialog.OnRecordListener mOnRecordListener;
    private final Handler mHandler = new Handler();
    /**
     * Set by the tick listener when the cap ends a take, then read and cleared on the next
     * release.
     */
    private boolean mCapped;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.btn_record)
    Button mBtnRecord;
    @BindView(R.id.chronometer)
    Chronometer timer;

    public RecordDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_record);
        ButterKnife.bind(this);


        mBtnRecord.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With no listener set, a press does nothing: no dimming and no chronometer.
                    if (mOnRecordListener != null) {
                        mBtnRecord.setAlpha(0.5f);
                        // If the finger lifts within 100 ms, the release below removes this
                        // pending start, so the chronometer never runs.
                        mHandler.postDelayed(() -> {
                            timer.start();
                        },100);

                        mOnRecordListener.onRecording();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mHandler.removeCallbacksAndMessages(null);
                    // Setting the base to now before stopping returns the display to zero for the
                    // next take.
                    timer.setBase(SystemClock.elapsedRealtime());
                    timer.stop();
                    if (mOnRecordListener != null) {
                        mBtnRecord.setAlpha(1f);
                        // A take already finished by the 10-second cap is not finished again.
                        if (!mCapped) {
                            mOnRecordListener.onRecordFinished();
                        }
                        mCapped = false;
                    }
                    break;
            }
            // Returning true consumes the touch, so the button keeps receiving the rest of the
            // gesture, including the release.
            return true;
        });


        // Recording is limited to 10 seconds
        timer.setOnChronometerTickListener(chronometer -> {
            // Elapsed time is measured from the chronometer's base, which release, setClear and
            // onStop reset to now. When elapsed time reaches 10,000 ms the take is finished and
            // the base is reset and the chronometer is stopped.
            if ((SystemClock.elapsedRealtime() - chronometer.getBase()) >= 10 * 1000) {
                // The cap is checked once per tick, so it fires at the first tick at or after 10
                // s. For example, with the base reset at 5,000 ms, a tick at 15,000 ms gives
                // 10,000 and ends the take.
                mCapped = true;
                timer.stop();
                mOnRecordListener.onRecordFinished();
                timer.setBase(SystemClock.elapsedRealtime());
                mBtnRecord.setAlpha(1f);
            }
        });
    }

    public void setClear() {
            timer.setBase(SystemClock.elapsedRealtime());
            timer.stop();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is forced to the screen width in pixels while the height already in the window
        // attributes is kept; the fully transparent colour replaces the window's background.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @OnClick({R.id.tv_cancel, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                setClear();
                dismiss();
                if (mOnRecordListener != null) {
                    mOnRecordListener.onCancel();
                }
                break;

            default:
                break;
        }
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }





    @Override
    public void onStop() {
        super.onStop();
        timer.setBase(SystemClock.elapsedRealtime());
        timer.stop();

    }




    public interface OnRecordListener {
        void onCancel();

        void onRecording();

        void onRecordFinished();
    }
}
