/*
 * Lets the user pick a start and an end time through two time dialogs and sends the pair to the
 * server as a new entry. Each dialog writes its picked time into a text view, and the save button
 * reads both views' current text. A successful save shows a message, posts an event with code 5008
 * on the default EventBus and closes the activity. A failed save is passed to OfflineUtil.
 */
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
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.TimeDialog;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class AddTimeActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * API proxy created from the shared Http client once per activity instance; only addMode uses
     * it.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * Each dialog is created on first use and then reused, so reopening shows the same instance.
     */
    private TimeDialog mStartTimeDialog;
    private TimeDialog mEndTimeDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_add_time;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.add));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.ll_start_time, R.id.ll_end_time, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_start_time:
                if (mStartTimeDialog == null) {
                    mStartTimeDialog = new TimeDialog(context);
                }
                mStartTimeDialog.show();
                // The callback is set again after show on every open, replacing the earlier one,
                // and writes the chosen time straight into the start view.
                mStartTimeDialog.setCallback(new TimeDialog.Callback() {
                    @Override
                    public void callback(String time) {
                        mTvStartTime.setText(time);
                    }
                });
                break;
            case R.id.ll_end_time:
                if (mEndTimeDialog == null) {
                    mEndTimeDialog = new TimeDialog(context);
                }
                mEndTimeDialog.show();
                // Same pattern as the start dialog, but this callback fills the end-time view.
                mEndTimeDialog.setCallback(new TimeDialog.Callback() {
                    @Override
                    public void callback(String time) {
                        mTvEndTime.setText(time);
                    }
                });
                break;
            case R.id.btn_save:
                // The values sent are exactly the strings the time dialogs last wrote into the two
                // views, or their initial text if a dialog was never used.
                addMode(mTvStartTime.getText().toString(),mTvEndTime.getText().toString());
                break;
            default:
                break;
        }
    }

    private void addMode(String startTime, String endTime) {
        // Both success and fail dismiss the loading dialog, so every outcome of the request hides
        // it.
        showLoadingDialog();
        api.addMode(startTime, endTime).
                compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto result) {
                        dismissLoadingDialog();
                        BaseActivity.showMessage(getString(R.string.add_succeed));
                        // Subscribers that check for code 5008 learn that an entry was added;
                        // finish then closes this screen.
                        EventBus.getDefault().post(new EventCenter(5008));
                        finish();
                    }

                    @Override
                    public void fail(int error, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, error);
                    }
                });
    }

    private long str2Date(String s) {
        long i = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("MM:dd");
        try {
            i = formatter.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    @Override
    protected String getPageName() {
        return "勿扰选择时间段";
    }
}
