/*
 * Lets the user view and change a device's ring and vibration settings through four toggles and a
 * ringtone list. onGetBundle receives the current values as a RingAndVibBean. init then fills the
 * eight ringtone titles, and initData copies the bean onto the checkboxes and the list selection.
 * Each toggle tap or ringtone choice sends one key and value through MachineApi.setMachineSetting,
 * and a success posts an EventCenter with code 5009 on the default EventBus. Choosing a ringtone
 * also plays its raw sound through PlayAudioUtil, which is released in onDestroy.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.content.ContentResolver;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BaseApplication;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.LogUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.RingTypeAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.utils.PlayAudioUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RingVibrateActivity extends BaseActivity {


    @BindView(R.id.cb_vibrate)
    CheckBox mCbVibrate;
    @BindView(R.id.cb_send_voice)
    CheckBox mCbSendVoice;
    @BindView(R.id.cb_key_voice)
    CheckBox mCbKeyVoice;
    @BindView(R.id.cb_voice_msg_noti)
    CheckBox mCbVoiceMsgNoti;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ring_lv)
    NListView ringLv;

    /**
     * Null when the bundle has no "Dto" entry. In that case initData leaves every control at its
     * layout default.
     */
    private MachineSettingDto.RingAndVibBean ringAndVibBean;
    private RingTypeAdapter adapter;

    /**
     * Each of these four holds "1" or "0", taken from the box's new checked state just before it
     * is sent.
     */
    private String mIsVibration;
    private String mIsSendMsgVoice;
    private String mIsSound;
    private String mIsNotification;
    /**
     * Eight raw sounds in the same order as ringTitle and mData, so list position i plays raws[i]
     * and saves ringTitle[i].
     */
    private int[] raws = new int[]{
            R.raw.guhualingsheng, R.raw.huaijiu, R.raw.huanle, R.raw.huiyi, R.raw.huopo,
            R.raw.jidong, R.raw.kuaijiezou, R.raw.langman,
    };

    /**
     * Built at construction from the application context, while mData uses the activity's
     * getString. Both use the same string ids in the same order, so a title saved from here
     * matches an mData entry in initData.
     */
    private String[] ringTitle = new String[]{
            BaseApplication.getContext().getString(R.string.defalut_voice), BaseApplication.getContext().getString(R.string.classes_voice), BaseApplication.getContext().getString(R.string.happ_voice),
            BaseApplication.getContext().getString(R.string.memory_voice), BaseApplication.getContext().getString(R.string.lively_voice),
            BaseApplication.getContext().getString(R.string.excited_voic), BaseApplication.getContext().getString(R.string.fast_pace),
            BaseApplication.getContext().getString(R.string.romance_vocie),
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
        // MachineSetting passes its RingAndVibBean under "Dto"; it is null when its settings did
        // not load.
        ringAndVibBean = (MachineSettingDto.RingAndVibBean) bundle.getSerializable("Dto");
    }

    @Override
    protected void init(Bundle bundle) {
        mTvContent.setText(context.getResources().getString(R.string.ring));
        // The order matters: adapter positions index raws and ringTitle, so these eight entries
        // must stay aligned with both arrays.
        mData.add(getString(R.string.defalut_voice));
        mData.add(getString(R.string.classes_voice));
        mData.add(getString(R.string.happ_voice));
        mData.add(getString(R.string.memory_voice));
        mData.add(getString(R.string.lively_voice));
        mData.add(getString(R.string.excited_voic));
        mData.add(getString(R.string.fast_pace));
        mData.add(getString(R.string.romance_vocie));
        adapter = new RingTypeAdapter(context, mData);
        ringLv.setAdapter(adapter);
        initData();
    }

    private List<String> mData = new ArrayList<>();

    private void initData() {
        if (ringAndVibBean == null) return;
        String vibration = ringAndVibBean.getVibration();
        // A value other than "1" or "0" matches neither case and leaves the checkbox as it is. The
        // same holds for the three switches below.
        switch (vibration) {
            case "1":
                mCbVibrate.setChecked(true);
                break;
            case "0":
                mCbVibrate.setChecked(false);
                break;
        }

        String noticeSound = ringAndVibBean.getNoticeSound();
        switch (noticeSound) {
            case "1":
                mCbSendVoice.setChecked(true);
                break;
            case "0":
                mCbSendVoice.setChecked(false);
                break;
        }

        String keyPressSound = ringAndVibBean.getKeyPressSound();
        switch (keyPressSound) {
            case "1":
                mCbKeyVoice.setChecked(true);
                break;
            case "0":
                mCbKeyVoice.setChecked(false);
                break;
        }

        String voiceMsgNotice = ringAndVibBean.getVoiceMsgNotice();
        switch (voiceMsgNotice) {
            case "1":
                mCbVoiceMsgNoti.setChecked(true);
                break;
            case "0":
                mCbVoiceMsgNoti.setChecked(false);
                break;
        }

        // Selects the entry whose title equals the saved ringtone. For example, if getRingtone
        // returns the happ_voice title, choosePos becomes 2. With no match, choosePos keeps the
        // adapter's own value. The loop does not stop early, so the last equal title would win.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).equals(ringAndVibBean.getRingtone())) {
                adapter.choosePos = i;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initListener() {
        // choosePos is the tapped position and indexes raws and ringTitle without a bounds check,
        // so the adapter's list must not grow past eight items.
        adapter.setListener(choosePos -> {
            LogUtil.e("Afdfa", choosePos);
            adapter.choosePos = choosePos;
            adapter.notifyDataSetChanged();
            PlayAudioUtil.get().play(buildUrl(raws[choosePos]));
            // Sends the displayed title as the value rather than an index, which is what initData
            // later matches against.
            setMachineSetting("ringtone", ringTitle[choosePos]);
        });
    }


    /**
     * Each call sends one setting. A failure goes to OfflineUtil with its code and message, and a
     * success posts event 5009 on the default EventBus.
     */
    private void setMachineSetting(String key, String value) {
        api.setMachineSetting(key, value)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto machineSettingDto) {
                        EventCenter eventCenter = new EventCenter(5009);
                        EventBus.getDefault().post(eventCenter);
                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_ring_vibrate;
    }

    private MachineApi api = Http.http.createApi(MachineApi.class);

    @Override
    protected String getPageName() {
        return "声音设置";
    }

    @OnClick({R.id.cb_key_voice, R.id.cb_send_voice, R.id.cb_voice_msg_noti, R.id.tv_back, R.id.cb_vibrate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_vibrate:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state. For example, tapping an unchecked box sends "vibration"
                // with "1".
                if (mCbVibrate.isChecked()) {
                    mCbVibrate.setChecked(true);
                    mIsVibration = "1";
                } else {
                    mCbVibrate.setChecked(false);
                    mIsVibration = "0";
                }
                setMachineSetting("vibration", mIsVibration);
                break;
            case R.id.cb_send_voice:
                if (mCbSendVoice.isChecked()) {
                    mCbSendVoice.setChecked(true);
                    mIsSendMsgVoice = "1";
                } else {
                    mCbSendVoice.setChecked(false);
                    mIsSendMsgVoice = "0";
                }
                setMachineSetting("noticeSound", mIsSendMsgVoice);
                break;
            case R.id.cb_key_voice:
                if (mCbKeyVoice.isChecked()) {
                    mCbKeyVoice.setChecked(true);
                    mIsSound = "1";
                } else {
                    mCbKeyVoice.setChecked(false);
                    mIsSound = "0";
                }
                setMachineSetting("keyPressSound", mIsSound);
                break;
            case R.id.cb_voice_msg_noti:
                if (mCbVoiceMsgNoti.isChecked()) {
                    mCbVoiceMsgNoti.setChecked(true);
                    mIsNotification = "1";
                } else {
                    mCbVoiceMsgNoti.setChecked(false);
                    mIsNotification = "0";
                }
                setMachineSetting("voiceMsgNotice", mIsNotification);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    private String buildUrl(int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getPackageName() + File.separator + resId;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is shared through PlayAudioUtil.get(), so it is released once here rather
        // than after each preview.
        PlayAudioUtil.get().release();
    }

}
