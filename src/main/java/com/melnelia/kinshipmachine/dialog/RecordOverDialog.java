/*
 * Post-recording dialog that shows a phone number and a take length in seconds, and lets the user
 * play, save, record again or cancel. Playing asks the listener to start audio, then runs a
 * MyCountDownTimer over the stored duration that counts the shown seconds down. The countdown's
 * onFinish restores the label and image and releases PlayAudioUtil. Each of the three exit views
 * calls stopPlayback before dismiss, so a running countdown ends and the audio is released.
 */
package com.melnelia.kinshipmachine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.utils.PlayAudioUtil;

public class RecordOverDialog extends Dialog {
    public OnRecordOverDialogListener mOnRecordOverDialogListener;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_record_time)
    TextView mTvRecordTime;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.btn_record_again)
    Button mBtnRecordAgain;

    /**
     * Take length in whole seconds as given to setRecordTime; both the play countdown and the
     * label reset use it.
     */
    private long duration;
    private long temp;
    /**
     * Holds the current countdown; it is replaced on each play and read by stopPlayback.
     */
    private MyCountDownTimer timer = null;

    public RecordOverDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_record_over);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setPhone(String phone) {
        mTvPhone.setText(phone);
    }

    public void setRecordTime(long time) {
        this.duration = time;
        mTvRecordTime.setText(time + "s");
    }

    public void setLoad(int rId) {
        mIvPlay.setImageResource(rId);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.iv_play, R.id.btn_record_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                stopPlayback();
                dismiss();
                break;
            case R.id.tv_save:
                if (mOnRecordOverDialogListener != null) mOnRecordOverDialogListener.onSave();

                stopPlayback();
                dismiss();
                break;
            case R.id.iv_play:

                if (mOnRecordOverDialogListener != null) {
                    mOnRecordOverDialogListener.onPlay();
                    // A previous countdown is cancelled first so only one updates the views; with
                    // no listener set, play does nothing.
                    if (timer != null) timer.cancel();
                    // The interval is one second, so a duration of 5 gives a 5,000 ms countdown
                    // that ticks about once a second.
                    timer = new MyCountDownTimer(1000 * duration, 1000);
                    timer.start();
                }
                break;
            case R.id.btn_record_again:
                stopPlayback();
                if (mOnRecordOverDialogListener != null) mOnRecordOverDialogListener.onRecordAgain();
                dismiss();
                break;
        }
    }

    private void stopPlayback() {
        if (timer != null) {
            // onFinish is called directly to reset the label and image and release the player,
            // because CountDownTimer.cancel does not run it.
            timer.onFinish();
            timer.cancel();
        }
    }

    public void setOnRecordOverDialogListener(OnRecordOverDialogListener onRecordOverDialogListener) {
        mOnRecordOverDialogListener = onRecordOverDialogListener;
    }


    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            mIvPlay.setImageResource(R.mipmap.d_ic_10);
            // Shows the remaining whole seconds by integer division; with 4,300 ms left it shows
            // 4s.
            mTvRecordTime.setText(l / 1000 + "s");

        }

        @Override
        public void onFinish() {
            mTvRecordTime.setText(duration + "s");
            mIvPlay.setImageResource(R.mipmap.d_ic_11);
            PlayAudioUtil.get().release();
            // Here timer is the dialog's field, the countdown currently in use.
            timer.cancel();
        }
    }

    public interface OnRecordOverDialogListener {
        void onPlay();

        void onRecordAgain();

        void onSave();
    }
}
