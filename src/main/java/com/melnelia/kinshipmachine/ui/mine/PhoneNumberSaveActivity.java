/*
 * Lists stored phone contacts from MachineApi and opens screens to add or edit them. init() sets
 * the intro text, attaches BottomlistAdapter to mBottomlist and loads the list. An event with code
 * 5013 triggers another load. Selecting a contact and pressing the add button both first request
 * WRITE_CONTACTS and RECORD_AUDIO through RxPermissions. They only navigate when that request
 * reports granted.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dto.ContactListDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.BottomlistAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberSaveActivity extends BaseActivity {

    @BindView(R.id.top_list_view)
    NListView mTopListView;
    @BindView(R.id.bottom_list_view)
    NListView mBottomListView;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Backing list shared with mBottomlistAdapter and refilled in place by getContactList().
     */
    private List<ContactListDto.ContactListBean> mBottomlist = new ArrayList<>();
    private BottomlistAdapter mBottomlistAdapter;
    private MachineApi api = Http.http.createApi(MachineApi.class);

    @Override
    protected String getPageName() {
        return "电话号码存储";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_phone_number_save;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(context.getResources().getString(R.string.phone_save));
        mBottomlistAdapter = new BottomlistAdapter(context, mBottomlist);
        mBottomListView.setAdapter(mBottomlistAdapter);
        getContactList();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getCode()) {
            // Only code 5013 is handled: it reloads the contact list. Any other code is ignored.
            case 5013:
                getContactList();
                break;
        }
    }

    //获取联系人名称
    private void getContactList() {
        showLoadingDialog();
        api.getContactList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ContactListDto>() {

                    @Override
                    public void success(ContactListDto dto) {
                        dismissLoadingDialog();
                        // When CheckUtil.isNull reports the response, the rows stay as they were.
                        // Otherwise the bean list from dto.getContactList() replaces them in
                        // place.
                        if (CheckUtil.isNull(dto)) {
                            return;
                        }
                        mBottomlist.clear();
                        mBottomlist.addAll(dto.getContactList());
                        mBottomlistAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        // On failure the list keeps its previous rows.
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Reads mBottomlistAdapter, so init() must have created it first.
        mBottomlistAdapter.setOnSelectListener(new BottomlistAdapter.onTelSelected() {
            @Override
            public void onSelected(ContactListDto.ContactListBean dto) {
                RxPermissions rxPermission = new RxPermissions(PhoneNumberSaveActivity.this);
                rxPermission.request(android.Manifest.permission.WRITE_CONTACTS,
                        android.Manifest.permission.RECORD_AUDIO)// 申请多个权限
                        .subscribe(granted -> {
                            if (!granted) {
                                showMessage(getString(R.string.give_permission));
                                return;
                            }

                            Bundle bundle = new Bundle();
                            // The selected bean travels as a Serializable under the key "Dto", so
                            // the receiving screen must read that same key and the bean type must
                            // stay Serializable.
                            bundle.putSerializable("Dto", dto);
                            startActivity(bundle, ContactEditActivity.class);
                        });
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.btn_add})
    public void onViewClicked(View view) {
        // The switch on view id lets btn_add and tv_back share this one handler.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_add:
                RxPermissions rxPermission = new RxPermissions(PhoneNumberSaveActivity.this);
                rxPermission.request(android.Manifest.permission.WRITE_CONTACTS,
                        android.Manifest.permission.RECORD_AUDIO)// 申请多个权限
                        .subscribe(granted -> {
                            if (!granted) {
                                showMessage(getString(R.string.give_permission));
                                return;
                            }
                            // No bundle is passed: the add screen starts without a selected
                            // contact.
                            startActivity(null, AddPhoneActivity.class);
                        });
                break;
        }
    }
}
