/*
 * Shows a device user's basic profile and lets the user change name, sex, birthday and avatar. The
 * profile comes from a MachineSettingDto.DeviceInfoBean passed in the bundle under "Dto". Sex and
 * birthday are chosen in dialogs and saved through API calls, and the text changes only after the
 * server reports success. The name comes back from CommonInputActivity through onActivityResult.
 * The avatar is shot or picked, cropped, shown and then uploaded. Each successful change, and
 * leaving through the on-screen back view, posts an event with code 5005 on the default EventBus.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.library.utils.PictureUtils;
import com.library.utils.glide.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.UpdateInfoDialog;
import com.melnelia.kinshipmachine.dialog.WheelPickerDialog;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.ui.auth.CommonInputActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.UploadUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasicInfoActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    /**
     * Two location views share the screen; init hides this one and shows mTvDist.
     */
    @BindView(R.id.tv_person_dist)
    TextView mTvPersonDist;
    @BindView(R.id.tv_basic_dist)
    TextView mTvDist;


    /**
     * Every dialog field is created on the first matching click and reused after that.
     */
    private WheelPickerDialog mWheelPickerDialog;
    private MachineSettingDto.DeviceInfoBean infoBean;
    /**
     * One bundle is reused across clicks, so keys put for one launch remain for the next.
     */
    private Bundle mBundle;
    private UpdateInfoDialog mAvatarDialog;
    private UpdateInfoDialog mSexDialog;
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * Holds the first file name returned by the last successful avatar upload; only uploadAvatar
     * sets it.
     */
    private String mAvatar;

    /**
     * Request codes that onActivityResult tells apart; 200 is also sent to CommonInputActivity as
     * the "flag" extra.
     */
    private final static int OPEN_CAMERA_OR_ALBUM = 100;
    private static final int REQUEST_CODE_UPDATE_NAME = 200;


    @Override
    protected int getViewId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getSerializable returns null when the key is absent, and init then leaves every profile
        // view as laid out.
        infoBean = (MachineSettingDto.DeviceInfoBean) bundle.getSerializable("Dto");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getResources().getString(R.string.basic_info));

        mTvPersonDist.setVisibility(View.GONE);
        mTvDist.setVisibility(View.VISIBLE);

        if (!CheckUtil.isNull(infoBean)) {
            GlideUtil.load(infoBean.getAvatar(), mIvAvatar);
            mTvName.setText(infoBean.getElderName());

            // Sex 0 is shown as male and 1 as female; any other value leaves the sex view
            // unchanged.
            switch (infoBean.getSex()) {
                case 0:
                    mTvSex.setText(getString(R.string.male));
                    break;
                case 1:
                    mTvSex.setText(getString(R.string.female));
                    break;
                default:
                    break;
            }

            mTvBirthday.setText(infoBean.getBirthday());
            mTvPhoneNumber.setText(infoBean.getPhone());
            mTvDist.setText(infoBean.getLocation());
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.rl_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_avatar})
    public void onViewClicked(View view) {
        // Created on the first click of any kind, including a back click that never uses it.
        if (mBundle == null) {
            mBundle = new Bundle();
        }

        switch (view.getId()) {
            case R.id.tv_back:
                // Posting 5005 before leaving lets subscribers pick up changes made on this
                // screen.
                EventBus.getDefault().post(new EventCenter(5005));
                onBackPressed();
                break;
            case R.id.rl_name:
                mBundle.putInt("flag", REQUEST_CODE_UPDATE_NAME);
                // The edited name returns in onActivityResult under the same request code.
                startForResult(mBundle, REQUEST_CODE_UPDATE_NAME, CommonInputActivity.class);
                break;
            case R.id.rl_sex:
                if (mSexDialog == null) {
                    mSexDialog = new UpdateInfoDialog(context);
                }
                mSexDialog.show();
                // Button labels are set after show on every open; onTop sends 0 and onMiddle sends
                // 1, matching the mapping in init, and onEnd does nothing.
                mSexDialog.setButtonText(getResources().getString(R.string.male), getResources().getString(R.string.female));
                mSexDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        updateSex(0);
                    }

                    @Override
                    public void onMiddle() {
                        updateSex(1);
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                break;
            case R.id.rl_birthday:
                if (mWheelPickerDialog == null) {
                    mWheelPickerDialog = new WheelPickerDialog(context);
                }
                mWheelPickerDialog.show();
                // The picker returns two forms of the date: birthdayTime is sent to the server and
                // birthday is what gets displayed.
                mWheelPickerDialog.setCallback(new WheelPickerDialog.Callback() {
                    @Override
                    public void onReturnDate(String birthday, String birthdayTime) {
                        updateBirthDay(birthday, birthdayTime);
                    }
                });
                break;
            case R.id.rl_avatar:
                if (mAvatarDialog == null) {
                    mAvatarDialog = new UpdateInfoDialog(context);
                }
                mAvatarDialog.show();
                mAvatarDialog.setButtonText(context.getResources().getString(R.string.take_photo), context.getResources().getString(R.string.upload_from_album));
                // Both choices use request code 100 and an 88 by 88 crop ratio, so
                // onActivityResult handles camera and album results in one branch.
                mAvatarDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        //打开相机直接裁剪
                        PictureUtils.openCameraWithCropRatio(context, 88, 88, OPEN_CAMERA_OR_ALBUM);
                    }

                    @Override
                    public void onMiddle() {
                        //直接选择一张图裁剪
                        PictureUtils.openAluamOneWithCropRatio(context, 88, 88, OPEN_CAMERA_OR_ALBUM);
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                break;

            default:
                break;
        }
    }

    private void updateSex(final int sex) {
        showLoadingDialog();
        // sex is final so the callback can read it; the view changes only on success, so a failed
        // request leaves the old text shown.
        api.updateSex(sex)
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoadingDialog();
                        if (sex == 0) {
                            mTvSex.setText(getResources().getString(R.string.male));
                        } else if (sex == 1) {
                            mTvSex.setText(getResources().getString(R.string.female));
                        }
                        EventBus.getDefault().post(new EventCenter(5005));
                    }

                    @Override
                    public void fail(int error, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, error);
                    }
                });
    }

    private void updateBirthDay(final String birthday, final String birthdayTime) {
        showLoadingDialog();
        // Only birthdayTime goes to the server; the display string is held for the success
        // callback.
        api.updateBirthDay(birthdayTime)
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoadingDialog();
                        mTvBirthday.setText(birthday);

                        EventBus.getDefault().post(new EventCenter(5005));

                    }

                    @Override
                    public void fail(int error, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so neither the avatar nor the name changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case OPEN_CAMERA_OR_ALBUM:
                // Only the first item's cropped path is used, and it is shown from local storage
                // at once, before the upload finishes.
                List<LocalMedia> localPic = PictureSelector.obtainMultipleResult(data);
                //裁剪后的图片
                String path = localPic.get(0).getCutPath();
                GlideUtil.load(path, mIvAvatar);
                // The upload starts only for a path that CheckUtil.isNull accepts.
                if (!CheckUtil.isNull(path)) {
                    File file = new File(path);
                    uploadAvatar(file.getPath());
                }
                break;
            case REQUEST_CODE_UPDATE_NAME:
                // The returned name is only displayed here; when the "username" extra is rejected
                // by CheckUtil.isNull, the current name stays.
                if (data != null) {
                    String name = data.getStringExtra("username");
                    if (!CheckUtil.isNull(name)) {
                        mTvName.setText(name);
                    }
                }
                break;
        }
    }

    private void uploadAvatar(String path) {
        UploadUtil.uploadImgPath(context, path, new UploadUtil.UploadCallback() {
            @Override
            public void complete(List<String> fileNameList) {
                // A null list leaves the local preview in place; otherwise the first returned name
                // is stored, loaded into the avatar view and announced with code 5005.
                if (fileNameList != null) {
                    mAvatar = fileNameList.get(0);
                    GlideUtil.load(mAvatar, mIvAvatar);
                    EventBus.getDefault().post(new EventCenter(5005));
                }
            }
        });
    }

    @Override
    protected String getPageName() {
        return "基本信息";
    }
}
