/*
 * Lists the user's fall detection records, fetched from MineApi, in a RecyclerView, while a
 * TipLayout switches between the loading, empty, content and net-error views. Tapping an item's
 * operate button stores that item's position and opens an operate dialog. The dialog's actions
 * (pin to top, copy to the clipboard, and delete after a confirm dialog) all act on the record at
 * that stored position. Pin and delete call the server first and change the local list only on
 * success. A loading dialog is shown before each of those calls and dismissed in both callbacks.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MineApi;
import com.melnelia.kinshipmachine.dialog.FallRecordOperateDialog;
import com.melnelia.kinshipmachine.dialog.TipDialog;
import com.melnelia.kinshipmachine.ui.home.adapter.FallDetectiveRecordAdapter;
import com.melnelia.kinshipmachine.ui.home.model.FallDetectiveRecord;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 摔倒侦探记录
 */

public class FallDetectiveRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;

    /**
     * Backing list handed to the adapter in init; getRecordList appends to it, toTop reorders it
     * and deleteRecord shrinks it through the adapter.
     */
    private List<FallDetectiveRecord> mRecordList = new ArrayList<>();
    private FallDetectiveRecordAdapter mAdapter;
    private MineApi mMineApi = Http.http.createApi(MineApi.class);
    private FallRecordOperateDialog mOperateDialog;
    /**
     * Index of the last item whose child view was clicked; the dialog actions read it, and toTop
     * and deleteRecord read it again inside their success callbacks.
     */
    private int mPosition;
    /**
     * Created on the first delete request and reused after that.
     */
    private TipDialog mTipDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_fall_detective_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(context.getResources().getString(R.string.fall_detective_record));
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FallDetectiveRecordAdapter(R.layout.item_fall_detective_record, mRecordList);
        mRvRecord.setAdapter(mAdapter);
        mOperateDialog = new FallRecordOperateDialog(this);
        // The loading view stays until getRecordList's callback switches to the empty, content or
        // net-error view.
        tipLayout.showLoading();
        getRecordList();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Retries the same request that init makes.
                getRecordList();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for every child click, not only the operate button, so the dialog acts on
                // the most recently clicked item.
                mPosition = position;
                if (view.getId() == R.id.btn_operate) {
                    mOperateDialog.show();
                }
            }
        });

        mOperateDialog.setOnItemClickListener(new FallRecordOperateDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_to_top:
                        // Both toTop callbacks dismiss this loading dialog.
                        showLoadingDialog(getString(R.string.loading));
                        toTop();
                        break;
                    case R.id.tv_copy:
                        FallDetectiveRecord record = mRecordList.get(mPosition);
                        // createTime goes to Date(long), so it is read as epoch milliseconds; with
                        // the pattern below a value of 0 prints 1970.01.01 in a UTC time zone.
                        String address = String.format(getString(R.string.fall_address), record.address);
                        String date = String.format(getString(R.string.fall_time),
                                new SimpleDateFormat("yyyy.MM.dd").format(new Date(record.createTime)));
                        String content = address + "\n" + date;
                        // Copying is local with no server call, so no loading dialog is shown.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("fallRecord", content);
                        clipboard.setPrimaryClip(clip);
                        showMessage(getString(R.string.copy_success));
                        break;
                    case R.id.tv_delete:
                        showConfrimDeleteDialog();
                        break;
                }
            }
        });
    }

    /**
     * 展示确认删除的dialog
     */
    private void showConfrimDeleteDialog() {
        // Built once; later calls show the same dialog, whose delete button acts on whatever
        // mPosition holds when it is pressed.
        if (mTipDialog == null) {
            mTipDialog = new TipDialog(this);
            mTipDialog.setTitle(getString(R.string.tip))
                    .setMessage(getString(R.string.whether_to_delete_fall_record))
                    .setLeftButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipDialog.dismiss();
                        }
                    })
                    .setRightButton(getString(R.string.delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm dialog closes before the loading dialog opens, and
                            // deleteRecord dismisses that loading dialog in either callback.
                            mTipDialog.dismiss();
                            showLoadingDialog(getString(R.string.loading));
                            deleteRecord();
                        }
                    })
                    .setRightButtonTextColor(getResources().getColor(R.color.color_ff5d5d));
        }
        mTipDialog.show();
    }

    /**
     * 置顶记录
     */
    private void toTop() {
        // The record id is read when the request is made; the local list is reordered only after
        // the server reports success.
        mMineApi.toTopFallRecord(mRecordList.get(mPosition).id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String o) {
                        dismissLoadingDialog();
                        // Moves the record to index 0; for mPosition 2 in [A,B,C,D] the list
                        // becomes [C,A,B,D], and a full notify redraws all rows because every
                        // index from 0 to mPosition shifts.
                        FallDetectiveRecord temp = mRecordList.get(mPosition);
                        mRecordList.remove(temp);
                        mRecordList.add(0, temp);
                        mAdapter.notifyDataSetChanged();
                        showMessage(getString(R.string.to_top_success));
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        dismissLoadingDialog();
                        // On failure the list is left as it was, and OfflineUtil gets the error
                        // code and message.
                        OfflineUtil.dealOffline(context, message, errorCode);
                    }
                });
    }

    /**
     * 删除记录
     */
    private void deleteRecord() {
        mMineApi.deleteFallRecord(mRecordList.get(mPosition).id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto o) {
                        dismissLoadingDialog();
                        // Removes through the adapter, which was constructed with mRecordList;
                        // once the last record is gone, the check below switches to the empty
                        // view.
                        mAdapter.remove(mPosition);
                        if (mRecordList.isEmpty()) tipLayout.showEmpty();
                        showMessage(getString(R.string.delete_succeed));
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, message, errorCode);
                    }
                });
    }

    /**
     * 获取记录列表
     */
    private void getRecordList() {
        mMineApi.getFallDetectiveRecordList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<FallDetectiveRecord>>() {
                    @Override
                    public void success(List<FallDetectiveRecord> data) {
                        // An empty result shows the empty view and leaves the list untouched;
                        // otherwise the records are appended to mRecordList and shown.
                        if (data.isEmpty()) {
                            tipLayout.showEmpty();
                        } else {
                            mRecordList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        // The net-error view offers the reload button wired in initListener.
                        tipLayout.showNetError();
                        OfflineUtil.dealOffline(context, message, errorCode);
                    }
                });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "摔倒侦探记录";
    }
}
