/*
 * The two labels hold the whole query. init writes their defaults, pickTime overwrites one label
 * once a date and a time are chosen, and search() sends both texts as they stand to
 * MapApi.getTrackList. An empty result keeps the user on this screen with a message. Otherwise the
 * result, the map type and both times are passed on to the history screen.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MapApi;
import com.melnelia.kinshipmachine.dialog.TimeDialog;
import com.melnelia.kinshipmachine.dialog.WheelPickerDialog;
import com.melnelia.kinshipmachine.dto.FriendLocationDto;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks the span of the track ("yyyy-MM-dd HH:mm", today from midnight until now at first), loads
 * the track of the family phone in it and shows it on RemarkHistoryActivity.
 */
public class RemarkSearchActivity extends BaseActivity {

    @BindView(R.id.startTimeLa)
    TextView startTimeLa;
    @BindView(R.id.endTimeLa)
    TextView endTimeLa;

    /**
     * The map of MapActivity (1 AMap, 2 Google, 3 TomTom), handed on to the history.
     */
    private int type = 1;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing "type" falls back to 1, the same as the field's initial value.
        type = bundle.getInt("type", 1);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Locale.ROOT keeps the digits and separators the same whatever language the device uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        Calendar calendar = Calendar.getInstance();
        endTimeLa.setText(format.format(calendar.getTime()));
        // Only hour and minute are reset, which is enough because the format drops seconds. At
        // 14:37 the end reads 14:37 and the start reads 00:00 of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        startTimeLa.setText(format.format(calendar.getTime()));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.startTimeLa, R.id.endTimeLa, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.startTimeLa:
            // Both labels share one picker flow. The tapped view itself is passed on, so the
            // result lands in the label that was tapped.
            case R.id.endTimeLa:
                pickTime((TextView) view);
                break;
            case R.id.btn_confirm:
                search();
                break;
        }
    }

    /**
     * A date, then a time of day, as FenceTimeDialog asks for them.
     */
    private void pickTime(TextView label) {
        WheelPickerDialog dateDialog = new WheelPickerDialog(this);
        dateDialog.setCallback((show, date) -> {
            TimeDialog timeDialog = new TimeDialog(this);
            // The label is written only here, after both dialogs, so it keeps its old text until a
            // time is chosen. Date and time are joined with a single space, as in the init format.
            timeDialog.setCallback(time -> label.setText(date + " " + time));
            timeDialog.show();
        });
        dateDialog.show();
    }

    private void search() {
        String startTime = startTimeLa.getText().toString();
        String endTime = endTimeLa.getText().toString();
        showLoadingDialog();
        Http.http.createApi(MapApi.class).getTrackList(startTime, endTime).compose(applySchedulers()).subscribe(new RequestCallBack<FriendLocationDto>() {
            @Override
            public void success(FriendLocationDto data) {
                dismissLoadingDialog();
                // An empty track does not open the history screen; the user stays here to pick
                // another span.
                if (data.getLocationList().isEmpty()) {
                    showMessage(getString(R.string.search_empty));
                    return;
                }
                Bundle bundle = new Bundle();
                // The history screen receives the track under "Dto", the map type, and the two
                // query strings exactly as they were sent.
                bundle.putSerializable("Dto", data);
                bundle.putInt("type", type);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                startActivity(bundle, RemarkHistoryActivity.class);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "历史轨迹搜索";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_remark_search;
    }
}
