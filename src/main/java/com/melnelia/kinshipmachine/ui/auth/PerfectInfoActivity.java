/*
 * Completes a profile by collecting an avatar and a name, while sex, birthday and location arrive
 * in the launch bundle. An avatar is picked through camera or album with cropping, uploaded in
 * onActivityResult, and its returned URL kept in mAvatar to be sent with the form; the avatar is
 * optional. The tag from the bundle picks one of two flows: tag 1 uses the machine upload and the
 * perfectingMachine request, and any other value uses the user upload and perfecting. Both
 * requests send the same map of sex, birthDay, location, userName and, when set, avatar.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.PictureUtils;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.AuthApi;
import com.melnelia.kinshipmachine.dialog.UpdateInfoDialog;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.UploadUtil;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善头像昵称、设备信息
 */
public class PerfectInfoActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.btn_finish)
    BGButton mBtnFinish;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Created on the first avatar tap and reused afterwards.
     */
    private UpdateInfoDialog mAvatarDialog;
    private int mSex;
    private String mBirthDay;
    private String mLocation;
    private String mUserName;
    /**
     * Request code passed to both the camera and album pickers and checked in onActivityResult.
     */
    private static final int OPEN_CAMERA_OR_ALBUM = 100;
    /**
     * URL of the uploaded avatar, set by the upload callbacks; while it is null, the requests omit
     * the avatar key.
     */
    private String mAvatar;
    /**
     * Stays -1 only when no bundle arrives; a bundle without tag makes getInt return 0. Either
     * value leads to the user flow, and only 1 selects the machine flow.
     */
    private int tag = -1; // 1 - 设备编辑资料

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.perfect_info));
    }

    @Override
    protected String getPageName() {
        return "完善头像昵称";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_perfect_info;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Without a bundle, the location fields stay null and mSex stays 0, and they are still
        // sent as they are.
        if (bundle != null) {
            mSex = bundle.getInt("sex");
            mBirthDay = bundle.getString("birthDay");
            mLocation = bundle.getString("location");
            tag = bundle.getInt("tag");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_avatar, R.id.btn_finish, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The listener is set again on each show, replacing the previous one. The top
                // button opens the camera and the middle one the album, both with the 88 by 88
                // crop arguments and the same request code; the last button does nothing.
                if (mAvatarDialog == null) {
                    mAvatarDialog = new UpdateInfoDialog(context);
                }
                mAvatarDialog.show();
                mAvatarDialog.setButtonText(context.getResources().getString(R.string.take_photo),
                        context.getResources().getString(R.string.upload_from_album));
                mAvatarDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        PictureUtils.openCameraWithCropRatio(context, 88, 88, OPEN_CAMERA_OR_ALBUM);
                    }

                    @Override
                    public void onMiddle() {
                        //相册
                        PictureUtils.openAluamOneWithCropRatio(context, 88, 88, OPEN_CAMERA_OR_ALBUM);
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                break;
            case R.id.btn_finish:
                // Only the name is checked; the bundle fields are sent unchecked, and tag decides
                // which request runs.
                mUserName = mEtName.getText().toString();
                if (CheckUtil.isNull(mUserName)) {
                    showMessage(getString(R.string.name_can_not_be_empty));
                    return;
                }
                if (tag == 1) {
                    perfectMachineInfo();
                } else {
                    perfectInfo();
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
        }
    }

    //机器版完善设备信息&&图文信息
    private void perfectMachineInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("sex", mSex);
        map.put("birthDay", mBirthDay);
        map.put("location", mLocation);
        map.put("userName", mUserName);
        // The avatar is added only after a successful upload has set mAvatar, so submitting
        // without a photo sends no avatar key.
        if (!CheckUtil.isNull(mAvatar)) {
            LogUtil.e("MinKin - avatar", mAvatar);
            map.put("avatar", mAvatar);
        }
        showLoadingDialog();
        Http.http.createApi(AuthApi.class).perfectingMachine(map).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        // On success, PerfectInfoActivity, PerfectUserInfoActivity and
                        // CommonInputActivity instances are finished through AppManager, and then
                        // this instance too.
                        dismissLoadingDialog();
                        showMessage(getString(R.string.bind_succeed));
                        AppManager.get().finishActivity(PerfectInfoActivity.class);
                        AppManager.get().finishActivity(PerfectUserInfoActivity.class);
                        AppManager.get().finishActivity(CommonInputActivity.class);
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        // Machine-flow failures go to OfflineUtil.offline, while the user flow
                        // only shows the message.
                        OfflineUtil.offline(context, message, code);
                    }
                });
    }

    //用户端完善用户信息&&图文信息
    private void perfectInfo() {
        Map<String, Object> map = new HashMap<>();
        LogUtil.e("MinKin - sex", mSex);
        LogUtil.e("MinKin - birthDay", mBirthDay);
        LogUtil.e("MinKin - location", mLocation);
        LogUtil.e("MinKin - userName", mUserName);
        map.put("sex", mSex);
        map.put("birthDay", mBirthDay);
        map.put("location", mLocation);
        map.put("userName", mUserName);
        if (!CheckUtil.isNull(mAvatar)) {
            LogUtil.e("MinKin - avatar", mAvatar);
            map.put("avatar", mAvatar);
        }
        showLoadingDialog();
        Http.http.createApi(AuthApi.class).perfecting(map).compose(context.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoadingDialog();
                        // Marks the user as logged in and opens ScanActivity with the mFlag and
                        // from values shown; this screen is not finished, so back returns to it.
                        Hawk.put("is_login", true);
                        Bundle bundle = new Bundle();
                        bundle.putInt("mFlag", 5015);
                        bundle.putInt("from", 102);
                        startActivity(bundle, ScanActivity.class);
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        showMessage(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return early, leaving any earlier avatar in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == OPEN_CAMERA_OR_ALBUM) {
            // Only the first selected item is used, and its cropped path is uploaded; an empty cut
            // path stops here.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = selectList.get(0).getCutPath();
            if (CheckUtil.isNull(path))
                return;
            File file = new File(path);
            // The upload helper follows the same tag rule as the finish button.
            if (tag == 1) {
                //机器版的设备编辑页面完善资料
                uploadMachineAvatar(file.getPath());
            } else {
                uploadAvatar(file.getPath());
            }
        }
    }

    private void uploadMachineAvatar(String path) {
        // The callback takes the first returned entry as the avatar URL and shows it in the avatar
        // view; a null list leaves mAvatar unchanged.
        UploadUtil.uploadImgPath(context, path, (list) -> {
            if (list != null) {
                mAvatar = list.get(0);
                GlideUtil.load(mAvatar, mIvAvatar);
            }
        });
    }

    private void uploadAvatar(String path) {
        // Same as uploadMachineAvatar, but goes through UploadUtil.uploadPath for the user flow.
        UploadUtil.uploadPath(context, path, (list) -> {
            if (list != null) {
                mAvatar = list.get(0);
                GlideUtil.load(mAvatar, mIvAvatar);
            }
        });
    }
}
