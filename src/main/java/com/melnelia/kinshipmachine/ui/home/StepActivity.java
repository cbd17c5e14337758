/*
 * Shows a step-count ranking. On init it attaches a StepAdapter to a shared list and fetches the
 * ranking once. From the reply it fills the list and the user's own step count and rank labels.
 * The back label just triggers the normal back behaviour.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.PersonCenterApi;
import com.melnelia.kinshipmachine.dto.StepListDto;
import com.melnelia.kinshipmachine.ui.home.adapter.StepAdapter;
import com.melnelia.kinshipmachine.utils.OfflineUtil;

import java.util.ArrayList;
import java.util.List;

public class StepActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_step_number)
    TextView mTvStepNumber;
    @BindView(R.id.list_view)
    NListView mListView;
    /**
     * The adapter is built with this list object, so results are added to it in place and then
     * announced with notifyDataSetChanged.
     */
    private List<StepListDto.RankListBean> mData = new ArrayList<>();
    private StepAdapter mAdapter;
    private PersonCenterApi api = Http.http.createApi(PersonCenterApi.class);

    @Override
    protected String getPageName() {
        return "今日步数";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_step;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new StepAdapter(context, mData);
        mListView.setAdapter(mAdapter);
        getList();
    }

    /**
     * Called only from init, so results are appended to a list that starts empty. The loading
     * dialog is dismissed first on both success and failure.
     */
    private void getList() {
        showLoadingDialog();
        api.getStepList().compose(applySchedulers())
                .subscribe(new RequestCallBack<StepListDto>() {
                    @Override
                    public void success(StepListDto data) {
                        dismissLoadingDialog();
                        // A null reply ends here with the dialog already dismissed and the screen
                        // left empty.
                        if (CheckUtil.isNull(data))return;
                        mData.addAll(data.getRankList());
                        mAdapter.notifyDataSetChanged();
                        // The step count is shown as the number followed by the step unit string,
                        // e.g. 5200 becomes "5200" plus R.string.step.
                        mTvStepNumber.setText(data.getMyRank().getSteps() +getString(R.string.step));
                        // A row number of 0 means the user is not on the list. Otherwise the text
                        // is the No string, then the number, then the rank string, e.g. row 3
                        // gives No + "3" + rank.
                        if (data.getMyRank().getRownum() == 0) {
                            mTvRank.setText(R.string.not_on_list);
                        } else {
                            mTvRank.setText(getString(R.string.No) + data.getMyRank().getRownum() + getString(R.string.rank));
                        }
                    }

                    @Override
                    public void fail(int i, String msg) {
                        dismissLoadingDialog();
                        // The failure code and message go to OfflineUtil.dealOffline, and the list
                        // and labels are left as they were.
                        OfflineUtil.dealOffline(context,msg, i);
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
