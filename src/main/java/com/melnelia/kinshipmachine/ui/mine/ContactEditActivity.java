/*
 * Edits one contact received in the bundle under "Dto". The screen fills name, phone, the stored
 * clip URL (raw) and its length in seconds, then lets the user re-record, play the stored clip
 * with a countdown, save or delete. A recording flows from RecordDialog to AudioRecoderUtils to
 * RecordOverDialog. A clip over 10 s is discarded; otherwise its path waits in audioPath until
 * onSave uploads it and raw becomes the returned media URL. Confirm and delete call MineApi, then
 * post EventCenter 5013 and finish. initListener dereferences mAudioRecoderUtils, which init
 * creates, so the base class must call init first.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.RecordDialog;
import com.melnelia.kinshipmachine.dialog.RecordOverDialog;
import com.melnelia.kinshipmachine.dto.ContactListDto;
import com.melnelia.kinshipmachine.dto.MediaUploadDto;
import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.PlayAudioUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ContactEditActivity extends BaseActivity {


  @BindView(R.id.et_name)
  EditText mEtName;
  @BindView(R.id.et_phone)
  EditText mEtPhone;
  @BindView(R.id.tv_record_time)
  TextView mTvRecordTime;
  @BindView(R.id.btn_record)
  BGButton mBtnRecord;
  @BindView(R.id.btn_confirm)
  BGButton mBtnConfirm;

  @BindView(R.id.tv_content)
  TextView mTvContent;
  @BindView(R.id.btn_delete)
  BGButton mBtnDelete;
  @BindView(R.id.iv_play)
  ImageView mIvPlay;
  private RecordDialog mRecordDialog;
  private RecordOverDialog mRecordOverDialog;
  private AudioRecoderUtils mAudioRecoderUtils;
  /**
   * Local file of the last accepted recording. It is "" or null when there is none, which makes
   * onSave do nothing.
   */
  private String audioPath;
  private ContactListDto.ContactListBean bean;
  /**
   * Whole seconds. It is loaded from the contact, then overwritten by the recorder callbacks, and
   * sent with confirm.
   */
  private long duration;
  /**
   * URL of the contact's clip. Playback uses it, and a successful upload replaces it.
   */
  private String raw;
  /**
   * isStart is true while raw is playing, and it decides which branch a tap on iv_play takes.
   */
  private Boolean isOnload = false, isStart = false;
  private MyCountDownTimer timer = null;
  /**
   * Starts at the loaded duration and is decremented on each countdown tick.
   */
  long time;

  @Override
  protected String getPageName() {
    return "输入联系人";
  }

  @Override
  protected int getViewId() {
    return R.layout.activity_contact_edit;
  }

  @Override
  protected void onGetBundle(Bundle bundle) {
    // bean must be present, because init and every request read it without a null check.
    bean = (ContactListDto.ContactListBean) bundle.getSerializable("Dto");
  }

  @Override
  protected void initListener() {
    mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

      //录音中....db为声音分贝，time为录音时长
      @Override
      public void onUpdate(String path, double db, long time) {
        // Integer division truncates, so 10999 ms gives 10 s.
        duration = time / 1000;
      }

      //录音结束，path为保存路径
      @Override
      public void onStop(String path, long time) {
        duration = time / 1000;
        // The limit is strict. For example, 10500 ms gives 10 and the clip is kept, while 11200 ms
        // gives 11 and the clip is deleted.
        if (duration > 10) {
          showMessage(getString(R.string.voice_max_10));
          File file = new File(path);
          if (file.exists())
            file.delete();
          // Clearing the path makes a later onSave return without uploading.
          audioPath = "";
        } else {
          audioPath = path;

          if (!CheckUtil.isNull(path)) {
          }
        }

      }
    });
  }

  @Override
  protected void init(Bundle bundle) {
    mTvContent.setText(context.getResources().getString(R.string.edit));
    mEtName.setText(bean.getName());
    mEtPhone.setText(bean.getPhone());
    raw = bean.getRaw();
    duration = bean.getDuration();

    time = duration;
    //默认显示
    mTvRecordTime.setText(time + "s");
    // Created here, after the views are filled, and then used by initListener.
    mAudioRecoderUtils = new AudioRecoderUtils();
  }

  @OnClick({R.id.tv_back, R.id.btn_record, R.id.btn_confirm, R.id.btn_delete, R.id.iv_play})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        onBackPressed();
        break;
      case R.id.btn_record:
        // A new RecordDialog is made on each press, and its listener is set after show.
        mRecordDialog = new RecordDialog(context);
        mRecordDialog.show();
        mRecordDialog.setOnRecordListener(new RecordDialog.OnRecordListener() {
          @Override
          public void onRecording() {
            mAudioRecoderUtils.startRecord();
          }

          @Override
          public void onRecordFinished() {
            mRecordDialog.dismiss();
            mAudioRecoderUtils.stopRecord();
            // The result dialog is built once and reused, and its listener is replaced on each
            // recording.
            if (mRecordOverDialog == null)
              mRecordOverDialog = new RecordOverDialog(context);
            mRecordOverDialog.show();
            mRecordOverDialog.setPhone(bean.getPhone());
            mRecordOverDialog.setRecordTime(duration);
            mRecordOverDialog.setOnRecordOverDialogListener(new RecordOverDialog.OnRecordOverDialogListener() {
              @Override
              public void onSave() {
                // Nothing is uploaded when the recording was discarded or deleted, and the dialog
                // stays open.
                if (CheckUtil.isNull(audioPath)) return;
                uploadFile(audioPath);
              }

              @Override
              public void onRecordAgain() {
                // Deletes the unsaved local file so the next recording starts clean.
                mRecordDialog.dismiss();
                if (!CheckUtil.isNull(audioPath)) {
                  File file = new File(audioPath);
                  if (file.exists()) {
                    LogUtil.e("Voice", "已删除");
                    file.delete();
                  }
                  audioPath = "";
                }
              }

              @Override
              public void onPlay() {
                // Plays the local file that was just recorded, not the stored raw URL.
                PlayAudioUtil.get().play(audioPath);
                LogUtil.e("Voice", "开始播放");
                mRecordOverDialog.setLoad(R.mipmap.d_ic_10);
              }
            });
          }

          @Override
          public void onCancel() {
            // Hides rather than dismisses, and discards any file already kept from this dialog.
            mRecordDialog.hide();
            if (!CheckUtil.isNull(audioPath)) {

              File file = new File(audioPath);
              if (file.exists())
                file.delete();
              audioPath = "";
            }

          }
        });
        break;
      case R.id.btn_confirm:
        confirmPhone();
        break;
      case R.id.btn_delete:
        deleteTel();
        break;
      case R.id.iv_play:
        // Each tap on iv_play toggles between starting and stopping playback of raw.
        if (!isStart) {
          // Created anew for each play, so its length follows the current duration: 5 s gives
          // 5000 ms, with a tick every 1000 ms.
          timer = new MyCountDownTimer(duration * 1000, 1000);
          mIvPlay.setImageResource(R.mipmap.d_ic_10);
          PlayAudioUtil.get().play(raw);
          isStart = true;

          // The countdown starts only once the player reports it is prepared, so the label tracks
          // the audio. With a duration of 0 no timer runs, and only another tap resets the icon.
          PlayAudioUtil.get().setPrepare(new PlayAudioUtil.onVoicePrepare() {
            @Override
            public void onPrepare() {
              if (duration != 0) {//时长不为0
                timer.start();//开始倒计时
              }
            }
          });

        } else {
          mIvPlay.setImageResource(R.mipmap.d_ic_11);
          PlayAudioUtil.get().release();
          // Calls onFinish directly to restore the label and icon and release the player, then
          // cancels the pending ticks.
          timer.onFinish();
          timer.cancel();
          isStart = false;
        }
        break;
    }
  }

  class MyCountDownTimer extends CountDownTimer {
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // Restores the label to the full clip length whether the timer ran out or playback was
      // stopped by hand.
      mTvRecordTime.setText(duration + "s");
      mIvPlay.setImageResource(R.mipmap.d_ic_11);
      PlayAudioUtil.get().release();
      isStart = false;
      timer.cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // The remaining time is truncated to whole seconds, so 4999 ms shows "4s".
      mTvRecordTime.setText(millisUntilFinished / 1000 + "s");
      time--;
    }
  }

  /**
   * Sends the file as a multipart part named "media" with its own file name. On success raw takes
   * the returned URL and both dialogs close. A null result only hides the loading dialog, and
   * failures are passed to OfflineUtil.
   */
  public void uploadFile(String path) {
    context.showLoadingDialog();
    File file = new File(path);
    RequestBody requestFile =
        RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part body =
        MultipartBody.Part.createFormData("media", file.getName(), requestFile);
    Http.http.createApi(MineApi.class)
        .mediaUpload(body)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<MediaUploadDto>() {
          @Override
          public void success(MediaUploadDto result) {
            context.dismissLoadingDialog();
            if (result != null) {
              raw = result.getMediaUrl();
              mRecordOverDialog.dismiss();
              mRecordDialog.dismiss();

            }
          }

          @Override
          public void fail(int code, String msg) {
            context.dismissLoadingDialog();
            OfflineUtil.dealOffline(context, msg, code);
          }
        });
  }


  /**
   * The phone number is required, and at least one of name or a recording must be present. For
   * example, an empty name with a stored raw passes, but an empty name with no raw is rejected.
   */
  private void confirmPhone() {
    if (CheckUtil.isNull(mEtPhone.getText().toString())) {
      showMessage(getString(R.string.please_input_phone_number));
      return;
    }

    if (CheckUtil.isNull(mEtName.getText().toString()) && CheckUtil.isNull(raw)) {
      showMessage(getString(R.string.please_input_name_or_record_the_name));
      return;
    }
    showLoadingDialog();

    Map<String, Object> map = new HashMap<>();
    map.put("phone", mEtPhone.getText().toString());
    map.put("name", mEtName.getText().toString());
    // A contact saved without a recording has no raw; Retrofit refuses a null field.
    map.put("rawUrl", raw == null ? "" : raw);
    // Sends the length in seconds, either from the contact or from the latest recording.
    map.put("duration", duration);
    map.put("contactId", bean.getContactId());
    Http.http.createApi(MineApi.class)
        .updatePhone(map)
        .compose(applySchedulers())
        .subscribe(new RequestCallBack<EmptyDto>() {
          @Override
          public void success(EmptyDto result) {
            dismissLoadingDialog();
            // Posts code 5013 on the default EventBus for subscribers elsewhere, then closes the
            // screen.
            EventBus.getDefault().post(new EventCenter(5013));
            finish();
          }

          @Override
          public void fail(int code, String msg) {
            dismissLoadingDialog();
            OfflineUtil.dealOffline(context, msg, code);
          }
        });
  }


  /**
   * Deletes by the contact's id. On success it posts the same 5013 event and closes the screen;
   * failures go to OfflineUtil.
   */
  private void deleteTel() {
    showLoadingDialog();

    Http.http.createApi(MineApi.class)
        .deletePhone(bean.getContactId())
        .compose(context.applySchedulers())
        .subscribe(new RequestCallBack<EmptyDto>() {
          @Override
          public void success(EmptyDto result) {
            dismissLoadingDialog();
            EventBus.getDefault().post(new EventCenter(5013));
            finish();
          }

          @Override
          public void fail(int code, String msg) {
            dismissLoadingDialog();
            OfflineUtil.dealOffline(context, msg, code);
          }
        });
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops playback and the countdown, so no tick touches the views after the activity is
    // destroyed.
    PlayAudioUtil.get().release();
    if (timer != null)
      timer.cancel();
    if (mRecordDialog != null)
      mRecordDialog.dismiss();
  }


}
