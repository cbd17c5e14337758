/*
 * Shows a just-recorded clip with its length, lets the user play or pause it, and on confirm moves
 * on to TimedSettingActivity. The screen receives audioPath, duration, id and type through
 * onGetBundle. With type 1 it forwards the local path as rawUrl without uploading. Otherwise it
 * uploads the file as multipart and forwards the server's media URL. Playback runs through the
 * static MediaManger, which onPause pauses and onDestroy releases. When TimedSettingActivity
 * returns RESULT_OK under this screen's request code, the screen closes through finishResult.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dto.MediaUploadDto;
import com.melnelia.kinshipmachine.utils.MediaManger;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RecordingResultActivity extends BaseActivity {
    /**
     * Request code for TimedSettingActivity. Both confirm paths use it, and onActivityResult
     * matches on it.
     */
    private final int RESULT_CODE = 1001;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.tv_recording_again)
    TextView tvRecordingAgain;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String audioPath;
    private String duration;
    private String rawUrl;
    private String id;
    private int type = 0;
    private MineApi mineApi;

    public RecordingResultActivity() {
        // The API proxy is built in the constructor from the shared Http.http instance, so it
        // exists before any lifecycle callback runs.
        mineApi = Http.http.createApi(MineApi.class);
    }

    @Override
    protected void onGetBundle(Bundle extras) {
        audioPath = extras.getString("audioPath");
        duration = extras.getString("duration");
        // An absent id becomes an empty string, so later CheckUtil.isNull checks decide whether it
        // is passed on.
        this.id = extras.getString("id", "");
        type = extras.getInt("type", 0);
        // Type 1 only relabels the "record again" button as back; tapping it still just finishes
        // this screen.
        if (type == 1) {
            tvRecordingAgain.setText(getString(R.string.back));
        }
    }

    public static void startRecordingResult(BaseActivity context, Bundle bundle) {
        context.startActivity(bundle, RecordingResultActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_recording_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.record_tip));
        // duration arrives as a string of whole seconds, so "7" is shown as "7s".
        mTvTime.setText(duration + "s");
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.rl_audio, R.id.tv_back, R.id.tv_recording_again, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_audio:
                // Three states are handled here. If the clip is playing, it is paused. If it is
                // paused, it resumes. Otherwise a fresh playback of audioPath starts. Icon d_ic_10
                // is shown while sound plays and d_ic_11 while it does not.
                if (MediaManger.isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.d_ic_11);
                    MediaManger.pause();
                } else {
                    ivPlay.setImageResource(R.mipmap.d_ic_10);
                    if (MediaManger.isPause()) {
                        MediaManger.start();
                    } else {
                        MediaManger.playSound(audioPath, new MediaManger.CallBack() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Restores the idle icon when the clip finishes by itself.
                                ivPlay.setImageResource(R.mipmap.d_ic_11);
                            }

                            @Override
                            public void onBufferingUpdate(MediaPlayer mp, int percent) {

                            }

                            @Override
                            public void onPrepared(MediaPlayer mp) {

                            }
                        });
                    }
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_recording_again:
                finish();
                break;
            case R.id.tv_confirm:
                // Type 1 skips the upload and passes the local file path under the rawUrl key. id
                // is put here even when it is empty.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("rawUrl", audioPath);
                    bundle.putString("duration", duration);
                    bundle.putString("id", id);
                    startForResult(bundle, RESULT_CODE, TimedSettingActivity.class);
                } else {
                    uploadFile(audioPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the file at the given path as a multipart part named "media" and sends it, with
     * threading set by applySchedulers. On success with a non-null response, rawUrl is stored and
     * TimedSettingActivity is opened with the returned media URL and the duration. A null response
     * only dismisses the loading dialog. On failure the error is handed to
     * OfflineUtil.dealOffline.
     */
    public void uploadFile(String url) {
        showLoadingDialog();
        File file = new File(url);
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestBody = MultipartBody.Part.createFormData("media", file.getName(), photoRequestBody);
        mineApi.mediaUpload(requestBody).compose(applySchedulers()).subscribe(new RequestCallBack<MediaUploadDto>() {
            @Override
            public void success(MediaUploadDto object) {
                dismissLoadingDialog();
                if (object != null) {
                    rawUrl = object.getMediaUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("rawUrl", object.getMediaUrl());
                    bundle.putString("duration", duration);
                    // Unlike the type 1 path, id is added here only when it is non-empty.
                    if (!CheckUtil.isNull(id)) {
                        bundle.putString("id", id);
                    }
                    startForResult(bundle, RESULT_CODE, TimedSettingActivity.class);
                }
            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, message, errorCode);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves this screen open, so the user can confirm again.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case RESULT_CODE:
                finishResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "录制提醒录音";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing on leave keeps sound from playing in the background. The icon is reset so it
        // matches the paused state.
        MediaManger.pause();
        ivPlay.setImageResource(R.mipmap.d_ic_11);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player when the screen is destroyed.
        MediaManger.release();
    }
}
