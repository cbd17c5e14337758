package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.TimeDialog;
import com.melnelia.kinshipmachine.dialog.WeekDialog;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 设定时间. The end of the reminder chain: takes the recording (rawUrl, duration) or the
 * text (remark), and the id when an existing reminder is changed; the user sets the time and the
 * days it repeats on, and save sends the reminder with saveOrUpdateAlarm, posts event 11 (the
 * list reloads) and returns RESULT_OK so the screens before it close too.
 */
public class TimedSettingActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_repeat)
    TextView mTvRepeat;

    /**
     * WeekDialog's selection: index and value 1..6 are Monday..Saturday, 7 is Sunday, 0 unchosen.
     */
    private int[] weekDays = {0, 0, 0, 0, 0, 0, 0, 0};
    private String id;
    private String rawUrl;
    private String duration;
    private String remark;
    private TimeDialog mTimeDialog;
    private WeekDialog mWeekDialog;
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");
        rawUrl = bundle.getString("rawUrl", "");
        duration = bundle.getString("duration", "");
        remark = bundle.getString("remark", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_timed_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.l2_set_time));
        mTvTime.setText(new SimpleDateFormat("HH:mm").format(new Date()));
        // One dialog for the screen's life, so its ticks stay as they were when it opens again.
        mWeekDialog = new WeekDialog(context);
        mWeekDialog.setArray(weekDays);
    }

    @Override
    protected void initListener() {
        mWeekDialog.setOnWeekChooseListener(days -> mTvRepeat.setText(getRepeat()));
    }

    /**
     * The chosen days by their short names, Monday first, e.g. "Mon,Fri"; "" when none is chosen.
     */
    private String getRepeat() {
        int[] names = {R.string.w_Monday, R.string.w_Tuesday, R.string.w_Wednesday, R.string.w_Thursday,
                R.string.w_Friday, R.string.w_Saturday, R.string.w_Sunday};
        StringBuilder repeat = new StringBuilder();
        for (int day = 1; day <= 7; day++) {
            if (weekDays[day] != 0) {
                repeat.append(repeat.length() == 0 ? "" : ",").append(getString(names[day - 1]));
            }
        }
        return repeat.toString();
    }

    @OnClick({R.id.tv_back, R.id.ll_time, R.id.ll_repeat, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_time:
                if (mTimeDialog == null) {
                    mTimeDialog = new TimeDialog(context);
                    mTimeDialog.setCallback(time -> mTvTime.setText(time));
                }
                mTimeDialog.show();
                break;
            case R.id.ll_repeat:
                mWeekDialog.show();
                break;
            case R.id.btn_save:
                saveAlarm();
                break;
        }
    }

    /**
     * alarmStr is the time and, when the reminder repeats, its days: "08:30" or "08:30 Mon,Fri".
     */
    private void saveAlarm() {
        Map<String, Object> params = new HashMap<>();
        String repeat = getRepeat();
        params.put("alarmStr", CheckUtil.isNull(repeat) ? mTvTime.getText().toString() : mTvTime.getText() + " " + repeat);
        if (!CheckUtil.isNull(id)) {
            params.put("alarmId", id);
        }
        if (!CheckUtil.isNull(remark)) {
            params.put("remark", remark);
        } else {
            params.put("rawUrl", rawUrl);
            params.put("duration", duration);
        }
        showLoadingDialog();
        mineApi.saveOrUpdateAlarm(params).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoadingDialog();
                EventBus.getDefault().post(new EventCenter(11));
                finishResult();
            }

            @Override
            public void fail(int code, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, code);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "设定时间";
    }
}
