/*
 * Loads the timed reminders from MineApi.listAlarm into mData, which the adapter shares, and shows
 * them in a swipe-menu list with one header row. A tap opens the voice or text editor depending on
 * whether the reminder has a remark. The swipe action deletes on the server and then locally. The
 * adapter's own callback toggles enable. The tip layout switches between its empty and content
 * views after each load or delete, and EventBus code 11 reloads everything.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.widget.BGButton;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dto.AlarmDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.TimedRemindingAdapter;
import com.melnelia.kinshipmachine.utils.MediaManger;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 定时提醒
 */
public class TimedRemindingActivity extends BaseActivity {

    @BindView(R.id.btn_add)
    BGButton mBtnAdd;
    @BindView(R.id.list_view)
    SwipeMenuListView mListView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;


    private TimedRemindingAdapter mTimedRemindingAdapter;
    /**
     * mData is the same list instance the adapter was built with, so it is changed in place and
     * each change is followed by notifyDataSetChanged.
     */
    private List<AlarmDto.AlarmListBean> mData = new ArrayList<>();
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_timed_reminding;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        /**
         * 标题加上HeaderView
         */
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_view, null, false);
        // The header shifts each data row's list position up by one, which the item click handler
        // undoes with position - 1.
        mListView.addHeaderView(headerView);

        mTimedRemindingAdapter = new TimedRemindingAdapter(context, mData);
        mListView.setAdapter(mTimedRemindingAdapter);

        /**
         * 设置删除
         */
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x50, 0x50)));
                // This creator adds only this one item, so the menu click handler treats index 0
                // as delete.
                deleteItem.setWidth(Dp2PxUtil.dip2px(context, 93.362f));
                deleteItem.setTitle(getResources().getString(R.string.delete));
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(16);
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);


        initData();
    }

    private void initData() {
        showLoadingDialog();

        mineApi.listAlarm().compose(applySchedulers()).subscribe(new RequestCallBack<AlarmDto>() {
            @Override
            public void success(AlarmDto data) {
                dismissLoadingDialog();
                // A null body leaves the previous list and tip state as they were; otherwise the
                // list is cleared before refilling, so a reload replaces rows instead of appending
                // them.
                if (data != null) {
                    mData.clear();
                    mData.addAll(data.getAlarmList());
                    mTimedRemindingAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        tipLayout.showEmpty();
                    } else {
                        tipLayout.showContent();
                    }
                }
            }

            @Override
            public void fail(int code, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, code);
            }
        });
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the header row are ignored; with the single header, list position 3 maps
                // to mData index 2.
                if (position < mListView.getHeaderViewsCount()) {
                    return;
                }
                Bundle b = new Bundle();
                b.putString("id", mData.get(position - 1).getAlarmId());
                // A reminder with no remark is treated as voice and passes its raw audio path, its
                // duration as a string and type 1; otherwise its remark goes to the text input
                // screen, and the alarm id is passed in both cases.
                if (CheckUtil.isNull(mData.get(position - 1).getRemark())) {
                    //语音
                    b.putString("audioPath", mData.get(position - 1).getRaw());
                    b.putString("duration", "" + mData.get(position - 1).getDuration());
                    b.putInt("type", 1);
                    RecordingResultActivity.startRecordingResult(context, b);
                } else {
                    //文字
                    b.putString("input", mData.get(position - 1).getRemark());
                    InputRecordingContentActivity.startInputActivity(context, b);
                }
            }
        });

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        //删除
                        showLoadingDialog();
                        // The local row is removed only after the server confirms, so a failed
                        // delete leaves both the list and the tip state unchanged.
                        mineApi.deleteAlarm(mData.get(position).getAlarmId()).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                            @Override
                            public void success(EmptyDto data) {
                                dismissLoadingDialog();
                                showMessage(getString(R.string.delete_succeed));
                                mData.remove(position);
                                mTimedRemindingAdapter.notifyDataSetChanged();
                                if (mData.size() == 0) {
                                    tipLayout.showEmpty();
                                } else {
                                    tipLayout.showContent();
                                }
                            }

                            @Override
                            public void fail(int code, String error) {
                                dismissLoadingDialog();
                                OfflineUtil.dealOffline(context, error, code);
                            }
                        });
                        break;
                    default:
                        break;
                }
                return true;
            }
        });


        mTimedRemindingAdapter.setListener(new TimedRemindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Here position indexes mData directly, with no header offset applied.
                setEnable(position);
            }
        });
    }

    private void setEnable(final int position) {
        // Toggles between the two states: a current value of 1 sends 2, and any other value sends
        // 1, so 2 becomes 1.
        int enable = 1;
        if (mData.get(position).getEnable() == 1) {
            enable = 2;
        }
        showLoadingDialog();
        final int finalEnable = enable;
        mineApi.setEnable(mData.get(position).getAlarmId(), enable).compose(context.applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoadingDialog();
                // The local flag changes only after the server accepts it, so the row shows the
                // stored state.
                mData.get(position).setEnable(finalEnable);
                mTimedRemindingAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String error) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, code);
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                // Adding goes through RecordingWayActivity; this list reloads only when event code
                // 11 arrives, not on return to the screen.
                startActivity(null, RecordingWayActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        switch (eventCenter.getCode()) {
            case 11:
                initData();
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isRelease is true only for this notifyDataSetChanged call and is reset to false right
        // after it.
        mTimedRemindingAdapter.isRelease = true;
        mTimedRemindingAdapter.notifyDataSetChanged();
        mTimedRemindingAdapter.isRelease = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MediaManger.release runs on pause as well as on destroy, so it is called when the screen
        // is merely hidden and again when it is destroyed.
        MediaManger.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManger.release();
    }

    @Override
    protected String getPageName() {
        return "定时提醒";
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }
}
