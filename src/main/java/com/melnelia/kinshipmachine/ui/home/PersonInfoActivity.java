/*
 * Shows and edits a user's profile: avatar, name, sex, birthday and location, with the phone shown
 * read-only. onGetBundle takes a serialized MeDto and init fills the views from it. Each row opens
 * a dialog or an input screen, and the choice is sent through PersonCenterApi; the label changes
 * only after the request succeeds. Avatar crops come back through onActivityResult, are uploaded
 * with UploadUtil and shown from the returned URL, while the new name is read from
 * CommonInputActivity's result; leaving via back posts an EventBus event.
 */
package com.melnelia.kinshipmachine.ui.home;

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
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dialog.AddressDialog;
import com.melnelia.kinshipmachine.dialog.UpdateInfoDialog;
import com.melnelia.kinshipmachine.dialog.WheelPickerDialog;
import com.melnelia.kinshipmachine.dto.MeDto;
import com.melnelia.kinshipmachine.ui.auth.CommonInputActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.UploadUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity {
    /**
     * Shared by the camera and album pickers, so onActivityResult handles both results the same
     * way.
     */
    private static final int OPEN_CAMERA_OR_ALBUM = 100;
    /**
     * Request code for CommonInputActivity, whose result carries the new name under "username".
     */
    private static final int REQUEST_CODE_UPDATE_NAME = 200;

    @BindView(R.id.tv_person_dist)
    TextView mTvDist;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_basic_dist)
    TextView mTvBasicDist;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    /**
     * Created in the constructor, so it exists before any lifecycle callback runs.
     */
    private PersonCenterApi mApi;
    /**
     * These dialogs are built on first use and reused on later clicks.
     */
    private UpdateInfoDialog mAvatarDialog;
    private UpdateInfoDialog mSexDialog;
    private WheelPickerDialog mWheelPickerDialog;
    private AddressDialog mAddressDialog;
    /**
     * Null when the bundle lacks "MeDto"; initUserInfo then leaves the views as the layout set
     * them.
     */
    private MeDto mDto;
    /**
     * Shared by every click; only the name row puts a value in it.
     */
    private Bundle mBundle;


    public PersonInfoActivity() {
        mApi = Http.http.createApi(PersonCenterApi.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_basic_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getResources().getString(R.string.person_info));
        // This screen shows the district in tv_person_dist and hides the basic-info district view.
        mTvBasicDist.setVisibility(View.GONE);
        mTvDist.setVisibility(View.VISIBLE);
        initUserInfo();
    }

    private void initUserInfo() {
        if (mDto != null) {
            GlideUtil.load(mDto.getUserInfo().getAvatar(), mIvAvatar);

            mTvName.setText(mDto.getUserInfo().getUserName());

            // Sex code 0 maps to male and 1 to female, the same mapping updateSex uses; any other
            // code leaves the label as it was.
            if (mDto.getUserInfo().getSex() == 0) {
                mTvSex.setText(getString(R.string.male));
            } else if (mDto.getUserInfo().getSex() == 1) {
                mTvSex.setText(getString(R.string.female));
            }
            mTvBirthday.setText(mDto.getUserInfo().getBirthday());
            String address = mDto.getUserInfo().getLocation();
            // Only the part before the first double tab is shown, e.g. "A\t\tB" shows "A"; a
            // string without the separator splits into one element, the whole string.
            String[] split = address.split("\t\t");
            String addr = address;
            if (split.length > 0) {
                addr = split[0];
            }
            mTvDist.setText(addr);
            mTvPhoneNumber.setText(mDto.getUserInfo().getPhone());
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mDto = (MeDto) bundle.getSerializable("MeDto");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.rl_avatar, R.id.rl_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_dist})
    public void onViewClicked(View view) {
        // Built once and reused, so the "flag" put for the name row stays in it.
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.rl_avatar:
                if (mAvatarDialog == null) {
                    mAvatarDialog = new UpdateInfoDialog(context);
                }
                // The listener is set anew on each click and replaces the one from the previous
                // click.
                mAvatarDialog.show();
                mAvatarDialog.setButtonText(context.getResources().getString(R.string.take_photo), context.getResources().getString(R.string.upload_from_album));
                mAvatarDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        // Both pickers crop to an 88 by 88 ratio and report under
                        // OPEN_CAMERA_OR_ALBUM.
                        PictureUtils.openCameraWithCropRatio(context, 88, 88, OPEN_CAMERA_OR_ALBUM);
                    }

                    @Override
                    public void onMiddle() {
                        PictureUtils.openAluamOneWithCropRatio(context, 88, 88, OPEN_CAMERA_OR_ALBUM);
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                break;
            case R.id.rl_name:
                // Sends flag 300 to CommonInputActivity and waits for its result under
                // REQUEST_CODE_UPDATE_NAME.
                mBundle.putInt("flag", 300);
                startForResult(mBundle, REQUEST_CODE_UPDATE_NAME, CommonInputActivity.class);
                break;
            case R.id.rl_sex:
                if (mSexDialog == null) {
                    mSexDialog = new UpdateInfoDialog(context);
                }
                mSexDialog.show();
                mSexDialog.setButtonText(getResources().getString(R.string.male), getResources().getString(R.string.female));
                mSexDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        // Top button sends 0 (male), middle sends 1 (female); the bottom button
                        // does nothing.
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
                mWheelPickerDialog.setCallback(new WheelPickerDialog.Callback() {
                    @Override
                    public void onReturnDate(String date, String post_date) {
                        // date is what gets displayed; post_date is what the server receives.
                        updateBirthDay(date, post_date);
                    }
                });
                break;

            case R.id.rl_dist:
                if (mAddressDialog == null) {
                    mAddressDialog = new AddressDialog(context);
                }

                mAddressDialog.show();
                mAddressDialog.setCallback(new AddressDialog.Callback() {
                    @Override
                    public void onRetuanDate(String addressName, String addressCode) {
                        // Only the name is sent; the address code from the dialog is not used.
                        updateLocation(addressName);
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back label and the system back key both end here, so either way subscribers get an
        // EventCenter with code 5002.
        EventBus.getDefault().post(new EventCenter(5002));
    }

    /**
     * Shows a loading dialog and sends the address. On success it shows the part before any double
     * tab, the same trimming initUserInfo does. On failure it hands the error to OfflineUtil and
     * leaves the label unchanged.
     */
    private void updateLocation(final String address) {
        showLoadingDialog();
        mApi.updateLocation(address).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoadingDialog();
                String addr = address;
                String[] split = addr.split("\t\t");
                if (split.length > 0) {
                    addr = split[0];
                }
                mTvDist.setText(addr);
            }

            @Override
            public void fail(int type, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, type);
            }
        });
    }

    /**
     * Same pattern for the birthday: post_date goes to the server and the shown date changes only
     * after success.
     */
    private void updateBirthDay(String date, String post_date) {
        showLoadingDialog();
        mApi.updateBirthDay(post_date).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoadingDialog();
                mTvBirthday.setText(date);
            }

            @Override
            public void fail(int type, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, type);
            }
        });
    }

    /**
     * Same pattern for sex; the label is set with the 0/1 mapping initUserInfo uses.
     */
    private void updateSex(final int sex) {
        showLoadingDialog();
        mApi.updateSex(sex).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                dismissLoadingDialog();
                if (sex == 0) {
                    mTvSex.setText(getResources().getString(R.string.male));
                } else if (sex == 1) {
                    mTvSex.setText(getResources().getString(R.string.female));
                }
            }

            @Override
            public void fail(int type, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, type);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or input screens return here and change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case OPEN_CAMERA_OR_ALBUM:
                //结果回调
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, and its crop path is what gets uploaded; an
                // empty crop path ends the handling.
                LocalMedia localMedia = obtainMultipleResult.get(0);
                String cutPath = localMedia.getCutPath();
                if (CheckUtil.isNull(cutPath)) {
                    return;
                }

                File file = new File(cutPath);
                //上传头像
                uploadAvatar(file.getPath());
                break;
            case REQUEST_CODE_UPDATE_NAME:
                // A result with no intent, or an empty "username", leaves the name label alone.
                if (data == null) {
                    return;
                }
                String name = data.getStringExtra("username");
                if (!CheckUtil.isNull(name)) {
                    mTvName.setText(name);
                }
                break;
        }
    }

    /**
     * 上传头像
     *
     * @param filePath 头像文件路径
     */
    private void uploadAvatar(String filePath) {
        // Uploads the file and loads the first returned URL into the avatar; a null list keeps the
        // old image.
        UploadUtil.uploadPath(context, filePath, new UploadUtil.UploadCallback() {
            @Override
            public void complete(final List<String> urlList) {
                if (urlList != null) {
                    GlideUtil.load(urlList.get(0), mIvAvatar);
                }
            }
        });
    }

    /**
     * Returns this page's fixed name string.
     */
    @Override
    protected String getPageName() {
        return "个人信息";
    }
}
