/*
 * Shows and changes the location-reporting mode of one device, whose id arrives in the launch
 * bundle. On start it fetches the current settings, marks the active option with one of two check
 * images and sets the sleep checkbox. Tapping an option, picking minutes in the dialog or toggling
 * the checkbox all lead to setLocationMode, which posts the full settings map. mType and
 * mTimeInMinute hold the last state the server confirmed, so a request built from them resends the
 * unchanged parts. init must run before initListener, because the listener setup uses the dialog
 * created in init.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.AppManager;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dialog.LocationModelDialog;
import com.melnelia.kinshipmachine.ui.MainActivity;
import com.melnelia.kinshipmachine.ui.auth.LoginActivity;
import com.melnelia.kinshipmachine.ui.home.model.LocationModeInfo;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LocationModeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.cb_sleep_model)
    CheckBox cbSleepModel;

    private PersonCenterApi api = Http.http.createApi(PersonCenterApi.class);
    private LocationModelDialog mLocationDialog;

    private String mDeviceId;
    /**
     * Extras key under which callers pass the device id; onGetBundle reads it and both settings
     * requests send it.
     */
    public static final String DEVICE_ID = "deviceId";
    /**
     * Mode the server last reported or accepted: 0 for the option behind model_one, 1 for the
     * timed option from the dialog. It starts at 0.
     */
    private int mType;
    /**
     * Interval sent with type 1; it only matters while mType is 1 and becomes 0 after a switch to
     * type 0.
     */
    private int mTimeInMinute;
    private MineApi mMineApi = Http.http.createApi(MineApi.class);
    /**
     * Marks that the pending request came from the sleep checkbox, so a failure can undo the
     * toggle; cleared on either outcome of that request.
     */
    private boolean isSleepModeChange = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(context.getResources().getString(R.string.positioning_mode));
        mLocationDialog = new LocationModelDialog(this);

        // The page stays in the loading state until getLocationModeSettings shows content or a
        // network error.
        tipLayout.showLoading();
        getLocationModeSettings();
    }

    void delAccount() {
        MobclickAgent.onEvent(this, "Chat_Set_DelAccount");
        showLoadingDialog();
        api.delUser().compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoadingDialog();
                showMessage(getString(R.string.delect_account_successs));
                Hawk.put("is_login", false);
                Hawk.delete(Contanst.APPUSERID);
                AppManager.get().finishActivity(LoginActivity.class);
                context.startActivity(null, LoginActivity.class);
                AppManager.get().finishActivitiesWithoutTarget(LoginActivity.class);
            }

            @Override
            public void fail(int errorCode, String msg) {
                OfflineUtil.dealOffline(context, msg, errorCode);
            }
        });
    }

    @Override
    protected void initListener() {
        // Retry after a failed load reruns the same fetch; the error view was shown by its fail
        // branch.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getLocationModeSettings();
            }
        });

        // Each minute value picked in the dialog becomes a type-1 request.
        mLocationDialog.setOnSelectListener(timeInMinute -> setCustomLocationMode(timeInMinute));

        // The CheckBox has already flipped its state when this runs, so setLocationMode reads the
        // new value.
        cbSleepModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchSleepLocateMode();
            }
        });
    }


    private void submit(int lang) {
        showLoadingDialog();
        api.changeLang(lang).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoadingDialog();
                showMessage(getString(R.string.modify_success));
                AppManager.get().finishActivity(MainActivity.class);
                startActivity(null, MainActivity.class);
                AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, errorCode);

            }
        });
    }


    @Override
    protected String getPageName() {
        return "定位模式";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_location_model;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mDeviceId = bundle.getString(DEVICE_ID);
    }

    @OnClick({R.id.tv_back, R.id.model_one, R.id.model_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.model_one:
                // Tapping the option that is already active sends nothing.
                if (mType == 0)
                    return;

                setTrackLocationMode();
                break;

            case R.id.model_two:
                // Preselects the current interval only while the timed mode is active; the dialog
                // opens either way and its choice arrives through the listener set in
                // initListener.
                if (mType == 1)
                    mLocationDialog.setSelected(mTimeInMinute);

                mLocationDialog.show();

                break;
        }
    }

    private void setTrackLocationMode() {
        setLocationMode(0, 0);
    }

    private void setCustomLocationMode(int minute) {
        setLocationMode(1, minute);
    }

    private void switchSleepLocateMode() {
        // Resends the confirmed mode and interval so that only the dormancy flag changes.
        isSleepModeChange = true;
        setLocationMode(mType, mTimeInMinute);
    }

    /**
     * Posts the whole setting: mode, interval only for mode 1, and the checkbox state as dormancy
     * 1 or 0. For example type 1 with 5 minutes and the box ticked sends deviceId, type 1, value
     * 5, dormancy 1; type 0 leaves value out.
     */
    private void setLocationMode(int type, int timeInMinute) {

        showLoadingDialog(getString(R.string.loading));

        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", mDeviceId);
        map.put("type", type);
        if (type == 1)
            map.put("value", timeInMinute);

        // Captured once so the fail branch knows which state was sent and can revert from it.
        final int isChecked = cbSleepModel.isChecked() ? 1 : 0;

        map.put("dormancy", isChecked);
        mMineApi.setLocationMode(map).compose(applySchedulers()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String s) {
                dismissLoadingDialog();

                // Local state changes only after the server accepts; on failure mType and
                // mTimeInMinute keep their old values.
                mType = type;
                mTimeInMinute = timeInMinute;

                imgOne.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                imgTwo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

                isSleepModeChange = false;

                // Leaving the timed mode clears the dialog's selection. A 1-minute interval shows
                // its own tip instead of the generic message, while 5 minutes, for example, falls
                // through to setting_succeed.
                if (mType == 0) {
                    mLocationDialog.clearCheck();
                } else {
                    if (mTimeInMinute == 1) {
                        showMessage(getString(R.string.one_minute_location_tip));
                        return;
                    }
                }

                showMessage(getString(R.string.setting_succeed));
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, errorCode);

                if (isSleepModeChange) {
                    // isChecked is the state that was sent, so inverting it puts the box back to
                    // its state before the tap.
                    cbSleepModel.setChecked(!(isChecked == 1));
                    isSleepModeChange = false;
                }
            }
        });
    }

    private void getLocationModeSettings() {
        // Loads the stored settings for mDeviceId; a null body leaves views and fields unchanged
        // but still shows the content.
        mMineApi.getLocationModeInfo(mDeviceId).compose(applySchedulers()).subscribe(new RequestCallBack<LocationModeInfo>() {
            @Override
            public void success(LocationModeInfo locationModeInfo) {

                if (locationModeInfo != null) {
                    imgOne.setVisibility(locationModeInfo.type == 0 ? View.VISIBLE : View.GONE);
                    imgTwo.setVisibility(locationModeInfo.type == 1 ? View.VISIBLE : View.GONE);

                    cbSleepModel.setChecked(locationModeInfo.dormancy == 1);

                    // Copying value as well as type lets model_two preselect it and the sleep
                    // toggle resend it.
                    mType = locationModeInfo.type;
                    mTimeInMinute = locationModeInfo.value;
                }

                tipLayout.showContent();
            }

            @Override
            public void fail(int errorCode, String msg) {
                // Shows the error view, whose reload action calls this method again.
                tipLayout.showNetError();
                OfflineUtil.dealOffline(context, msg, errorCode);
            }
        });
    }
}
