/*
 * Lists the out-of-fence records for one fence, fetched ten at a time and shown in a
 * pull-to-refresh RecyclerView. The fence id comes from the launch bundle. initListener wires the
 * views and loads page 1; pull-down reloads page 1, pull-up asks for the next page, and onLoad
 * decides whether more pages may be pulled. The activity and its Adapter share one list: loadData
 * fills it, a long press offers deletion through a confirm dialog, and del removes the row. The
 * history label fetches that record's track and opens RemarkHistoryActivity with it.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MapApi;
import com.melnelia.kinshipmachine.dialog.AlertDialogFragment;
import com.melnelia.kinshipmachine.dto.FriendLocationDto;
import com.melnelia.kinshipmachine.ui.mine.RemarkHistoryActivity;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FenceRecordActivity extends BaseActivity {
    /**
     * Extra key under which the caller passes the fence id; onGetBundle reads it.
     */
    public final static String FENCE_ID = "FENCE_ID";
    int pageNumber = 0;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.titleLa)
    TextView titleLa;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ref_layout)
    RefreshLayout refLayout;

    private List<FenceOutRecordDto.ListBean> list = new ArrayList<>();
    private Adapter adapter;
    int fenceId = 0;

    /**
     * Called after a page arrives, with that page's row count. Fewer than 10 rows means the last
     * page was reached, so only pull-down stays allowed; a full page of 10 enables pull-up as
     * well. For example, 23 records load as 10, 10 and 3: pull-up stays on after pages 1 and 2 and
     * turns off after page 3. Exactly 20 records need one extra pull-up, which returns 0 rows,
     * before it turns off.
     */
    void onLoad(int count) {
        // Guards a response that arrives while refLayout is not bound.
        if (refLayout == null) {
            return;
        }
        if (refLayout.isRefreshing()) {
            refLayout.setRefreshing(false);
        }
        if (count < 10) {
            refLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }


    @Override
    protected void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleLa.setText(getString(R.string.fence_record));

        adapter = new Adapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new Adapter.OnItemClickListener() {
            @Override
            public void itemClick(int location) {
            }

            @Override
            public void longPress(int location) {
                tryToDel(location);
            }

            @Override
            public void historyClick(int location) {
                gotoHistory(location);
            }
        });

        // Pull-down always restarts at page 1; success clears the list when the server reports
        // page 1.
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNumber = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page is advanced before the request. A failed request steps it back so the
                // next pull-up asks for the same page again.
                pageNumber++;
                loadData();
            }
        });
        pageNumber = 1;
        loadData();
    }

    /**
     * Requests page pageNumber, with a page size of 10, for fenceId and merges the result into the
     * shared list. The server's page number, not the local one, decides whether the list is
     * cleared first: a page 1 reply replaces the rows, and any other page appends. The title gains
     * the total out count, e.g. the fence_record text followed by "(23)".
     */
    void loadData(){
        Http.http.createApi(FenceApi.class).getOutRecord(fenceId, pageNumber, 10).compose(applySchedulers()).subscribe(new RequestCallBack<FenceOutRecordDto>() {
            @Override
            public void success(FenceOutRecordDto data) {
                // When CheckUtil.isNull flags the reply, nothing changes and onLoad is skipped, so
                // the refresh indicator is left as it was.
                if (CheckUtil.isNull(data)){
                    return;
                }
                if (data.getPageNumber() == 1){
                    list.clear();
                }
                list.addAll(data.getList());
                titleLa.setText(getString(R.string.fence_record)+"("+data.getOutCnt() +")");
                adapter.notifyDataSetChanged();
                onLoad(data.getList().size());

            }

            @Override
            public void fail(int code, String msg) {
                // Undoes the pull-up increment; a failed page 1 stays at 1.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (refLayout != null && refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                }
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    /**
     * Fetches the track between the record's locIdOut and locIdBack locations. The analytics event
     * is sent before the request. An empty location list shows the search_empty message and stays
     * on this screen. Otherwise the whole reply, plus type 1 and both location ids, goes to
     * RemarkHistoryActivity in a Bundle.
     */
    void gotoHistory(int idx){
        showLoadingDialog();
        MobclickAgent.onEvent(this, "Map_Geofence_Offside_Histy");
        FenceOutRecordDto.ListBean item = list.get(idx);
        int locIdBack = item.getLocIdBack();
        int locIdOut = item.getLocIdOut();
        Http.http.createApi(MapApi.class).getOutTrackList(locIdOut, locIdBack).compose(applySchedulers()).subscribe(new RequestCallBack<FriendLocationDto>() {
            @Override
            public void success(FriendLocationDto data) {
                dismissLoadingDialog();
                if (data.getLocationList().size() == 0){
                    BaseActivity.showMessage(getString(R.string.search_empty));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("Dto", data);
                bundle.putInt("type", 1);
                bundle.putInt("locIdBack", locIdBack);
                bundle.putInt("locIdOut", locIdOut);
                startActivity(bundle, RemarkHistoryActivity.class);

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                OfflineUtil.dealOffline(context, msg, code);
            }
        });
    }

    //电子围栏删除围栏记录
    void del(int location){
        // Removes by index on success, so location must still point at the same row when the reply
        // arrives. A failed request only closes the loading dialog and keeps the row.
        showLoadingDialog();
        FenceOutRecordDto.ListBean item = list.get(location);
        Http.http.createApi(FenceApi.class).delFenceOutRecord(item.getId()).compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoadingDialog();
                list.remove(location);
                // A full refresh rebinds every row, which also renews the positions captured by
                // each row's click listeners. Without it, rows after the removed one would report
                // stale indexes.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Asks for confirmation before deleting: only the positive button calls del, and the negative
     * one just closes the dialog.
     */
    void tryToDel(int location){
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.fence_recode_del_or_not));
        bundle.putString("doneTitle", getString(R.string.delete));
        bundle.putString("cancelTitle", getString(R.string.cancel));
        alertDialogFragment.setArguments(bundle);
        alertDialogFragment.show(getFragmentManager(), "");
        alertDialogFragment.setClickListener(new AlertDialogFragment.onClick() {
            @Override
            public void onBtnPosClick(DialogInterface alertDialog) {
                del(location);
            }

            @Override
            public void onBtnNagClick(DialogInterface alertDialog) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so fenceId stays 0 without the extra.
        fenceId = bundle.getInt(FENCE_ID);
    }

    @Override
    protected String getPageName() {
        return "电子围栏越界记录";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fence_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, then binds the @BindView fields, which stay null until
        // ButterKnife.bind runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
    }


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Keeps the activity's list object itself rather than a copy, so the activity changes rows
     * directly and only has to call notifyDataSetChanged. The constructor replaces the initial
     * empty ArrayList.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{
        private OnItemClickListener onItemClickListener;
        Context context;
        List<FenceOutRecordDto.ListBean> list = new ArrayList<>();

        public Adapter(Context context, List<FenceOutRecordDto.ListBean> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fence_record, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            holder.historyLa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.historyClick(position);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.itemClick(position);
                    }
                }
            });
            // Returns true only when a listener handled the press, which consumes the event so the
            // item click does not also fire; without a listener it returns false.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.longPress(position);
                        return true;
                    }
                    return false;
                }
            });

            FenceOutRecordDto.ListBean item = list.get(position);
            holder.nameLa.setText(item.getFencename());
            holder.addressLa.setText(item.getLocDesc());
            holder.timeLa.setText(item.getCreateTime());
            //状态为0时显示红点
            if (item.getStatus() == 0){
                holder.redView.setVisibility(View.VISIBLE);
            } else {
                // Hidden explicitly because holders are recycled; a row reused from a status-0
                // record would otherwise keep its red dot.
                holder.redView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's child views once per inflated row, so binding only sets their
         * content.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView timeLa;
            TextView addressLa;
            TextView historyLa;
            TextView nameLa;
            View redView;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                timeLa = itemView.findViewById(R.id.timeLa);
                addressLa = itemView.findViewById(R.id.addressLa);
                historyLa = itemView.findViewById(R.id.historyLa);
                nameLa = itemView.findViewById(R.id.nameLa);
                redView = itemView.findViewById(R.id.redView);
            }
        }


        public interface OnItemClickListener{
            void itemClick(int location);
            void longPress(int location);
            void historyClick(int location);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }
}
