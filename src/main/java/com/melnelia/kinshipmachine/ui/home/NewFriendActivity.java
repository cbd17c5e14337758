/*
 * Shows the list of incoming friend requests and reloads it from the server on every resume, on
 * pull-down refresh and when event code 5007 arrives. Each load clears mData and keeps only
 * entries that have an avatar or a user name. It then refreshes the adapter and switches the tip
 * layout between its empty and content states. Tapping an entry that has not timed out opens
 * AgreeActivity with that entry, and a long press asks for confirmation before deleting the
 * request locally and on the server. The add icon opens SearchFriendActivity and is shown only
 * when the incoming tag is 1.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.EventCenter;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MachineApi;
import com.melnelia.kinshipmachine.dialog.AlertDialogFragment;
import com.melnelia.kinshipmachine.dto.RequestlistDto;
import com.melnelia.kinshipmachine.ui.home.adapter.NewFriendAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.list_view)
    NListView mListView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * The adapter is built on the same mData list instance, so any change to mData appears once
     * notifyDataSetChanged is called.
     */
    private NewFriendAdapter mAdapter;
    /**
     * One Bundle is reused for every AgreeActivity launch, and each tap overwrites the same three
     * keys, so a previous entry's values never carry into the next launch.
     */
    private Bundle mBundle;
    /**
     * Neither paging value changes anywhere here, so every request asks for page 1 with size 100,
     * and pull-up has no handler body.
     */
    private int pageNumber = 1;
    private int pageSize = 100;
    /**
     * Starts at -1, is replaced in onGetBundle, and is compared with 1 in init to decide whether
     * the add icon is visible.
     */
    private int tag = -1;
    /**
     * Passed as the third argument of the list request; it stays 1 unless onGetBundle overwrites
     * it.
     */
    private int type = 1;
    private List<RequestlistDto.AppplyListBean> mData = new ArrayList<>();

    @Override
    protected void initListener() {
        /* 未超时的申请点击后进入同意界面, 长按删除申请 */
        mAdapter.setOnViewClickListener(new NewFriendAdapter.OnViewClickListener() {
            @Override
            public void onAgreed(RequestlistDto.AppplyListBean bean) {
                // An entry whose isTimeout is 1 only shows the timeout message. Any other value
                // opens AgreeActivity with tag 6001, the entry itself and the entry's own type.
                if (bean.getIsTimeout() == 1) {
                    showMessage(getString(R.string.apply_time_out_msg));
                } else {
                    mBundle.putInt("tag", 6001);
                    mBundle.putSerializable("AppplyListBean", bean);
                    mBundle.putInt("type", bean.getType());
                    startActivity(mBundle, AgreeActivity.class);
                }
            }

            @Override
            public void onWaitVerify(RequestlistDto.AppplyListBean bean) {
                // Handled exactly like onAgreed: the same timeout check and the same AgreeActivity
                // launch.
                if (bean.getIsTimeout() == 1) {
                    showMessage(getString(R.string.apply_time_out_msg));
                } else {
                    mBundle.putInt("tag", 6001);
                    mBundle.putSerializable("AppplyListBean", bean);
                    mBundle.putInt("type", bean.getType());
                    startActivity(mBundle, AgreeActivity.class);
                }
            }

            // Nothing happens for this callback.
            @Override
            public void onHasAgreed(RequestlistDto.AppplyListBean bean) {
            }

            @Override
            public void onLongPress(RequestlistDto.AppplyListBean bean, int position) {
                // The adapter position is passed through so that delApply removes the same index
                // from mData.
                tryToDelApply(bean.getApplyId(), position);
            }
        });

        // Only the top direction is set, so pulling down triggers the reload, and
        // onPullUpToRefresh has no body.
        refLayout.setDirection(RefreshLayoutDirection.TOP);
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                appplyFriendsList();
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });

        ivAdd.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // A fresh Bundle carrying type 2 is used here, separate from mBundle.
            bundle.putInt("type", 2);
            startActivity(bundle, SearchFriendActivity.class);
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before any listener can put extras into it.
        mBundle = new Bundle();

        mTvContent.setText(context.getResources().getString(R.string.new_friend));
        /* 内容列表数据适配器 */
        mAdapter = new NewFriendAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        // Uses tag as set by onGetBundle. Only the value 1 shows the add icon, and every other
        // value, including the default -1, hides it.
        if (tag == 1) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from AgreeActivity or
        // SearchFriendActivity.
        appplyFriendsList();
    }

    @Override
    public void getEventMessage(EventCenter event) {
        // Every other event code is ignored.
        if (event.getCode() == 5007) {
            appplyFriendsList();
        }
    }

    /**
     * 请求好友申请列表
     */
    private void appplyFriendsList() {
        // The dialog is dismissed in both success and fail.
        showLoadingDialog();
        Http.http.createApi(MachineApi.class)
                .appplyFriendsList(pageNumber, pageSize, type)
                .compose(context.<RequestlistDto>applySchedulers())
                .subscribe(new RequestCallBack<RequestlistDto>() {

                    @Override
                    public void success(RequestlistDto dto) {
                        dismissLoadingDialog();
                        if (dto != null) {
                            // The list is cleared before refilling, so repeated loads replace the
                            // rows instead of appending to them.
                            mData.clear();
                            for (int i = 0; i < dto.getAppplyList().size(); i++) {
                                RequestlistDto.AppplyListBean bean = dto.getAppplyList().get(i);

                                // An entry is kept if either its avatar or its user name is
                                // non-empty. For example, 3 returned entries where one has both
                                // fields empty give 2 rows.
                                if (!TextUtils.isEmpty(bean.getAvatar()) || !TextUtils.isEmpty(bean.getUserName())) {
                                    mData.add(bean);
                                }
                            }

                            mAdapter.notifyDataSetChanged();
                            refLayout.setRefreshing(false);

                            // The empty view appears when the server returns no entries and also
                            // when every entry was filtered out.
                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                            } else {
                                tipLayout.showContent();
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String message) {
                        dismissLoadingDialog();
                        // On failure the previously shown rows stay in place and the refresh
                        // spinner stops.
                        refLayout.setRefreshing(false);
                        showMessage(message);
                    }
                });
    }

    /**
     * 删除好友申请
     */
    void delApply(long applyId, int position) {
        // The message is shown and the row removed right away, before the server replies, so
        // position must still be a valid index into mData.
        showMessage(getString(R.string.friend_apply_has_deleted));
        mData.remove(position);
        mAdapter.notifyDataSetChanged();
        Http.http.createApi(MachineApi.class)
                .delApply(applyId)
                .compose(context.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto dto) {

                    }

                    @Override
                    public void fail(int errCode, String message) {
                        // Errors are handed to OfflineUtil.dealOffline; success needs no action
                        // because the row was already removed.
                        OfflineUtil.dealOffline(context, message, errCode);
                    }
                });
    }

    /**
     * 确认是否删除好友申请
     */
    void tryToDelApply(final long applyId, final int position) {
        /* 弹出对话框 */
        final AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle bg = new Bundle();
        // These three strings set the dialog's title and the labels of its two buttons.
        bg.putString("title", getString(R.string.delect_apply_or_not));
        bg.putString("doneTitle", getString(R.string.delete));
        bg.putString("cancelTitle", getString(R.string.cancel));
        fragment.setArguments(bg);
        fragment.show(getFragmentManager(), "");
        fragment.setClickListener(new AlertDialogFragment.onClick() {
            @Override
            public void onBtnPosClick(DialogInterface dialog) {
                // Only the positive button deletes; the negative button just dismisses the dialog.
                delApply(applyId, position);
            }

            @Override
            public void onBtnNagClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so absent extras set tag and type to 0
        // instead of keeping -1 and 1.
        tag = bundle.getInt("tag");
        type = bundle.getInt("type");
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected String getPageName() {
        return "好友请求列表";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers for events so that getEventMessage receives code 5007.
        return true;
    }
}
