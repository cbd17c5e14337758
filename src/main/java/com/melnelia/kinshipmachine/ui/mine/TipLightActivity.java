/*
 * Shows the device's three cue-light switches from the CueLightBean it is handed. Each flip goes
 * straight to MachineApi.setMachineSetting, one key per box, with "1" for on and "0" for off. A
 * failed request turns the box back and hands the error to OfflineUtil. No state is kept besides
 * the boxes themselves, and no loading dialog blocks the screen, so several requests may be in
 * flight at once.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.MachineSettingDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:提醒灯. Shows and changes when the device's cue light blinks (missed calls, voice
 * messages, timed reminders); each change is sent to the server at once.
 */
public class TipLightActivity extends BaseActivity {

    @BindView(R.id.cb_missed_calls)
    CheckBox mCbMissedCalls;
    @BindView(R.id.cb_voice_msg)
    CheckBox mCbVoiceMsg;
    @BindView(R.id.cb_tip_at_time)
    CheckBox mCbTipAtTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private MachineSettingDto.CueLightBean cueLightBean;
    private MachineApi api = Http.http.createApi(MachineApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        // MachineSetting passes its CueLightBean under "Dto"; it is null before its settings load.
        cueLightBean = (MachineSettingDto.CueLightBean) bundle.getSerializable("Dto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_tip_light;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.l2_tip_light));
        // With no bean every box keeps its layout default; the "1".equals checks also treat a null
        // field as off.
        if (cueLightBean != null) {
            mCbMissedCalls.setChecked("1".equals(cueLightBean.getMissedCalls()));
            mCbVoiceMsg.setChecked("1".equals(cueLightBean.getVoiceMsg()));
            mCbTipAtTime.setChecked("1".equals(cueLightBean.getTimedRemind()));
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.cb_missed_calls, R.id.cb_voice_msg, R.id.cb_tip_at_time, R.id.tv_back})
    public void onViewClicked(View view) {
        // A CheckBox has already toggled when the click arrives, so isChecked is the new state.
        switch (view.getId()) {
            case R.id.cb_missed_calls:
                setMachineSetting("missedCalls", mCbMissedCalls.isChecked() ? "1" : "0");
                break;
            case R.id.cb_voice_msg:
                setMachineSetting("voiceMsg", mCbVoiceMsg.isChecked() ? "1" : "0");
                break;
            case R.id.cb_tip_at_time:
                setMachineSetting("timedRemind", mCbTipAtTime.isChecked() ? "1" : "0");
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * key is the server's setting name and value is "1" or "0"; the box already shows the new
     * state while the request runs.
     */
    private void setMachineSetting(String key, String value) {
        api.setMachineSetting(key, value)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        // MachineSetting reloads its settings on 5009.
                        EventBus.getDefault().post(new EventCenter(5009));
                    }

                    @Override
                    public void fail(int code, String message) {
                        // Maps the key back to its box; any key other than the first two falls
                        // through to the timed-reminder box.
                        CheckBox cb = "missedCalls".equals(key) ? mCbMissedCalls
                                : "voiceMsg".equals(key) ? mCbVoiceMsg : mCbTipAtTime;
                        // Sets the box to the opposite of what was sent, so a failed "1" leaves it
                        // unchecked. setChecked raises no click, so the revert sends no new
                        // request.
                        cb.setChecked(!"1".equals(value));
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "提示灯";
    }
}
