/*
 * Shows the user's geofences in a list fetched from the server and lets the user add one, open
 * one, switch it on or off, view its exit records or delete it. The activity and the nested
 * Adapter share one list object, so each refresh clears and refills that object and then notifies
 * the adapter. loadData runs on every onStart, so returning from a screen this activity started
 * fetches the list again; the list size decides whether the recycler or the empty-state add view
 * is shown. Row taps go through the adapter's listener into showHandleDialog, whose actions lead
 * to setFenceStatus, gotoRecordActivity or tryToDel, and tryToDel asks for confirmation before
 * calling del.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dialog.AlertDialogFragment;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class EFenceActivity extends BaseActivity {

    /**
     * Bundle keys used both for the extras read in onGetBundle and for the extras gotoAdd passes
     * on to EFenceAddActivity.
     */
    public static final String STR_LAT_DOUBLE = "lat";
    public static final String STR_LNG_DOUBLE = "lng";
    public static final String STR_TYPE_INT = "type";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.addBgView)
    ImageView addBgView;
    @BindView(R.id.addFenceView)
    ConstraintLayout addFenceView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Defaults to 1 here and also when the incoming bundle lacks the key; this class only forwards
     * it to the add screen.
     */
    private int type = 1;
    /**
     * Coordinates received from the caller, 0 when absent, passed unchanged to the add screen.
     */
    double latitude, longitude;
    /**
     * Built when the field is initialised, so Http.http must already be set up before this
     * activity is created.
     */
    FenceApi api = Http.http.createApi(FenceApi.class);
    private Adapter adapter;
    /**
     * This is the same instance the Adapter holds. It has to be changed in place with clear,
     * addAll or set, because assigning a new list would leave the adapter showing the old one.
     */
    private List<FenceListDto.FenceListBean> list = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {
        type = bundle.getInt(STR_TYPE_INT, 1);
        latitude = bundle.getDouble(STR_LAT_DOUBLE, 0);
        longitude = bundle.getDouble(STR_LNG_DOUBLE, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Fills the @BindView fields through the generated EFenceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAdd();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAdd();
            }
        });

        // The adapter wraps the activity's own list, so later in-place changes only need a notify
        // call.
        adapter = new Adapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Both callbacks receive the adapter position, which is used directly as an index into
        // list.
        adapter.setOnItemClickListener(new Adapter.OnItemClickListener() {
            @Override
            public void statusTap(int position) {
                showHandleDialog(position);
            }

            @Override
            public void itemClick(int position) {
                // Opens EFenceAddActivity with only this row's id, under KEY_FENCE_ID, and without
                // the type and coordinates that gotoAdd sends.
                FenceListDto.FenceListBean bean = list.get(position);
                Intent intent = new Intent(EFenceActivity.this, EFenceAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_FENCE_ID", bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        showLoadingDialog();
    }

    @Override
    protected String getPageName() {
        return "电子围栏列表";
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_efence;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Starts EFenceAddActivity for a new fence and passes on the type and coordinates this screen
     * received. Both the empty-state image and the toolbar button call it.
     */
    void gotoAdd() {
        Intent intent = new Intent(this, EFenceAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(STR_TYPE_INT, type);
        bundle.putDouble(STR_LAT_DOUBLE, latitude);
        bundle.putDouble(STR_LNG_DOUBLE, longitude);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the fetch happens here and not in onCreate, the list is brought up to date every
        // time the user comes back from a screen this activity started.
        loadData();

    }

    /**
     * Hides both the list and the empty-state view while the request runs, so neither stale rows
     * nor the add prompt appear. On success exactly one of the two is shown again. On failure both
     * stay hidden and OfflineUtil receives the code and message.
     */
    private void loadData() {
        showLoadingDialog();
        addFenceView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        api.getFenceList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<FenceListDto>() {
                    @Override
                    public void success(FenceListDto result) {
                        dismissLoadingDialog();
                        // Refills the shared list in place. For example, a response with 3 fences
                        // shows the recycler, and a response with 0 fences shows addFenceView
                        // instead.
                        list.clear();
                        list.addAll(result.getFenceList());
                        adapter.notifyDataSetChanged();
                        if (list.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            addFenceView.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            addFenceView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * Sends the new status to the server. A status of 0 also logs a stop analytics event before
     * the request. Success needs no UI work because makeStatusChange has already updated the row.
     */
    void setFenceStatus(int fenceId, int status) {

        if (status == 0) {
            MobclickAgent.onEvent(this, "Map_Geofence_Stop");
        }

        api.setFenceStatus(fenceId, status)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {

                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                        loadData();
                    }
                });
    }

    /**
     * Opens the action dialog for one row and gives it the row's current status and out-of-fence
     * flag. index is the position the adapter captured at bind time, and every later lookup into
     * list uses it.
     */
    void showHandleDialog(int index) {
        FenceListDto.FenceListBean bean = list.get(index);
        FenceStatusDialog dialog = new FenceStatusDialog(this);
        dialog.status = bean.getStatus();
        dialog.isOut = bean.getIsOut();
        dialog.show();
        dialog.setOnItemClickListener(new FenceStatusDialog.OnItemClickListener() {
            @Override
            public void makeStatusChange() {
                // The new status is written to the row and shown before the request is sent. A
                // failed request reloads the list from the server.
                dialog.dismiss();
                int status = bean.getStatus();
                // Flips the value: 1 becomes 0, and any other value, including 0, becomes 1.
                status = status == 1 ? 0 : 1;
                bean.setStatus(status);
                list.set(index, bean);
                adapter.notifyDataSetChanged();
                setFenceStatus(bean.getId(), status);
            }

            @Override
            public void gotoRecord() {
                dialog.dismiss();
                MobclickAgent.onEvent(EFenceActivity.this, "Map_Geofence_Offside");
                gotoRecordActivity(index);
            }

            @Override
            public void makeDel() {
                dialog.dismiss();
                tryToDel(index);
            }
        });
    }

    /**
     * Passes only the fence id, under the FENCE_ID key, to FenceRecordActivity.
     */
    void gotoRecordActivity(int index) {
        FenceListDto.FenceListBean bean = list.get(index);
        Intent intent = new Intent(EFenceActivity.this, FenceRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FENCE_ID", bean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Logs the delete event and shows the loading dialog. On success the dialog stays up and the
     * loadData callback dismisses it. On failure it is dismissed here, with no reload and no
     * message.
     */
    void del(int index) {

        MobclickAgent.onEvent(this, "Map_Geofence_Del");

        showLoadingDialog();
        // The bean is read by index when the call runs, after confirmation, so the index must
        // still match the list at that point.
        FenceListDto.FenceListBean bean = list.get(index);
        api.delFence(bean.getId())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        loadData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Asks for confirmation with an AlertDialogFragment whose title and button labels are passed
     * in its arguments bundle. Only the positive button leads to del; the negative button just
     * dismisses the dialog.
     */
    void tryToDel(int index) {
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.fence_del_or_not));
        bundle.putString("doneTitle", getString(R.string.delete));
        bundle.putString("cancelTitle", getString(R.string.cancel));
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getFragmentManager(), "");
        dialogFragment.setClickListener(new AlertDialogFragment.onClick() {
            @Override
            public void onBtnPosClick(DialogInterface dialogInterface) {
                del(index);
            }

            @Override
            public void onBtnNagClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * Binds each fence bean to an item_fence row, showing its name, an on/off label, its schedule
     * text and a red marker. Taps on the status label and on the whole row are passed to the
     * listener with the row's position.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        Context context;
        /**
         * The empty list created here is replaced by the constructor argument, so the adapter
         * reads the activity's list directly.
         */
        List<FenceListDto.FenceListBean> list = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public Adapter(Context context, List<FenceListDto.FenceListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_fence, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            FenceListDto.FenceListBean bean = list.get(position);
            // A status of 1 shows the on label; any other value shows the off label.
            holder.statusLa.setText(bean.getStatus() == 1 ? R.string.fence_status_on : R.string.fence_status_off);
            holder.statusLa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.statusTap(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(position);
                    }
                }
            });
            holder.titleLa.setText(bean.getFencename());

            String timeF = context.getResources().getString(R.string.fence_open_time);

            String startTime = bean.getStartTime();
            String endTime = bean.getEndTime();


            // When both times are non-empty they are shown as a range. For example, 08:00 and
            // 18:00 display the label followed by "08:00 - 18:00". Otherwise the day list built
            // from periods is shown.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                holder.timeLa.setText(timeF + " " + startTime + " - " + endTime );
            } else {
                String periods = bean.getPeriods();
                // periods numbers the days Mon=1..Sun=7 (as EFenceAddActivity sends them). Each
                // entry is shifted up by one, with 7 wrapping to 1, and then named by getWeekDay.
                // Example: "1,2,7" becomes "2,3,1", shown as Monday, Tuesday, Sunday.
                // Non-numeric entries are skipped.
                String arr[] = periods.split(",");
                String str = "";
                for (int i = 0; i < arr.length; i++) {
                    try {
                        int a = Integer.parseInt(arr[i]);
                        if (a == 7) {
                            str += "1,";
                        } else {
                            str += (a + 1) + ",";
                        }
                    } catch (Exception e) {

                    }
                }
                // Removes the trailing comma. An empty str means that no entry could be parsed.
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                // The second pass turns each shifted number into a day name. A number outside 1..7
                // gets an empty name and adds no comma, so it drops out of the text.
                String arr2[] = str.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < arr2.length; i++) {
                    try {
                        int a = Integer.parseInt(arr2[i]);

                        String value = getWeekDay(a);
                        stringBuilder.append(value);

                        if (!value.equals("")) {
                            stringBuilder.append(",");
                        }
                    } catch (Exception e) {

                    }
                }
                // When the builder holds text, its last character, the trailing comma, is removed
                // before display. The else branch blanks the label.
                if (!CheckUtil.isNull(stringBuilder.toString())) {
                    holder.timeLa.setText(timeF + " " + stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
                } else {
                    holder.timeLa.setText("");
                }

            }

            // The red marker is visible only when isOut is exactly 1.
            if (bean.getIsOut() == 1) {// 0 未出围栏  1 出围栏
                holder.redView.setVisibility(View.VISIBLE);
            } else {
                holder.redView.setVisibility(View.GONE);
            }

        }

        /**
         * Maps 1 to Sunday through 7 to Saturday and returns an empty string for any other number.
         * Because of the shift in onBindViewHolder, a Monday stored as 1 arrives here as 2.
         */
        private String getWeekDay(int a) {
            String value = "";
            switch (a) {
                case 1:
                    value = context.getString(R.string.w_Sunday);
                    break;
                case 2:
                    value = context.getString(R.string.w_Monday);
                    break;
                case 3:
                    value = context.getString(R.string.w_Tuesday);
                    break;
                case 4:
                    value = context.getString(R.string.w_Wednesday);
                    break;
                case 5:
                    value = context.getString(R.string.w_Thursday);
                    break;
                case 6:
                    value = context.getString(R.string.w_Friday);
                    break;
                case 7:
                    value = context.getString(R.string.w_Saturday);
                    break;
            }

            return value;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }


        /**
         * Finds the row's four views once per inflated item, so binding does not search the view
         * hierarchy again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView timeLa, titleLa, statusLa;
            View redView;

            public ViewHolder(View itemView) {
                super(itemView);

                timeLa = itemView.findViewById(R.id.timeLa);
                titleLa = itemView.findViewById(R.id.titleLa);
                statusLa = itemView.findViewById(R.id.statusLa);
                redView = itemView.findViewById(R.id.redView);
            }
        }

        /**
         * Each method receives the adapter position of the tapped row: statusTap for the status
         * label and itemClick for the row as a whole.
         */
        public interface OnItemClickListener {
            void statusTap(int index);

            void itemClick(int index);
        }
    }


}
