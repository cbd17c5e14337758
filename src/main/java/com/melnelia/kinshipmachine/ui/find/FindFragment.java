/*
 * Lists discovery articles in a ListView under a pull-to-refresh layout and opens a detail screen
 * for a tapped article. init attaches FindAdapter over findlist and calls getData, which shows the
 * tip layout's loading state. The refresh listener resets or advances pageNumber before calling
 * getData again. onLoad, given the size of a fetched page, ends the refresh animation and allows
 * pulling up only when a full page of 10 came back.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.DiscoverApi;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.adapter.FindAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ref_layout)
    RefreshLayout refLayout;
    /**
     * Backing list shared with FindAdapter and read by position in the item click handler.
     */
    private List<ArticleDto.ArticleListBean> findlist = new ArrayList<>();
    private FindAdapter adapter;
    private DiscoverApi api = Http.http.createApi(DiscoverApi.class);
    /**
     * 1-based page index: pull-down resets it to 1, and pull-up increments it.
     */
    private int pageNumber = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new FindAdapter(context, findlist);
        listView.setAdapter(adapter);
        getData();
    }



    private void getData() {
        tipLayout.showLoading();
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The article is passed as a Serializable under the key "Dto", which the details
                // screen reads back.
                bundle.putSerializable("Dto", findlist.get(position));
                context.startActivity(bundle, FindDetailsActivity.class);
            }
        });
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                pageNumber = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                pageNumber++;
                getData();
            }
        });
    }

    /**
     * Does nothing once the view is gone and refLayout is null.
     */
    public void onLoad(int size) {
        if (refLayout == null)
            return;
        if (refLayout.isRefreshing()) {
            refLayout.setRefreshing(false);
        }
        // A short page means there is no more data. For example, 6 items allow only pull-down,
        // while 10 allow both directions.
        if (size < 10) {
            refLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_find;
    }

    @Override
    protected String getPageName() {
        return "发现";
    }
}
