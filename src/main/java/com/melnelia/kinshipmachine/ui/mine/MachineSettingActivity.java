/*
 * Shows and edits the remote settings of one bound device. Rows are hidden or revealed by a
 * permission list from the launching intent, current values are loaded from the server, and each
 * change is pushed back as one key and string value. Loaded and edited values are mirrored into
 * Hawk storage: the toggle dialogs read it to preset their state, and showBack reads it to refresh
 * labels when the screen returns to the front. Sub-screens get detail objects from the last load
 * through a reused Bundle, and event bus codes trigger a reload or an avatar refresh. Unbinding
 * first fetches the device topic, then calls the unbind endpoint and finishes.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest.permission;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.melnelia.kinshipmachine.Contanst;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.MachineSettingDialog;
import com.melnelia.kinshipmachine.dialog.TimingSwitchOnOffDialog;
import com.melnelia.kinshipmachine.dialog.UnBindDialogFragment;
import com.melnelia.kinshipmachine.dialog.UpdateInfoDialog;
import com.melnelia.kinshipmachine.dto.AclNameDto;
import com.melnelia.kinshipmachine.dto.FriendDetailInfoDto;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.ui.auth.CommonInputActivity;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;
import com.melnelia.kinshipmachine.ui.mine.model.TimingSwitchOnOffInfo;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.widget.ActionSheet;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Lifecycle path: onCreate binds the views, init filters rows and starts the first load,
 * initListener wires the timing dialog, and onRestart re-syncs labels from storage rather than
 * from the server.
 */
public class MachineSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refuse_stranger)
    TextView mTvRefuseStranger;
    @BindView(R.id.ll_refuse_stranger)
    LinearLayout llRefuseStranger;
    @BindView(R.id.tv_fixed_pattern)
    TextView mTvFixedPattern;
    @BindView(R.id.ll_fixed_pattern)
    LinearLayout llFixedPattern;
    @BindView(R.id.ll_do_not_disturb)
    LinearLayout llDoNotDisturb;
    @BindView(R.id.tv_do_not_disturb)
    TextView mTvDoNotDisturb;
    @BindView(R.id.ll_voice_broadcast)
    LinearLayout llVoiceBroadcast;
    @BindView(R.id.tv_voice_broadcast)
    TextView mTvVoiceBroadcast;
    @BindView(R.id.rl_shortcut_key_setting)
    RelativeLayout rlShortcutKeySetting;
    @BindView(R.id.ll_timing_switch_on_off)
    LinearLayout llTimingSwitchOnOff;
    @BindView(R.id.tv_timing_switch_on_off)
    TextView tvTimingSwitchOnOff;
    @BindView(R.id.ll_any_key_answer)
    LinearLayout llAnyKeyAnswer;
    @BindView(R.id.tv_any_key_answer)
    TextView tvAnyKeyAnswer;
    @BindView(R.id.rl_light_control)
    RelativeLayout rlLightControl;
    @BindView(R.id.rl_ring_and_vibrate)
    RelativeLayout rlRingAndVibrate;
    @BindView(R.id.rl_light)
    RelativeLayout rlLight;
    @BindView(R.id.rl_theme)
    RelativeLayout rlTheme;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;
    @BindView(R.id.ll_time_pattern)
    LinearLayout llTimePattern;
    @BindView(R.id.tv_time_pattern)
    TextView mTvTimePattern;
    @BindView(R.id.rl_change_sim)
    RelativeLayout rlChangeSim;
    @BindView(R.id.rl_change_machine)
    LinearLayout rlChangeMachine;
    @BindView(R.id.rl_sos_setting)
    RelativeLayout rlSosSetting;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.rl_check_update)
    LinearLayout rlCheckUpdate;
    @BindView(R.id.btn_unbind)
    BGButton mBtnUnbind;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Brightness picker, created once in init. Its selection index is zero-based while the
     * server's brightness level is one-based, so every read and write shifts by one.
     */
    private ActionSheet sheet;

    private MachineSettingDialog mRefuseStrangerDialog;//拒绝陌生人来电

    private MachineSettingDialog mFixedPatternDialog;//固话模式

    private MachineSettingDialog mVoiceDialog;//音量最大

    private UpdateInfoDialog mLanguageDialog;//语言

    private UpdateInfoDialog mTimeFormatDialog;//时间格式

    private MachineSettingDialog mAnyKeyAnswerDialog;//任意键接听

    private TimingSwitchOnOffDialog mTimingSwitchOnOffDialog;

    /**
     * Client for the device endpoints, shared by the settings load, each single setting update,
     * the topic lookup and the unbind call.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);

    /**
     * Set only when a load returns a device section; it stays 0 until then, and getDeviceTopic
     * sends whatever value it holds at the time of the tap.
     */
    private long deviceId;

    /**
     * Replaced in check by the intent's "list" extra; each entry's ACL name decides which setting
     * row becomes visible.
     */
    private ArrayList<AclNameDto> dtos = new ArrayList<>();

    /**
     * Reused for the theme, basic info, tip light and ring screens rather than built per launch;
     * the "Dto" key is overwritten by whichever of three rows is tapped before its screen starts.
     */
    Bundle bundle = new Bundle();

    /**
     * Tip light section from the most recent load, handed unchanged to TipLightActivity; null
     * until a load has supplied it.
     */
    private MachineSettingDto.CueLightBean cueLightDto;

    /**
     * Ring and vibrate section, handed to RingVibrateActivity and replaced only when a load
     * includes it.
     */
    private MachineSettingDto.RingAndVibBean ringDto;

    /**
     * Whole device section from the last load that had one, handed to BasicInfoActivity so it gets
     * the same data shown in the header here.
     */
    private MachineSettingDto.DeviceInfoBean deviceDto;

    /**
     * Raw theme value from the last load; no label shows it, it is only passed to ThemeActivity as
     * the "theme" extra.
     */
    private String theme;

    /**
     * Static handle to the live instance, set in init and cleared in onDestroy only when it still
     * points at this instance, so destroying an older copy does not clear a newer one.
     */
    public static Activity lastActivity;

    /**
     * Created on the first click and used only for the change SIM launch, which writes its "flag"
     * key each time.
     */
    private Bundle mBundle;

    @Override
    protected int getViewId() {
        return R.layout.activity_machine_setting;
    }


    /**
     * Setup runs in a fixed order: title, static handle, brightness sheet, row filter, first load,
     * then the timing dialog. initListener dereferences that dialog, so it relies on this method
     * having run first.
     */
    @Override
    protected void init(Bundle bundle) {
        mTvContent.setText(context.getResources().getString(R.string.machine_setting));
        lastActivity = this;
        if (sheet == null) {
            sheet = new ActionSheet(context);
        }
        check();
        initData();

        mTimingSwitchOnOffDialog = new TimingSwitchOnOffDialog(this);
    }

    /**
     * Makes visible only the rows whose ACL name appears in the "list" extra. Names not handled by
     * the switch are ignored, a repeated name just sets the same row visible again, and rows never
     * named keep the visibility the layout gave them.
     */
    private void check() {
        dtos = getIntent().getExtras().getParcelableArrayList("list");
        for (AclNameDto dto : dtos) {
            switch (dto.getAclName()) {
                case "拒绝陌生人":
                    llRefuseStranger.setVisibility(View.VISIBLE);
                    break;
                case "固话模式":
                    llFixedPattern.setVisibility(View.VISIBLE);
                    break;
                case "勿扰模式":
                    llDoNotDisturb.setVisibility(View.VISIBLE);
                    break;
                case "音量最大":
                    llVoiceBroadcast.setVisibility(View.VISIBLE);
                    break;
                case "sos设置":
                    rlSosSetting.setVisibility(View.VISIBLE);
                    break;
                case "快捷键设置":
                    rlShortcutKeySetting.setVisibility(View.VISIBLE);
                    break;
                case "亮度调节":
                    rlLightControl.setVisibility(View.VISIBLE);
                    break;
                case "定时开关机":
                    llTimingSwitchOnOff.setVisibility(View.VISIBLE);
                    break;
                case "任意键接听":
                    llAnyKeyAnswer.setVisibility(View.VISIBLE);
                    break;
                case "语言":
                    llLanguage.setVisibility(View.VISIBLE);
                    break;
                case "主题":
                    rlTheme.setVisibility(View.VISIBLE);
                    break;
                case "时间格式":
                    llTimePattern.setVisibility(View.VISIBLE);
                    break;
                case "铃声与震动":
                    rlRingAndVibrate.setVisibility(View.VISIBLE);
                    break;
                case "提示灯":
                    rlLight.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Returning from a sub-screen or the background re-reads local storage instead of the server,
     * so labels reflect values changed by dialogs without a network round trip; only the four
     * labels handled in showBack are refreshed.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        showBack();
    }


    /**
     * Code 5006 reloads only the avatar from the "machine_avatar" storage key, using the default
     * header as both placeholder and error image; 5005 and 5009 both rerun the full load. Any
     * other code is ignored.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getCode()) {
            case 5006:
                GlideUtil.loadCirclePicture(Hawk.get("machine_avatar", ""), R.drawable.default_header, R.drawable.default_header, mIvAvatar);
                break;
            case 5005:
                initData();
                break;
            case 5009:
                initData();
                break;
        }
    }

    /**
     * Fetches the full settings object and copies each section into its label and, for most
     * toggles, into storage. The loading dialog is dismissed before anything else, so an empty
     * response just ends the call with labels unchanged.
     */
    private void initData() {
        showLoadingDialog();
        api.getMachineSetting()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MachineSettingDto>() {
                    @Override
                    public void success(MachineSettingDto machineSettingDto) {
                        dismissLoadingDialog();
                        if (CheckUtil.isNull(machineSettingDto)) {
                            return;
                        }

                        //拒绝陌生人来电
                        switch (machineSettingDto.getRefusStrangers()) {
                            case "1":
                                Hawk.put("is_open_refuse_stranger", true);
                                mTvRefuseStranger.setText(getResources().getString(R.string.open));
                                break;
                            case "0":
                                Hawk.put("is_open_refuse_stranger", false);
                                mTvRefuseStranger.setText(getResources().getString(R.string.close));
                                break;
                        }

                        //主题
                        theme = machineSettingDto.getTheme();

                        //固话模式
                        switch (machineSettingDto.getFixedPhone()) {
                            case "1":
                                mTvFixedPattern.setText(getResources().getString(R.string.open));
                                Hawk.put("is_open_fixed_pattern", true);
                                break;
                            case "0":
                                mTvFixedPattern.setText(getResources().getString(R.string.close));
                                Hawk.put("is_open_fixed_pattern", false);
                                break;
                        }

                        //设备id
                        if (machineSettingDto.getDeviceInfo() != null) {
                            deviceId = machineSettingDto.getDeviceInfo().getDeviceId();
                        }

                        //勿扰模式
                        switch (machineSettingDto.getNotDisturb()) {
                            case "1":
                                mTvDoNotDisturb.setText(getResources().getString(R.string.open));
                                break;
                            case "0":
                                mTvDoNotDisturb.setText(getResources().getString(R.string.close));
                                break;
                        }

                        //语音播报
                        switch (machineSettingDto.getRecordBroadcast()) {
                            case "1":
                                mTvVoiceBroadcast.setText(getResources().getString(R.string.open));
                                Hawk.put("isOpenVoice", true);
                                break;
                            case "0":
                                mTvVoiceBroadcast.setText(getResources().getString(R.string.close));
                                Hawk.put("isOpenVoice", false);
                                break;
                        }

                        //定时开关机
                        TimingSwitchOnOffInfo powerTask = machineSettingDto.getPowerTask();
                        // Status 1 means on and any other status shows closed. The task JSON is
                        // saved only when on, so with status 0 the flag becomes false but the last
                        // enabled times stay stored and still preset the dialog.
                        if (powerTask != null) {
                            tvTimingSwitchOnOff.setText(powerTask.status == 1 ? getString(R.string.open) : getString(R.string.close));
                            Hawk.put("is_open_timing_switch_on_off", powerTask.status == 1);
                            if (powerTask.status == 1) {
                                Hawk.put("timing_switch_on_off", new Gson().toJson(powerTask));
                            }
                        }

                        //任意键接听
                        if (!TextUtils.isEmpty(machineSettingDto.getAnyKey())) {
                            switch (machineSettingDto.getAnyKey()) {
                                case "1":
                                    Hawk.put("is_open_any_key_answer", true);
                                    tvAnyKeyAnswer.setText(getString(R.string.open));
                                    break;
                                case "0":
                                    Hawk.put("is_open_any_key_answer", false);
                                    tvAnyKeyAnswer.setText(getString(R.string.close));
                                    break;
                            }
                        }

                        //语言：0 简体中文，1 繁体中文，2 英文
                        String language = machineSettingDto.getLanguage();
                        // Server codes map to the stored index used by showBack and the language
                        // dialog: "zh_cn" to 0, "zh_tw" to 1, "en" to 2. Any other code leaves
                        // both the stored index and the label unchanged.
                        if (language.equals("zh_cn")) {
                            Hawk.put("language", 0);
                            mTvLanguage.setText(R.string.simplified_chinese);
                        } else if (language.equals("en")) {
                            Hawk.put("language", 2);
                            mTvLanguage.setText(R.string.English);
                        } else if (language.equals("zh_tw")) {
                            Hawk.put("language", 1);
                            mTvLanguage.setText(R.string.Traditional_Chinese);
                        }

                        //根据时间格式设时间
                        //0表示24小时 1表示12小时
                        switch (machineSettingDto.getTimeFormat()) {
                            case "12":
                                Hawk.put("hour_format", 1);
                                mTvTimePattern.setText(getResources().getString(R.string.twelve_hour));
                                break;
                            case "24":
                                Hawk.put("hour_format", 0);
                                mTvTimePattern.setText(getResources().getString(R.string.twenty_four_hour));
                                break;
                        }

                        // The server level is one-based while the sheet index is zero-based: a
                        // brightness of 3 preselects sheet index 2. The raw level is what goes
                        // into "machine_light".
                        int light = Integer.valueOf(machineSettingDto.getBrightnessCtl());
                        sheet.setDefaultf(light - 1);
                        Hawk.put("machine_light", light);

                        cueLightDto = machineSettingDto.getCueLight();
                        // Both DTOs are only replaced when present, so a missing section keeps the
                        // value from the previous load for the next child screen. Without the device
                        // section, its labels also stay as they were.
                        if (machineSettingDto.getRingAndVib() != null) {
                            ringDto = machineSettingDto.getRingAndVib();
                        }

                        if (machineSettingDto.getDeviceInfo() == null) {
                            return;
                        }
                        // From here on every value comes from the device section, which the check
                        // above guarantees is present.
                        deviceDto = machineSettingDto.getDeviceInfo();

                        GlideUtil.load(machineSettingDto.getDeviceInfo().getAvatar(), mIvAvatar);
                        mTvName.setText(machineSettingDto.getDeviceInfo().getElderName());
                        // Sex 0 shows the boy icon and 1 the girl icon; any other value keeps the
                        // previous icon.
                        switch (machineSettingDto.getDeviceInfo().getSex()) {
                            case 0:
                                ivSex.setImageResource(R.mipmap.b_ic_boy);
                                break;
                            case 1:
                                ivSex.setImageResource(R.mipmap.b_ic_girl);
                                break;
                        }

                        tvPhone.setText(machineSettingDto.getDeviceInfo().getPhone());
                    }

                    @Override
                    public void fail(int error, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, error);
                    }
                });
    }

    /**
     * Rebuilds four labels from storage only: refuse strangers, fixed phone, language and time
     * format. Keys never written default to closed, simplified Chinese and 24 hour; a stored
     * language index outside 0 to 2 or hour format outside 0 to 1 leaves that label unchanged.
     */
    private void showBack() {
        //拒绝陌生人来电

        if (Hawk.get("is_open_refuse_stranger", false)) {
            mTvRefuseStranger.setText(getResources().getString(R.string.open));
        } else {
            mTvRefuseStranger.setText(getResources().getString(R.string.close));
        }

        //固话模式
        if (Hawk.get("is_open_fixed_pattern", false)) {
            mTvFixedPattern.setText(getResources().getString(R.string.open));
        } else {
            mTvFixedPattern.setText(getResources().getString(R.string.close));
        }

        //语言
        int intLanguage = Hawk.get("language", 0);
        if (intLanguage == 0) {
            mTvLanguage.setText(getResources().getString(R.string.simplified_chinese));
        } else if (intLanguage == 1) {
            mTvLanguage.setText(getResources().getString(R.string.Traditional_Chinese));
        } else if (intLanguage == 2) {
            mTvLanguage.setText(getResources().getString(R.string.English));
        }

        //时间格式
        int hourFormat = Hawk.get("hour_format", 0);
        if (hourFormat == 0) {
            mTvTimePattern.setText(getResources().getString(R.string.twenty_four_hour));
        } else if (hourFormat == 1) {
            mTvTimePattern.setText(getResources().getString(R.string.twelve_hour));
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void initListener() {
        mTimingSwitchOnOffDialog.setOnConfirmClickListener(new TimingSwitchOnOffDialog.onConfirmClickListener() {
            @Override
            public void onClick(String timeOn, String timeOff, int state) {
                String config = new Gson().toJson(new TimingSwitchOnOffInfo(timeOn, timeOff, state));
                if (state == 0) {
                    Hawk.put("is_open_timing_switch_on_off", false);
                    tvTimingSwitchOnOff.setText(R.string.close);
                } else {
                    tvTimingSwitchOnOff.setText(R.string.open);
                    Hawk.put("is_open_timing_switch_on_off", true);
                }
                Hawk.put("timing_switch_on_off", config);
                setMachineSetting("powerTask", config);
            }
        });
    }

    @OnClick({R.id.ll_refuse_stranger, R.id.ll_do_not_disturb, R.id.ll_fixed_pattern, R.id.ll_voice_broadcast,
            R.id.rl_shortcut_key_setting, R.id.ll_timing_switch_on_off, R.id.ll_any_key_answer, R.id.rl_light_control, R.id.rl_ring_and_vibrate,
            R.id.rl_light, R.id.tv_back, R.id.btn_unbind, R.id.ll_language, R.id.ll_time_pattern, R.id.rl_change_sim,
            R.id.rl_change_machine, R.id.rl_sos_setting, R.id.ll_basic_info, R.id.rl_theme, R.id.rl_check_update})
    public void onViewClicked(View view) {

        if (mBundle == null) {
            mBundle = new Bundle();
        }

        switch (view.getId()) {
            case R.id.ll_refuse_stranger:
                if (mRefuseStrangerDialog == null) {
                    mRefuseStrangerDialog = new MachineSettingDialog(context);
                }
                // show runs before setDes and setState, so the description and switch state are
                // filled into a dialog that is already on screen.
                mRefuseStrangerDialog.show();
                mRefuseStrangerDialog.setDes(getResources().getString(R.string.refuse_stranger_tip));
                mRefuseStrangerDialog.setState(Hawk.get("is_open_refuse_stranger", false));
                mRefuseStrangerDialog.setOnMachineSettingListener(new MachineSettingDialog.OnMachineSettingListener() {
                    @Override
                    public void onOpen() {
                        setMachineSetting("refusStrangers", "1");
                        mTvRefuseStranger.setText(getResources().getString(R.string.open));
                        // The analytics event is sent only when this option is turned on, not when
                        // it is turned off.
                        MobclickAgent.onEvent(MachineSettingActivity.this, "MM_ReMoCtrl_UnCall");
                    }

                    @Override
                    public void onClose() {
                        setMachineSetting("refusStrangers", "0");
                        mTvRefuseStranger.setText(getResources().getString(R.string.close));
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish(boolean state) {
                        Hawk.put("is_open_refuse_stranger", state);
                    }
                });
                break;

            case R.id.rl_theme:
                bundle.putString("theme", theme);
                startActivity(bundle, ThemeActivity.class);
                break;
            case R.id.rl_check_update:
                startActivity(null, CheckUpdateActivity.class);
                break;
            case R.id.ll_basic_info:
                // These three rows share the "Dto" key, each overwriting it just before its own
                // launch, so the target screen gets the object for its row; the object is null if
                // no load has supplied it yet.
                bundle.putSerializable("Dto", deviceDto);
                startActivity(bundle, BasicInfoActivity.class);
                break;
            case R.id.rl_light:
                bundle.putSerializable("Dto", cueLightDto);
                startActivity(bundle, TipLightActivity.class);
                break;
            case R.id.rl_ring_and_vibrate:
                bundle.putSerializable("Dto", ringDto);
                startActivity(bundle, RingVibrateActivity.class);
                break;
            case R.id.ll_fixed_pattern:
                if (mFixedPatternDialog == null) {
                    mFixedPatternDialog = new MachineSettingDialog(context);
                }
                mFixedPatternDialog.show();
                mFixedPatternDialog.setDes(getResources().getString(R.string.fixed_pattern_tip));
                mFixedPatternDialog.setState(Hawk.get("is_open_fixed_pattern", false));
                mFixedPatternDialog.setOnMachineSettingListener(new MachineSettingDialog.OnMachineSettingListener() {
                    @Override
                    public void onOpen() {
                        MobclickAgent.onEvent(MachineSettingActivity.this, "MM_ReMoCtrl_HandMode");
                        mTvFixedPattern.setText(getResources().getString(R.string.open));
                        setMachineSetting("fixedPhone", "1");
                    }

                    @Override
                    public void onClose() {
                        mTvFixedPattern.setText(getResources().getString(R.string.close));
                        setMachineSetting("fixedPhone", "0");
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish(boolean state) {
                        Hawk.put("is_open_fixed_pattern", state);
                    }
                });
                break;
            case R.id.ll_do_not_disturb:
                startActivity(null, DoNotDisturbActivity.class);
                break;
            case R.id.ll_voice_broadcast:
                if (mVoiceDialog == null) {
                    mVoiceDialog = new MachineSettingDialog(context);
                }
                mVoiceDialog.show();
                mVoiceDialog.setState(Hawk.get("isOpenVoice", false));
                mVoiceDialog.setOnMachineSettingListener(
                        new MachineSettingDialog.OnMachineSettingListener() {
                            @Override
                            public void onOpen() {
                                MobclickAgent.onEvent(MachineSettingActivity.this, "MM_ReMoCtrl_Volume");
                                mTvVoiceBroadcast.setText(getResources().getString(R.string.open));
                                setMachineSetting("recordBroadcast", "1");

                            }

                            @Override
                            public void onClose() {
                                mTvVoiceBroadcast.setText(getResources().getString(R.string.close));
                                setMachineSetting("recordBroadcast", "0");
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFinish(boolean state) {
                                Hawk.put("isOpenVoice", state);
                            }
                        }

                );
                break;
            case R.id.ll_timing_switch_on_off:
                // The dialog is preset only when a config was stored; with none, it opens with
                // whatever config it already held.
                String timingSwitchOnOffConfig = Hawk.get("timing_switch_on_off", "");
                if (!TextUtils.isEmpty(timingSwitchOnOffConfig)) {
                    mTimingSwitchOnOffDialog.setConfig(new Gson().fromJson(timingSwitchOnOffConfig, TimingSwitchOnOffInfo.class));
                }
                mTimingSwitchOnOffDialog.show();
                break;
            case R.id.rl_shortcut_key_setting:
                startActivity(null, KeySettingActivity.class);
                break;
            case R.id.ll_any_key_answer:
                if (mAnyKeyAnswerDialog == null) {
                    mAnyKeyAnswerDialog = new MachineSettingDialog(this);
                }
                mAnyKeyAnswerDialog.show();
                mAnyKeyAnswerDialog.setState(Hawk.get("is_open_any_key_answer", false));
                mAnyKeyAnswerDialog.setOnMachineSettingListener(new MachineSettingDialog.OnMachineSettingListener() {
                    @Override
                    public void onOpen() {
                        setMachineSetting("anyKey", "1");
                        tvAnyKeyAnswer.setText(getString(R.string.open));
                    }

                    @Override
                    public void onClose() {
                        setMachineSetting("anyKey", "0");
                        tvAnyKeyAnswer.setText(getString(R.string.close));
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish(boolean state) {
                        Hawk.put("is_open_any_key_answer", state);
                    }
                });
                break;
            case R.id.rl_light_control:
                // The listener is replaced on every open. Picking sheet index 4 sends "5" and
                // stores 5, the reverse of the shift applied on load.
                sheet.showWindow(view);
                sheet.setListener(new ActionSheet.onLightSelect() {
                    @Override
                    public void lightSelect(int which) {
                        setMachineSetting("brightnessCtl", String.valueOf(which + 1));
                        Hawk.put("machine_light", which + 1);
                    }
                });
                break;
            case R.id.ll_language:
                if (mLanguageDialog == null) {
                    mLanguageDialog = new UpdateInfoDialog(context);
                    // The third button is enabled once, at creation, for English; the time format
                    // dialog never enables it, which is why its onEnd does nothing.
                    mLanguageDialog.setEndVisible(true);
                }
                mLanguageDialog.show();
                // Button order fixes the callback mapping: top is simplified Chinese, middle
                // traditional Chinese, end English, and each sends the matching server code.
                mLanguageDialog.setButtonText(getResources().getString(R.string.simplified_chinese),
                        getResources().getString(R.string.Traditional_Chinese),
                        getResources().getString(R.string.English));
                mLanguageDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        mTvLanguage.setText(getResources().getString(R.string.simplified_chinese));
                        Hawk.put("language", 0);
                        setMachineSetting("language", "zh_cn");
                    }

                    @Override
                    public void onMiddle() {
                        mTvLanguage.setText(getResources().getString(R.string.Traditional_Chinese));
                        Hawk.put("language", 1);
                        setMachineSetting("language", "zh_tw");
                    }

                    @Override
                    public void onEnd() {
                        mTvLanguage.setText(getResources().getString(R.string.English));
                        Hawk.put("language", 2);
                        setMachineSetting("language", "en");
                    }
                });
                break;
            case R.id.ll_time_pattern:
                if (mTimeFormatDialog == null) {
                    mTimeFormatDialog = new UpdateInfoDialog(context);
                }
                mTimeFormatDialog.show();
                mTimeFormatDialog.setButtonText(getResources().getString(R.string.twenty_four_hour),
                        getResources().getString(R.string.twelve_hour));
                // Top picks 24 hour and middle picks 12 hour; both send the same analytics event,
                // and storage is updated before the request is made.
                mTimeFormatDialog.setOnUpdateInfoListener(new UpdateInfoDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        MobclickAgent.onEvent(MachineSettingActivity.this, "MM_ReMoCtrl_TimeFmat");
                        Hawk.put("hour_format", 0);
                        mTvTimePattern.setText(getResources().getString(R.string.twenty_four_hour));
                        setMachineSetting("timeFormat", "24");
                    }

                    @Override
                    public void onMiddle() {
                        MobclickAgent.onEvent(MachineSettingActivity.this, "MM_ReMoCtrl_TimeFmat");
                        Hawk.put("hour_format", 1);
                        mTvTimePattern.setText(getResources().getString(R.string.twelve_hour));
                        setMachineSetting("timeFormat", "12");
                    }

                    @Override
                    public void onEnd() {

                    }
                });
                break;
            case R.id.rl_change_sim:
                mBundle.putInt("flag", 400);
                startActivity(mBundle, CommonInputActivity.class);
                break;
            case R.id.rl_change_machine:
                // The scanner opens only after camera access is granted; a refusal shows a message
                // and stays on this screen. A fresh Bundle is built here so the reused one's keys
                // are not carried along.
                new RxPermissions(this)
                        .request(permission.CAMERA)
                        .subscribe(granted -> {
                            if (!granted) {
                                showMessage(getString(R.string.give_permission));
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("tag", 1);
                                bundle.putInt("mFlag", 5015);
                                bundle.putInt("reset", 90001);
                                startActivity(bundle, ScanActivity.class);
                            }
                        });
                break;

            //sos设置
            case R.id.rl_sos_setting:
                // Both permissions are requested together and granted is true only when all are
                // granted. A refusal shows a message, but the analytics event and SOS screen
                // follow in every case.
                new RxPermissions(this)
                        .request(permission.READ_CONTACTS, permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (!granted) {
                                showMessage(getString(R.string.granted_permission));
                            }
                            MobclickAgent.onEvent(this, "MM_ReMoCtrl_SOS");
                            startActivity(null, SOSSettingActivity.class);
                        });
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_unbind:
                // Unbinding starts with a topic lookup, because the storage key removed after a
                // successful unbind is built from that topic.
                getDeviceTopic();
                break;
        }
    }

    /**
     * Queries friend details for deviceId with the fixed value 2 and hands the returned topic to
     * showAlert; if the lookup fails, no confirmation dialog appears.
     */
    private void getDeviceTopic() {
        showLoadingDialog();
        api.getFriendDetailInfo(deviceId, 2)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FriendDetailInfoDto>() {
                    @Override
                    public void success(FriendDetailInfoDto friendDetailInfoDto) {
                        dismissLoadingDialog();

                        showAlert(friendDetailInfoDto.getDeviceTopic());
                    }

                    @Override
                    public void fail(int error, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, error);
                    }
                });
    }

    /**
     * Opens the confirmation dialog; only its confirm callback runs the unbind request, and the
     * dialog stays open until that request succeeds.
     */
    private void showAlert(String deviceTopic) {
        UnBindDialogFragment fragment = new UnBindDialogFragment(context);
        fragment.show();

        fragment.setListernr(() -> {
            showLoadingDialog();

            api.unBindMachine()
                    .compose(context.applySchedulers())
                    .subscribe(new RequestCallBack<EmptyDto>() {
                        @Override
                        public void success(EmptyDto emptyDto) {
                            dismissLoadingDialog();

                            fragment.dismiss();
                            // Removes the per-user entry whose key joins the topic and the app
                            // user id with a hyphen: topic "abc" and user id 42 give "abc-42".
                            // Event 5011 is then posted and the screen finishes.
                            Hawk.delete(deviceTopic + "-" + Hawk.get(Contanst.APPUSERID));
                            EventBus.getDefault().post(new EventCenter(5011));
                            finish();
                        }

                        @Override
                        public void fail(int error, String message) {
                            dismissLoadingDialog();
                            OfflineUtil.dealOffline(context, message, error);
                        }
                    });
        });
    }


    /**
     * Sends one setting as a key and a string value. Callers update the label, and often storage,
     * before this request completes, and neither success nor failure changes them afterward.
     */
    private void setMachineSetting(String key, String params) {
        showLoadingDialog();

        api.setMachineSetting(key, params)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int error, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, error);
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views after
        // the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (lastActivity == this) {
            lastActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "亲情机设置";
    }

}
