/*
 * Screen for adding a contact phone number, where the name can be typed, taken from the device
 * contacts, or recorded as a short voice clip. Picking a contact first requests permissions, then
 * opens the system picker, and onActivityResult fills the name and phone fields. Recording runs
 * through RecordDialog and AudioRecoderUtils, whose callbacks keep audioPath and duration. Saving
 * in RecordOverDialog uploads the clip, and the returned URL lands in rawUrl. addPhone then sends
 * the phone with a name and/or rawUrl plus duration, and on success deletes the local clip and
 * closes the screen.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.RecordDialog;
import com.melnelia.kinshipmachine.dialog.RecordOverDialog;
import com.melnelia.kinshipmachine.dto.MediaUploadDto;
import com.melnelia.kinshipmachine.utils.AudioRecoderUtils;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.PlayAudioUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加联系人界面
 */

public class AddPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_contact)
    ImageView mIvContact;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_record_name)
    TextView mTvRecordName;
    @BindView(R.id.ll_record_name)
    LinearLayout mLlRecordName;
    @BindView(R.id.btn_add)
    BGButton mBtnAdd;

    /**
     * API client created together with the activity object, before init runs.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    /**
     * Path of the latest recording, or empty after that file has been deleted.
     */
    private String audioPath;
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Length of the current recording in whole seconds, updated while recording and again when it
     * stops.
     */
    private long duration;

    private RecordDialog dialog;
    private RecordOverDialog mRecordOverDialog;
    /**
     * Server URL of the uploaded clip; it stays null until an upload succeeds, and addPhone
     * accepts it in place of a typed name.
     */
    private String rawUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.add_phone_number));
        mAudioRecoderUtils = new AudioRecoderUtils();
        dialog = new RecordDialog(context);
    }

    @Override
    protected void initListener() {
        mIvContact.setOnClickListener(v -> {
            // 读取通讯录的权限申请
            RxPermissions permissions = new RxPermissions(AddPhoneActivity.this);
            // Both permissions are asked for at once, and the single result is true only when all
            // are granted, so refusing the microphone also blocks the contact picker.
            permissions.request(Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO)
                    .subscribe(granted -> {
                        if (granted) {
                            Uri uri = ContactsContract.Contacts.CONTENT_URI;
                            //跳转到联系人界面
                            Intent intent = new Intent(Intent.ACTION_PICK, uri);
                            // Request code 0 is matched in onActivityResult.
                            startActivityForResult(intent, 0);
                        } else {
                            showMessage(getString(R.string.granted_permission));
                        }
                    });
        });

        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            /**
             * 录音中....time为录音时长ms
             */
            @Override
            public void onUpdate(String db, double maxAmplitude, long time) {
                // Integer division truncates, e.g. 2500 ms becomes 2 seconds.
                duration = time / 1000;
            }

            /**
             * 停止录音
             */
            @Override
            public void onStop(String filePath, long time) {
                audioPath = filePath;
                duration = time / 1000;
                // Clips over 10 whole seconds are rejected and their file removed; 10999 ms still
                // counts as 10 and is kept, while 11000 ms is dropped.
                if (duration > 10) {
                    showMessage(getString(R.string.voice_max_10));
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    audioPath = "";
                } else {
                    audioPath = filePath;
                    if (CheckUtil.isNull(filePath)) {
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so nothing is read.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 0) {
            String[] contacts = getPhoneContacts(data.getData());
            if (contacts != null) {
                mEtName.setText(contacts[0]);
                // Dashes and spaces are stripped, e.g. "138-1234 5678" becomes "13812345678"; a
                // contact without a number leaves the phone field as it was.
                if (contacts[1] != null) {
                    String phone = contacts[1].replace("-", "")
                            .replace(" ", "").replace("  ", "");
                    mEtPhone.setText(phone);
                }
            }
        }
    }

    /**
     * Returns a two-element array of the picked contact's display name and first phone number, or
     * null when the query gives no cursor. The number stays null if the contact has none. Only the
     * first row of the picked URI is read, and its _ID selects the matching phone rows.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers sit in a separate table, so a second query filters it by the contact
            // id taken from the first cursor.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + "=" + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    @OnClick({R.id.ll_record_name, R.id.btn_add, R.id.tv_back, 2131296628})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_record_name:
                // The record listener is set again on each click, replacing the earlier one.
                dialog.show();
                dialog.setOnRecordListener(new RecordDialog.OnRecordListener() {
                    @Override
                    public void onRecording() {
                        mAudioRecoderUtils.startRecord();
                    }

                    @Override
                    public void onRecordFinished() {
                        dialog.setClear();
                        // Under one whole second, i.e. less than 1000 ms recorded, the recording
                        // is cancelled and the dialog stays open for another try.
                        if (duration < 1) {
                            showMessage(getString(R.string.voice_min_1));
                            mAudioRecoderUtils.cancelRecord();
                        } else {
                            dialog.dismiss();
                            mAudioRecoderUtils.stopRecord();
                            // The follow-up dialog is created once and reused; its listener is
                            // replaced each time a recording finishes.
                            if (mRecordOverDialog == null) {
                                mRecordOverDialog = new RecordOverDialog(context);
                            }
                            mRecordOverDialog.show();

                            mRecordOverDialog.setPhone(mEtPhone.getText().toString());
                            mRecordOverDialog.setRecordTime(duration);
                            mRecordOverDialog.setOnRecordOverDialogListener(new RecordOverDialog.OnRecordOverDialogListener() {
                                @Override
                                public void onSave() {

                                    dialog.setClear();
                                    // Nothing is uploaded when no clip path is held, e.g. after an
                                    // over-long clip was deleted.
                                    if (CheckUtil.isNull(audioPath)) {
                                        return;
                                    }
                                    // 在保存的时候上传 语音文件到服务器
                                    uploadFile(audioPath);
                                }

                                @Override
                                public void onRecordAgain() {
                                    dialog.setClear();
                                    // The discarded clip is deleted before the record dialog is
                                    // shown again.
                                    if (!CheckUtil.isNull(audioPath)) {
                                        File file = new File(audioPath);

                                        if (file.exists()) {
                                            file.delete();
                                        }
                                        audioPath = "";
                                    }
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onPlay() {
                                    mRecordOverDialog.setLoad(R.mipmap.d_ic_10);
                                    // Playback reads the local file, so it works before any
                                    // upload.
                                    PlayAudioUtil.get().play(audioPath);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.setClear();
                        // Cancelling deletes any clip kept from an earlier recording.
                        if (!CheckUtil.isNull(audioPath)) {
                            File file = new File(audioPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            audioPath = "";
                        }
                    }
                });
                break;
            case R.id.btn_add:
                addPhone();
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 添加联系人
     */
    private void addPhone() {
        // A phone number is required, plus either a typed name or an uploaded clip URL; a
        // recording that was never saved does not count.
        if (CheckUtil.isNull(mEtPhone.getText().toString())) {
            showMessage(getString(R.string.please_input_phone_number));
            return;
        }
        if (CheckUtil.isNull(mEtName.getText().toString()) && CheckUtil.isNull(rawUrl)) {
            showMessage(getString(R.string.please_input_name_or_record_the_name));
            return;
        }
        // The loading dialog is dismissed in both the success and the fail callback.
        showLoadingDialog();

        Map<String, Object> params = new HashMap<>();
        params.put("phone", mEtPhone.getText().toString());

        if (!CheckUtil.isNull(mEtName.getText().toString())) {
            params.put("name", mEtName.getText().toString());
        }

        // Duration is sent only together with a clip URL and holds the length, in seconds, of the
        // most recent recording.
        if (!CheckUtil.isNull(rawUrl)) {
            params.put("rawUrl", rawUrl);
            params.put("duration", duration);
        }

        mineApi.savePhone(params).compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto response) {
                        dismissLoadingDialog();
                        // Posts an EventCenter event on the default EventBus before the local clip
                        // is removed and the screen closes.
                        EventBus.getDefault().post(new EventCenter(5013));
                        if (!CheckUtil.isNull(audioPath)) {
                            File file = new File(audioPath);

                            if (file.exists()) {
                                file.delete();
                            }
                            audioPath = "";
                        }
                        dialog.setClear();
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        dismissLoadingDialog();
                        // Errors go to OfflineUtil.dealOffline with their code and message, and
                        // the form stays open for another attempt.
                        OfflineUtil.dealOffline(context, errorMsg, errorCode);
                    }
                });
    }


    /**
     * 上传语音文件到服务器上 返回一个url
     */
    public void uploadFile(String audioPath) {
        // Sends the file as a multipart part named media. On success it stores the returned URL in
        // rawUrl and closes the record dialog; a null response leaves rawUrl as it was. The
        // loading state is shown through context.
        context.showLoadingDialog();
        File file = new File(audioPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part 的partName是用media
        MultipartBody.Part body = MultipartBody.Part.createFormData("media", file.getName(), requestFile);
        mineApi.mediaUpload(body).compose(applySchedulers()).subscribe(new RequestCallBack<MediaUploadDto>() {
            @Override
            public void success(MediaUploadDto response) {
                context.dismissLoadingDialog();
                if (response != null) {
                    rawUrl = response.getMediaUrl();
                    dialog.dismiss();
                }
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                context.dismissLoadingDialog();
                OfflineUtil.dealOffline(context, errorMsg, errorCode);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "添加联系人";
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_phone;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and dismisses both dialogs, so no dialog window outlives the
        // activity.
        PlayAudioUtil.get().release();
        if (dialog != null) {
            dialog.dismiss();
            dialog.setClear();
        }
        if (mRecordOverDialog != null) {
            mRecordOverDialog.dismiss();
        }
    }
}
