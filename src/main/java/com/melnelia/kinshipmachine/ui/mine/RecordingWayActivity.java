/*
 * Entry screen for a recorded reminder. Holding the record button starts AudioRecoderUtils and an
 * animated dialog, and releasing it stops both. The recorder's onStop callback then checks the
 * length. A clip of 1 to 15 seconds opens RecordingResultActivity with its path, its duration in
 * seconds and any id; other clips are deleted. The input icon opens InputRecordingContentActivity
 * instead. A RESULT_OK from either child under request code 1001 closes this screen.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dialog.RecordAudioAnimDialog;
import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;

import java.io.File;

public class RecordingWayActivity extends BaseActivity {
    private final int RESULT_CODE = 1001;
    @BindView(R.id.iv_input)
    ImageView mIvInput;
    @BindView(R.id.iv_record)
    ImageView mIvRecord;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private AudioRecoderUtils mAudioRecoderUtils;
    private RecordAudioAnimDialog recordAudioAnimDialog;
    /**
     * Pixel allowance above and below the record button that wantCancel still accepts.
     */
    private static final int DISTANCE_Y_CACEL = 50;
    private long recordLength = 0;
    private String audioPath;
    private String id;

    public static void startWay(BaseActivity context, Bundle bundle) {
        context.startActivity(bundle, RecordingWayActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recording_way;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.record_tip));
        mAudioRecoderUtils = new AudioRecoderUtils();
        recordAudioAnimDialog = new RecordAudioAnimDialog(context);
    }

    @Override
    protected void initListener() {
        // Both callbacks report time in milliseconds, and integer division turns it into whole
        // seconds.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(String path, double db, long time) {
                // 14999 ms gives 14 and 15000 ms gives 15. So once a full 15 seconds is reached,
                // recording is stopped automatically with a message.
                recordLength = time / 1000;
                if (recordLength > 14) {
                    showMessage(getString(R.string.voice_max_15));
                    recordAudioAnimDialog.dismissDialog();
                    mAudioRecoderUtils.stopRecord();
                }
            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath, long time) {
                LogUtil.e("sadfa", "onStop");
                recordLength = time / 1000;
                // Clips over 15 seconds are deleted without a message, and audioPath is cleared.
                if (recordLength > 15) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    audioPath = "";
                } else if (recordLength < 1) {
                    showMessage(getString(R.string.record_too_short));
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    audioPath = "";
                } else {
                    audioPath = filePath;
                    if (CheckUtil.isNull(audioPath)) {
                        return;
                    }
                    mAudioRecoderUtils.stopRecord();
                    recordAudioAnimDialog.dismissDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("audioPath", audioPath);
                    // Duration is passed as a whole-second string; a recording of 7400 ms gives
                    // "7".
                    bundle.putString("duration", recordLength + "");
                    if (!CheckUtil.isNull(id)) {
                        bundle.putString("id", id);
                    }
                    startForResult(bundle, RESULT_CODE, RecordingResultActivity.class);
                }
            }
        });
        mIvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Coordinates are relative to the button, so negative or oversized values mean the
                // finger has left it.
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LogUtil.e("dfdasfd", "按下");
                        // Recording starts on finger down. Release or cancel stops it, and the
                        // onStop callback decides what happens next.
                        mAudioRecoderUtils.startRecord();
                        recordAudioAnimDialog.showRecordingDialog();
                        recordAudioAnimDialog.startCount();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        wantCancel(x, y);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture is treated like lifting the finger, so the recording is
                    // stopped either way.
                    case MotionEvent.ACTION_UP:
                        LogUtil.e("dfdasfd", "抬起");
                        mAudioRecoderUtils.stopRecord();
                        recordAudioAnimDialog.dismissDialog();
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's bound click
                // listener still receives it.
                return false;
            }
        });
    }

    /**
     * 手指滑动,判断是否要取消
     */
    private boolean wantCancel(int x, int y) {
        LogUtil.e("adsfafdasdfa", "width:" + mIvRecord.getWidth() + "   height:" + mIvRecord.getHeight());
        // 超过按钮的宽度
        if (x < 0 || x > mIvRecord.getWidth()) {
            return true;
        }
        // 超过按钮的高度
        if (y < -DISTANCE_Y_CACEL || y > mIvRecord.getHeight() + DISTANCE_Y_CACEL) {
            return true;
        }
        return false;
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        // An absent id becomes an empty string; the click and record paths check it with
        // CheckUtil.isNull.
        this.id = extras.getString("id", "");
        Log.e("way", id + "");
    }

    @OnClick({R.id.iv_input, R.id.tv_back, R.id.iv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_input:
                // With an id, this screen finishes right after opening the input screen, so only
                // the no-id path waits for a result here.
                if (!CheckUtil.isNull(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    startForResult(bundle, RESULT_CODE, InputRecordingContentActivity.class);
                    finish();
                } else {
                    startForResult(null, RESULT_CODE, InputRecordingContentActivity.class);
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either the result screen or the input screen, both under 1001, closes
        // this screen.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case RESULT_CODE:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "录制提醒(输入、长按录音)";
    }
}
