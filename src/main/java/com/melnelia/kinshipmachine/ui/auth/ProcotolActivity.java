/*
 * Loads the system notices for the running version and shows them in a list. init creates the
 * adapter over mData and starts the request; the reply replaces the list's contents and picks the
 * empty or content state. initListener uses mAdapter, so it needs init to have run first. A tap
 * passes the notice at that position on to NotificationDetailActivity.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.UMengPageNames;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.SystemUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.NoticeDto;
import com.melnelia.kinshipmachine.ui.home.NotificationDetailActivity;
import com.melnelia.kinshipmachine.ui.home.adapter.NoticeAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统提示: the system notices for this app version; a title tap opens the notice.
 */
public class ProcotolActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * The same list object backs the adapter and the tap handler, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<NoticeDto> mData = new ArrayList<>();
    private NoticeAdapter mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new NoticeAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        showLoadingDialog();
        // The version name comes from SystemUtil, so each build version gets its own notice list.
        Http.http.createApi(PersonCenterApi.class).getSysNotice(SystemUtil.getVersionName(context), null)
                .compose(applySchedulers()).subscribe(new RequestCallBack<List<NoticeDto>>() {
            @Override
            public void success(List<NoticeDto> data) {
                dismissLoadingDialog();
                // A null reply leaves the current items as they were, without clearing them.
                if (data != null) {
                    mData.clear();
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
                // Runs even when data was null. For example, a null reply on the first load leaves
                // mData empty, so the empty state shows.
                if (mData.size() == 0) {
                    tipLayout.showEmpty();
                } else {
                    tipLayout.showContent();
                }
            }

            @Override
            public void fail(int code, String error) {
                // Only the loading dialog is closed here, and tipLayout is not switched to any
                // state.
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, error, code);
            }
        });
    }

    @Override
    protected String getPageName() {
        return UMengPageNames.SystemNotificationActivity;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_procotol;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // mAdapter is created in init, so this needs init to have run, or it throws a
        // NullPointerException.
        mAdapter.setItemClick(position -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dto", mData.get(position));
            startActivity(bundle, NotificationDetailActivity.class);
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
