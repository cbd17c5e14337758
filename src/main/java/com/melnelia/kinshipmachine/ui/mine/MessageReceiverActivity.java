/*
 * Loads the received messages from MineApi into mData, the list that SmsAdapter was built on, and
 * deletes one on the server when its swipe menu item is tapped. init sets the title, attaches the
 * adapter, gives every row the same menu and starts the load. The listener set in initListener
 * removes the row from the same mData only after the server confirms. Because the adapter holds
 * mData itself, every change is made in place and followed by notifyDataSetChanged.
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
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Dp2PxUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dto.MessageDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.SmsAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 短信代收. The text messages the family phone received; a swipe deletes one.
 */
public class MessageReceiverActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.list_view)
    SwipeMenuListView mListView;

    /**
     * The adapter's backing list. It is cleared, refilled or trimmed but never replaced, so the
     * adapter always sees the current rows.
     */
    private List<MessageDto.MessageListBean> mData = new ArrayList<>();
    private SmsAdapter mAdapter;
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    protected int getViewId() {
        return R.layout.activity_message_receiver;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvContent.setText(getString(R.string.msg_receiver));
        mAdapter = new SmsAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        // The creator is called with each row's menu, and every row gets the same single delete
        // item, so index is always 0 in the click listener.
        mListView.setMenuCreator(menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(context);
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFE, 0x50, 0x50)));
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
        mineApi.listMessage().compose(applySchedulers()).subscribe(new RequestCallBack<MessageDto>() {
            @Override
            public void success(MessageDto data) {
                dismissLoadingDialog();
                // A null body or a null list leaves the previous rows and tip state as they were.
                // An empty list shows the empty tip, and any rows show the content.
                if (data != null && data.getMessageList() != null) {
                    mData.clear();
                    mData.addAll(data.getMessageList());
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
        // position is the row whose menu was tapped. Its message id is read now, and that same
        // position is removed only after the server confirms the delete.
        mListView.setOnMenuItemClickListener((position, menu, index) -> {
            showLoadingDialog();
            mineApi.deleteMessage(mData.get(position).getMsgId()).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
                @Override
                public void success(EmptyDto data) {
                    dismissLoadingDialog();
                    showMessage(getString(R.string.delete_succeed));
                    mData.remove(position);
                    mAdapter.notifyDataSetChanged();
                    // Only the empty case needs a tip change, since the list was already showing
                    // content when a row could be swiped.
                    if (mData.size() == 0) {
                        tipLayout.showEmpty();
                    }
                }

                @Override
                public void fail(int code, String error) {
                    dismissLoadingDialog();
                    OfflineUtil.dealOffline(context, error, code);
                }
            });
            // In SwipeMenuListView a false return makes the list close the open menu itself.
            // Returning true leaves the menu to the refresh that follows the delete.
            return true;
        });
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected String getPageName() {
        return "短信代收";
    }
}
