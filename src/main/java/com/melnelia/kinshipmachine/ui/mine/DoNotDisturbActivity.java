/*
 * Keeps mData as the single list behind DoNotDisturbAdapter: initData replaces its contents from
 * MachineApi.getNotMode and switches the tip layout between empty and content. Switch toggles from
 * the adapter and swipe deletes both call the API and hand the result to Changed, which reloads
 * the whole list either way, so rows never keep a local change the server did not store. Event
 * delivery is enabled through isBindEventBusHere so onEventComing receives the 5008 posted after
 * an add.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Dp2PxUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.NotDisturbDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.DoNotDisturbAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 勿扰模式. The device's do-not-disturb periods: each row switches on or off, a swipe
 * deletes it, add opens AddTimeActivity (which posts 5008, so the list reloads). Every change posts
 * 5009 so MachineSetting refreshes its label.
 */
public class DoNotDisturbActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.list_view)
    SwipeMenuListView mListView;

    /**
     * The adapter holds this same list, so clear, addAll and notifyDataSetChanged are how the rows
     * are updated.
     */
    private List<NotDisturbDto.NdisturbListBean> mData = new ArrayList<>();
    private DoNotDisturbAdapter mAdapter;
    private MachineApi api = Http.http.createApi(MachineApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_do_not_disturb;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.l2_do_not_disturb));
        // initListener calls mAdapter.setListener, so it relies on the adapter being created here
        // first.
        mAdapter = new DoNotDisturbAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        mListView.setMenuCreator(menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x50, 0x50)));
            // The width is given in dp and converted to pixels for the screen's density.
            deleteItem.setWidth(Dp2PxUtil.dip2px(context, 93.362f));
            deleteItem.setTitle(getString(R.string.delete));
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setTitleSize(16);
            menu.addMenuItem(deleteItem);
        });
        initData();
    }

    private void initData() {
        showLoadingDialog();
        api.getNotMode().compose(applySchedulers()).subscribe(new RequestCallBack<NotDisturbDto>() {
            @Override
            public void success(NotDisturbDto data) {
                dismissLoadingDialog();
                // A null response or list leaves the rows and tip layout as they were.
                if (data != null && data.getNdisturbList() != null) {
                    mData.clear();
                    mData.addAll(data.getNdisturbList());
                    mAdapter.notifyDataSetChanged();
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
        // Toggling a row sends its id and new state at once; the row is redrawn from the server
        // only when Changed reloads.
        mAdapter.setListener((ndisturbId, enable) -> {
            MobclickAgent.onEvent(context, "MM_ReMoCtrl_DoNoDis");
            api.setModeEnable(ndisturbId, enable).compose(applySchedulers()).subscribe(new Changed());
        });
        mListView.setOnMenuItemClickListener((position, menu, index) -> {
            showLoadingDialog();
            // position indexes mData, which matches the adapter's rows; index is ignored because
            // each menu has only the one delete item.
            api.deleteMode(mData.get(position).getNdisturbId()).compose(applySchedulers()).subscribe(new Changed());
            return true;
        });
    }

    /**
     * After a switch or a delete: the list is reloaded (the rows show what the server keeps) and
     * MachineSetting is told.
     */
    private class Changed extends RequestCallBack<EmptyDto> {
        @Override
        public void success(EmptyDto data) {
            dismissLoadingDialog();
            // 5009 is posted only on success; a failure still reloads, so a toggle the server
            // refused is shown undone.
            EventBus.getDefault().post(new EventCenter(5009));
            initData();
        }

        @Override
        public void fail(int code, String error) {
            dismissLoadingDialog();
            OfflineUtil.dealOffline(context, error, code);
            initData();
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                // The new period comes back through the 5008 event handled below, not an activity
                // result.
                startActivity(null, AddTimeActivity.class);
                break;
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // AddTimeActivity posts 5008 once a period is added.
        if (eventCenter.getCode() == 5008) {
            initData();
            // Adding also changes the setting, so 5009 is posted here too, right away rather than
            // after the reload.
            EventBus.getDefault().post(new EventCenter(5009));
        }
    }

    @Override
    protected String getPageName() {
        return "勿扰模式";
    }
}
