/*
 * Shows a list of managers fetched from MachineApi and lets the user change each entry's role.
 * init() builds the adapter over mData and loads the list. initListener() then hooks the adapter's
 * callbacks, which open dialogs whose buttons call setAsManager, setAuth or removeAuth. On success
 * each of those requests shows a message and calls getData() again, so the rows reflect the
 * server's state. On failure the loading dialog is dismissed and OfflineUtil.dealOffline receives
 * the code and message. mData is the same list instance the adapter reads, so it is changed in
 * place and never reassigned.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.ManagerDialog;
import com.melnelia.kinshipmachine.dialog.SosSettingDialog;
import com.melnelia.kinshipmachine.dto.ManagerListDto;
import com.melnelia.kinshipmachine.ui.home.adapter.PermissionManagerAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerActivity extends BaseActivity {

    @BindView(R.id.list_view)
    NListView mListView;
    /**
     * Backing list handed to the adapter by reference. getData() refills it with clear plus addAll
     * and then notifies the adapter.
     */
    private List<ManagerListDto> mData = new ArrayList<>();
    private PermissionManagerAdapter mAdapter;
    /**
     * Created during field initialisation, so Http.http must already be set when this activity is
     * instantiated.
     */
    private MachineApi api = Http.http.createApi(MachineApi.class);
    /**
     * Each dialog is created on first use and then reused. mAuthDialog and mHasAuthDialog are both
     * SosSettingDialog, but their middle buttons get different text and different actions.
     */
    private SosSettingDialog mAuthDialog;
    private ManagerDialog mManagerDialog;
    private SosSettingDialog mHasAuthDialog;

    @Override
    protected String getPageName() {
        return "权限管理";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListener() dereferences mAdapter, so it relies on init() having created the adapter
        // first.
        mAdapter = new PermissionManagerAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void initListener() {
        // onAuth opens a dialog whose middle button grants authorisation, and onHasAuth opens one
        // whose middle button removes it. In both dialogs the top button makes the entry the
        // manager.
        mAdapter.setOnViewClickListener(new PermissionManagerAdapter.OnViewClickListener() {
            @Override
            public void onAuth(long id) {
                if (mAuthDialog == null) {
                    mAuthDialog = new SosSettingDialog(context);
                }
                // The texts and the listener are set again on every opening. The new listener
                // captures the current id, so tapping row 5 after row 2 acts on id 5 rather than
                // on the id from the first opening.
                mAuthDialog.show();
                // With the empty fourth text and the empty onBottom below, the bottom button has
                // no action here.
                mAuthDialog.setButtonText(getResources().getString(R.string.permission_tip), getResources().getString(R.string.set_manager), getResources().getString(R.string.granted_permission), "");
                mAuthDialog.setCancelButton(true);
                mAuthDialog.setOnSosListener(new SosSettingDialog.OnSosListener() {
                    @Override
                    public void onTop() {
                        setAsManager(id);
                    }

                    @Override
                    public void onMiddle() {
                        //授权
                        setAuth(id);
                    }

                    @Override
                    public void onBottom() {

                    }
                });
            }

            @Override
            public void onManager() {
                // ManagerDialog gets no id and no listener here, so opening it starts no request
                // from this screen.
                if (mManagerDialog == null) {
                    mManagerDialog = new ManagerDialog(context);
                }
                mManagerDialog.show();
            }

            @Override
            public void onHasAuth(long id) {
                if (mHasAuthDialog == null) {
                    mHasAuthDialog = new SosSettingDialog(context);
                }
                mHasAuthDialog.show();
                mHasAuthDialog.setButtonText(getResources().getString(R.string.permission_tip), getResources().getString(R.string.set_manager), getResources().getString(R.string.cancel_permission), "");
                mHasAuthDialog.setCancelButton(true);
                mHasAuthDialog.setOnSosListener(new SosSettingDialog.OnSosListener() {
                    @Override
                    public void onTop() {
                        setAsManager(id);
                    }

                    @Override
                    public void onMiddle() {
                        //解除授权
                        removeAuth(id);

                    }

                    @Override
                    public void onBottom() {

                    }
                });
            }
        });
    }

    private void getData() {

        showLoadingDialog();
        api.getManagerList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<ManagerListDto>>() {

                    @Override
                    public void success(List<ManagerListDto> dto) {
                        dismissLoadingDialog();
                        // The loading dialog is already dismissed above, so it never stays on
                        // screen. When CheckUtil.isNull reports the response, the old rows are
                        // left as they were.
                        if (CheckUtil.isNull(dto)) {
                            return;
                        }
                        // Clear-then-addAll keeps the list instance the adapter holds; assigning a
                        // new list here would leave the adapter showing stale rows.
                        mData.clear();
                        mData.addAll(dto);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        // On failure the displayed rows in mData stay unchanged.
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    private void setAsManager(long id) {

        showLoadingDialog();
        api.setAsManager(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto dto) {
                        // After a change succeeds, getData() reloads the whole list. For example,
                        // setting id 7 as manager refreshes every row from the server instead of
                        // patching row 7 locally.
                        showMessage(getString(R.string.setting_succeed));
                        getData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /**
     * Grants authorisation to the entry with this id, with the same reload-on-success and failure
     * handling as setAsManager.
     */
    private void setAuth(long id) {

        showLoadingDialog();
        api.giveAuth(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto dto) {
                        showMessage(getString(R.string.setting_succeed));
                        getData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /**
     * Removes authorisation from the entry with this id, with the same reload-on-success flow.
     */
    private void removeAuth(long id) {

        showLoadingDialog();
        api.removeAuth(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto dto) {
                        showMessage(getString(R.string.setting_succeed));
                        getData();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    /**
     * The tv_back view closes the screen through onBackPressed().
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
