/*
 * Lists the devices bound to the account and lets the user make one of them current. getDeviceList
 * loads the list from MachineApi into mData, the list SwitchMachineAdapter draws, and moves the
 * adapter's currentPos to the row the server flags as current. A row tap moves currentPos at once
 * and calls selectNewDevice. A successful switch, and leaving through the back button, both post
 * event 5011. The add button asks for camera permission and opens ScanActivity; event 5009
 * triggers a reload.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.DeviceListDto;
import com.melnelia.kinshipmachine.ui.auth.ScanActivity;
import com.melnelia.kinshipmachine.ui.mine.adapter.SwitchMachineAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchMachineActivity extends BaseActivity {

    @BindView(R.id.list_view)
    NListView mListView;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private SwitchMachineAdapter mAdapter;
    /**
     * The adapter is built over this list in init. It is refilled in place and followed by
     * notifyDataSetChanged.
     */
    private List<DeviceListDto> mData = new ArrayList<>();
    private MachineApi api = Http.http.createApi(MachineApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_switch_machine;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected String getPageName() {
        return "切换亲情机";
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.switch_machine));
        mAdapter = new SwitchMachineAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        getDeviceList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Code 5009 reloads the device list. Other codes are ignored here.
        if (eventCenter.getCode() == 5009) {
            getDeviceList();
        }
    }

    //获取已绑定设备列表并显示
    private void getDeviceList() {
        showLoadingDialog();
        api.getDeviceList().compose(applySchedulers())
                .subscribe(new RequestCallBack<List<DeviceListDto>>() {
                    @Override
                    public void success(List<DeviceListDto> o) {
                        dismissLoadingDialog();
                        // A null response keeps the old list and highlight. The loading dialog has
                        // already been dismissed.
                        if (CheckUtil.isNull(o)) {
                            return;
                        }
                        mData.clear();
                        mData.addAll(o);
                        // If several devices are flagged, the last one wins. If none is flagged,
                        // currentPos keeps its previous value. For example, flags [0,1,0] set
                        // currentPos to 1.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getIsCurent() == 1) {
                                mAdapter.currentPos = i;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context,msg,code);
                    }
                });
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The highlight moves as soon as the row is tapped, before the server answers the
                // switch request.
                mAdapter.currentPos = position;
                mAdapter.notifyDataSetChanged();
                setMachine(position);
            }
        });
    }

    //切换选中机器
    private void setMachine(int data) {
        // Records an analytics event for each switch attempt before the request is sent.
        MobclickAgent.onEvent(SwitchMachineActivity.this, "MM_SwitchSPE");
        showLoadingDialog();
        // The tapped position indexes mData directly, so it relies on the list not changing
        // between the tap and this call.
        api.selectNewDevice(mData.get(data).getDeviceId())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto o) {
                        dismissLoadingDialog();
                        // Posts 5011 only when the server accepts the switch. The back button
                        // posts the same code whether or not a switch happened.
                        EventBus.getDefault().post(new EventCenter(5011));
                        showMessage(getString(R.string.swith_succeed));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @OnClick({R.id.tv_back, R.id.btn_add_machine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                EventBus.getDefault().post(new EventCenter(5011));
                onBackPressed();
                break;
            case R.id.btn_add_machine:
                MobclickAgent.onEvent(this, "MM_SwitchSPE_AddSPE");
                // RxPermissions requests the camera permission if needed and emits whether it was
                // granted. ScanActivity opens only when it is granted.
                new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (!granted) {
                        showMessage(getString(R.string.granted_permission));
                    } else {
                        Bundle mBundle = new Bundle();
                        // The values 1 and 5015 go to ScanActivity in its bundle under the keys
                        // "tag" and "mFlag".
                        mBundle.putInt("tag", 1);
                        mBundle.putInt("mFlag", 5015);
                        startActivity(mBundle, ScanActivity.class);
                    }
                });
                break;
        }
    }
}
