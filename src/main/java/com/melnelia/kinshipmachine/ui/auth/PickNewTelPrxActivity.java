/*
 * Lists dial prefixes and returns the one tapped. init copies each entry from TelPrxUtil into
 * mData and gives that list to CitySelectAdapter. The item listener then uses the tapped position
 * to index the same list. The choice goes back through setResult, and back without a choice leaves
 * the result unset.
 */
package com.melnelia.kinshipmachine.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.CountryDto;
import com.melnelia.kinshipmachine.dto.CountryTelDto;
import com.melnelia.kinshipmachine.ui.auth.adapter.CitySelectAdapter;
import com.melnelia.kinshipmachine.utils.TelPrxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家区号: the dial prefixes by country; the tapped one goes back under "country" with
 * RESULT_OK.
 */
public class PickNewTelPrxActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Shared by the adapter and the click listener. Positions from the ListView index it directly,
     * so it must not be changed without notifying the adapter.
     */
    private List<CountryDto> mData = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Builds the list once, in the order TelPrxUtil returns it; that order is the on-screen
        // order.
        for (CountryTelDto tel : TelPrxUtil.getTelList(context)) {
            mData.add(new CountryDto(tel.getName(), tel.getCode()));
        }
        mListView.setAdapter(new CitySelectAdapter(context, mData));
    }

    @Override
    protected String getPageName() {
        return "选择国家区号";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pick_new_tel_prx;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        // For example, tapping the third row sends mData.get(2), the same object the adapter shows
        // in that row.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("country", mData.get(position));
            // RESULT_OK is set only here; leaving by the back button gives the caller
            // RESULT_CANCELED and no data.
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
