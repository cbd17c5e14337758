/*
 * Shows a paged list of articles from DiscoverApi under a banner header. Loading always starts
 * with the banner request, and its success fetches page 1 of the articles, so the first load, a
 * reload from the tip layout and a pull-down refresh all go through getBanner. A pull-up
 * increments pageNumber and fetches the next page, and the getData callbacks keep that field in
 * line with the page that actually loaded. Like and share actions send a request and then bump the
 * count on the list item in place; the EventBus handlers do the same for the item at mPosition.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.dto.EmptyDto;
import com.library.dto.ShareSuccessEvent;
import com.library.dto.ThumbsUpSuccessEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.CheckUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.DiscoverApi;
import com.melnelia.kinshipmachine.dialog.ShareDialog;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.adapter.FindChildAdapter;
import com.melnelia.kinshipmachine.ui.find.adapter.MyBannerAdapter;
import com.melnelia.kinshipmachine.ui.find.model.BannerInfo;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FindChildFragment extends BaseFragment {
    @BindView(R.id.ref_layout)
    RefreshLayout refLayout;
    @BindView(R.id.listView)
    ListView listView;
    private FindChildAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and then followed by
     * notifyDataSetChanged, so the field must not be reassigned.
     */
    private List<ArticleDto.ArticleListBean> findlist = new ArrayList<>();
    private Banner mBanner;
    private DiscoverApi api = Http.http.createApi(DiscoverApi.class);
    /**
     * Last requested article page, counting from 1; a pull-up increments it before the request is
     * sent.
     */
    private int pageNumber = 1;
    private ShareDialog mShareDialog;
    /**
     * Data index of the last row opened by a tap, with header rows excluded; the two event
     * handlers update the item at this index.
     */
    private int mPosition;

    @Override
    protected String getPageName() {
        return "发现";
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getBanner();
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {

            Bundle bundle = new Bundle();
            // Taps on the banner header have positions below the header count and are ignored;
            // other positions are shifted by that count, so with one header a tap at position 3
            // opens findlist item 2.
            if (position < listView.getHeaderViewsCount())
                return;
            mPosition = position - listView.getHeaderViewsCount();
            bundle.putSerializable("Dto", findlist.get(mPosition));
            context.startActivity(bundle, FindDetailsNewActivity.class);
        });

        adapter.setOnLikeClickListener(new FindChildAdapter.OnChildClickListener() {
            @Override
            public void onLikeClick(int position) {
                giveLike(position);
            }

            @Override
            public void onShareClick(int position) {
                ArticleDto.ArticleListBean item = findlist.get(position);
                mShareDialog = new ShareDialog(context, item.getTitle(), item.getSummary(), item.getShareUrl(), item.getImage());
                mShareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
                    @Override
                    public void onSuccess() {
                        // Only a reported share success posts the share to the server; cancel and
                        // error do nothing.
                        commitShare(position);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError() {

                    }
                });
                mShareDialog.show();
            }
        });

        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getBanner();
            }

            @Override
            public void onPullUpToRefresh() {

                // The page is advanced before the request, and getData's fail callback steps it
                // back by one if the load fails.
                pageNumber++;
                getData(pageNumber);

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_find_child;
    }

    @Override
    protected void init(Bundle bundle) {
        adapter = new FindChildAdapter(context, findlist);
        listView.setAdapter(adapter);

        View view = View.inflate(context, R.layout.hearder_banner, null);
        mBanner = view.findViewById(R.id.banner);
        listView.addHeaderView(view);

        // The loading tip is shown before the first request; getData's success replaces it with
        // the content or empty state, and a failure in either request replaces it with the network
        // error view.
        tipLayout.showLoading();
        getBanner();

    }

    private void getBanner() {
        api.getBanner()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BannerInfo>() {
                    @Override
                    public void success(BannerInfo bannerInfo) {
                        List<String> banners = bannerInfo.images;
                        mBanner.setAdapter(new MyBannerAdapter(banners));
                        // Articles are requested only after the banner arrives, so a failed banner
                        // request also keeps the list from loading.
                        getData(1);
                    }

                    @Override
                    public void fail(int code, String error) {
                        OfflineUtil.dealOffline(context, error, code);
                        // During a pull-down the spinner is just stopped and the old rows stay;
                        // otherwise the full-screen network error is shown.
                        if (refLayout.isRefreshing()) {
                            refLayout.setRefreshing(false);
                        } else {
                            tipLayout.showNetError();
                        }
                    }
                });
    }

    private void getData(final int pageNumber) {
        api.getArticleList(4, pageNumber)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ArticleDto>() {
                    @Override
                    public void success(ArticleDto dto) {
                        // A null body returns before any list or view state changes.
                        if (CheckUtil.isNull(dto))
                            return;

                        if (refLayout.isRefreshing()) {
                            // The field follows the page that arrived: a pull-down sets it back to
                            // 1, so the next pull-up asks for page 2.
                            FindChildFragment.this.pageNumber = pageNumber;
                            refLayout.setRefreshing(false);
                        } else {
                            tipLayout.showContent();
                        }

                        // Page 1 replaces the list, so a refresh drops old rows; later pages
                        // append to it.
                        if (pageNumber == 1) {
                            findlist.clear();
                        }

                        findlist.addAll(dto.getArticleList());
                        adapter.notifyDataSetChanged();

                        // The empty state appears only when nothing has loaded at all, not when a
                        // later page comes back empty.
                        if (findlist.isEmpty()) {
                            tipLayout.showEmpty();
                        }

                        // onLoad gets the size of this page, not of the whole list, to decide
                        // whether more pages may exist.
                        onLoad(dto.getArticleList().size());
                    }

                    @Override
                    public void fail(int code, String error) {
                        OfflineUtil.dealOffline(context, error, code);
                        // Rolls the field back so the next pull-up retries the page that failed;
                        // for example, a failed page 3 leaves pageNumber at 2, and the next
                        // pull-up asks for page 3 again.
                        if (pageNumber > 1)
                            FindChildFragment.this.pageNumber = pageNumber - 1;
                        if (refLayout.isRefreshing()) {
                            refLayout.setRefreshing(false);
                        } else {
                            tipLayout.showNetError();
                        }
                    }
                });
    }


    @Subscribe()
    public void onThumbsUpSuccessEvent(ThumbsUpSuccessEvent event) {
        // The count is stored as a string and parsed here, so a value that is not a number throws
        // NumberFormatException.
        ArticleDto.ArticleListBean bean = findlist.get(mPosition);
        int num = Integer.parseInt(bean.getThumbsUpNum());
        bean.setThumbsUp(true);
        bean.setThumbsUpNum(String.valueOf(num + 1));
        adapter.notifyDataSetChanged();
    }


    @Subscribe()
    public void onShareSuccessEvent(ShareSuccessEvent event) {
        ArticleDto.ArticleListBean bean = findlist.get(mPosition);
        int num = Integer.parseInt(bean.getShareNum());
        bean.setShareNum(String.valueOf(num + 1));
        adapter.notifyDataSetChanged();
    }

    private void commitShare(int position) {
        final ArticleDto.ArticleListBean articleListBean = findlist.get(position);
        // The count is read when the request starts, so on success the item gets that starting
        // value plus one.
        final int shareNum = Integer.parseInt(articleListBean.getShareNum());
        api.commitShare(articleListBean.getArticleId())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        articleListBean.setShareNum(String.valueOf(shareNum + 1));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String error) {
                        OfflineUtil.dealOffline(context, error, code);
                    }
                });
    }

    private void giveLike(int position) {
        final ArticleDto.ArticleListBean articleListBean = findlist.get(position);
        final int num = Integer.parseInt(articleListBean.getThumbsUpNum());
        api.giveLike(articleListBean.getArticleId())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto b) {
                        articleListBean.setThumbsUp(true);
                        articleListBean.setThumbsUpNum(String.valueOf(num + 1));
                        adapter.notifyDataSetChanged();
                        showMessage(getString(R.string.like_succeed));
                    }

                    @Override
                    public void fail(int code, String error) {
                        OfflineUtil.dealOffline(context, error, code);
                    }
                });
    }


    public void onLoad(int size) {
        // Returns when the view binding has already cleared refLayout, for example when a response
        // arrives after the views were unbound.
        if (refLayout == null)
            return;
        if (refLayout.isRefreshing()) {
            refLayout.setRefreshing(false);
        }

        // A page of fewer than 10 items is treated as the last one, so only pull-down stays
        // enabled; a page of 10 or more also enables pull-up.
        if (size < 10) {
            refLayout.setDirection(RefreshLayoutDirection.TOP);
        } else {
            refLayout.setDirection(RefreshLayoutDirection.BOTH);
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
