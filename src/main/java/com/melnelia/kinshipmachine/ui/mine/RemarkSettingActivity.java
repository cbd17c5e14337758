/*
 * Shows the fence entries fetched from MapApi.getTrackList and opens RemarkMapActivity, either for
 * a tapped entry or, from the add button, with no entry at all. The adapter is built in init over
 * the mData list, and each refresh changes that same list in place before notifying the adapter.
 * Because the fetch runs in onResume, the list is reloaded every time the screen comes back into
 * view, including after RemarkMapActivity closes.
 */
package com.melnelia.kinshipmachine.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.MapApi;
import com.melnelia.kinshipmachine.dto.trackListDto;
import com.melnelia.kinshipmachine.ui.mine.adapter.RemarkSettingAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RemarkSettingActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_add)
    ImageView btnAdd;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Wraps mData, so it shows whatever getList has put into that list.
     */
    private RemarkSettingAdapter adapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        tvContent.setText(R.string.loc_title);
        adapter = new RemarkSettingAdapter(context, mData);
        listView.setAdapter(adapter);
    }

    private MapApi api = Http.http.createApi(MapApi.class);
    /**
     * Shared with the adapter. It must be cleared and refilled, never reassigned, or the adapter
     * would keep showing the old list.
     */
    private List<trackListDto.FenceListBean> mData = new ArrayList<>();

    /**
     * On success the whole list is replaced, so entries no longer returned drop out. On failure
     * the list keeps its previous contents, and OfflineUtil receives the code and message.
     */
    private void getList() {

        api.getTrackList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<trackListDto>() {
                    @Override
                    public void success(trackListDto trackListDto) {
                        mData.clear();
                        mData.addAll(trackListDto.getFenceList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so changes made on the map
        // screen appear here.
        getList();
    }

    @Override
    protected void initListener() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes mData directly, which matches the adapter because both use the
                // same list.
                trackListDto.FenceListBean fenceListBean = mData.get(position);
                // The cast requires FenceListBean to implement Serializable. The entry is stored
                // under the key "Dto".
                bundle.putSerializable("Dto", (Serializable) fenceListBean);
                startActivity(bundle, RemarkMapActivity.class);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_remark_setting;
    }

    @Override
    protected String getPageName() {
        return "设置电子围栏";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // RemarkSettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_add, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_add:
                // A null bundle passes no entry, unlike an item tap, which passes the chosen bean.
                startActivity(null, RemarkMapActivity.class);
                break;
        }
    }
}
