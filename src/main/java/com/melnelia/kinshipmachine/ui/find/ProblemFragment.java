/*
 * Shows a paged list of articles below a banner header, with pull-down to reload and pull-up to
 * load more. init sets the adapter over findlist, adds the banner header and calls getBanner; a
 * successful banner response then loads page 1 through getData, so a pull-down reloads both the
 * banner and the first page. getData replaces findlist for page 1 and appends for later pages,
 * records the page in pageNumber, and hands the page size to onLoad, which turns pull-up off when
 * a page brings fewer than 10 items. Tapping an article opens ProblemDetailActivity with its title
 * and link.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.DiscoverApi;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.adapter.MyBannerAdapter;
import com.melnelia.kinshipmachine.ui.find.adapter.ProblemAdapter;
import com.melnelia.kinshipmachine.ui.find.model.BannerInfo;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends BaseFragment {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ref_layout)
    RefreshLayout refLayout;
    private ProblemAdapter adapter;
    private List<ArticleDto.ArticleListBean> findlist = new ArrayList<>();
    private Banner mBanner;
    /**
     * Created when the fragment is constructed; this one instance serves both the banner and the
     * article requests.
     */
    private DiscoverApi api = Http.http.createApi(DiscoverApi.class);
    /**
     * Page number of the last page loaded. A pull-up requests the page after it, and it is set
     * from each successful response.
     */
    private int pageNumber = 1;

    @Override
    protected int getViewId() {
        return R.layout.fragment_problem;
    }

    @Override
    protected void initListener() {
        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down starts with the banner; the first page is requested only if the banner
                // request succeeds.
                getBanner();
            }

            @Override
            public void onPullUpToRefresh() {
                // For example, with pages 1 and 2 loaded pageNumber is 2 and a pull-up asks for
                // page 3; a failed request leaves pageNumber as it was, so the next pull-up asks
                // for page 3 again.
                getData(pageNumber + 1);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The banner header takes position 0, so with one header a tap at position 3 maps
                // to findlist index 2.
                position = position - listView.getHeaderViewsCount();
                // the banner header has no list entry
                if (position < 0 || position >= findlist.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(ProblemDetailActivity.TITLE, findlist.get(position).getTitle());
                bundle.putString(ProblemDetailActivity.URL, findlist.get(position).getLink());
                startActivity(bundle, ProblemDetailActivity.class);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // findlist is passed here and later changed in place by getData, which then calls
        // notifyDataSetChanged.
        adapter = new ProblemAdapter(context, findlist);
        listView.setAdapter(adapter);
        View headView = View.inflate(context, R.layout.hearder_banner, null);
        mBanner = headView.findViewById(R.id.banner);
        listView.addHeaderView(headView);
        // The loading view stays until getData succeeds with showContent or a request fails with
        // showNetError.
        tipLayout.showLoading();
        getBanner();
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        api.getBanner()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BannerInfo>() {
                    @Override
                    public void success(BannerInfo object) {
                        List<String> images = object.images;
                        mBanner.setAdapter(new MyBannerAdapter(images));
                        // Page 1 is requested only here and after a successful banner load, so a
                        // banner failure leaves the list unloaded.
                        getData(1);
                    }

                    @Override
                    public void fail(int code, String message) {
                        OfflineUtil.dealOffline(context, message, code);
                        // During a pull-down a failure only ends the refresh and keeps the current
                        // list; on the first load nothing is refreshing, so the error view is
                        // shown instead.
                        if (refLayout.isRefreshing()) {
                            refLayout.setRefreshing(false);
                        } else {
                            tipLayout.showNetError();
                        }
                    }
                });
    }

    /**
     * 获取数据
     */
    private void getData(final int page) {
        api.getArticleList(2, page).compose(applySchedulers()).subscribe(new RequestCallBack<ArticleDto>() {
            @Override
            public void success(ArticleDto object) {
                // A null response returns without touching pageNumber, the list or the refresh
                // state.
                if (CheckUtil.isNull(object)) {
                    return;
                }
                // refLayout becomes null when ProblemFragment_ViewBinding unbinds, so a response
                // that arrives after the view is gone stops here.
                if (refLayout == null) return;
                pageNumber = page;
                if (refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                } else {
                    tipLayout.showContent();
                }
                // Page 1, from the first load or a pull-down, replaces the list; later pages are
                // appended.
                if (page == 1) findlist.clear();
                findlist.addAll(object.getArticleList());
                adapter.notifyDataSetChanged();
                // The empty view shows only when the whole list is empty, which happens when page
                // 1 returns no articles.
                if (findlist.isEmpty()) tipLayout.showEmpty();
                // Passes the size of this page only, not of the whole list.
                onLoad(object.getArticleList().size());
            }

            @Override
            public void fail(int code, String message) {
                OfflineUtil.dealOffline(context, message, code);
                // A failed pull-up also only ends the refresh, leaving the list and pageNumber as
                // they were.
                if (refLayout.isRefreshing()) {
                    refLayout.setRefreshing(false);
                } else {
                    tipLayout.showNetError();
                }
            }
        });

    }

    /**
     * 加载完成
     */
    public void onLoad(int listSize) {
        if (refLayout == null) return;
        if (refLayout.isRefreshing()) {
            refLayout.setRefreshing(false);
        }
        // For example, a page of 7 items sets TOP and leaves only pull-down, while a page of
        // exactly 10 keeps BOTH, so one more pull-up is allowed.
        if (listSize < 10) {
            refLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refLayout.setDirection(RefreshLayoutDirection.BOTH);
        }
    }

    @Override
    protected String getPageName() {
        // The same fixed page name that FindNewFragment returns.
        return "发现";
    }
}
