/*
 * Shows one discovery article in a web view, with a paged comment list below it and like, share
 * and comment actions. onGetBundle reads the serialized article and derives the URL and article
 * id. init then builds the dialogs and the list from that article and loads the URL, and
 * initListener wires callbacks onto those objects, so the calls must run in the order onGetBundle,
 * init, initListener. Each finished page load resets paging and fetches comments from page 1, and
 * scrolling the list to its end fetches the next page. Posted comments and replies update the
 * shared list locally, and successful likes and shares are broadcast on EventBus.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.dto.ShareSuccessEvent;
import com.library.dto.ThumbsUpSuccessEvent;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.DiscoverApi;
import com.melnelia.kinshipmachine.dialog.CommentDialog;
import com.melnelia.kinshipmachine.dialog.ShareDialog;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.ui.find.adapter.ArticleCommentAdapter;
import com.melnelia.kinshipmachine.ui.find.model.ArticleComment;
import com.melnelia.kinshipmachine.utils.OfflineUtil;
import com.melnelia.kinshipmachine.widget.NoScrollWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RequestLoadMoreListener so the comment adapter can call onLoadMoreRequested when the
 * list reaches its end.
 */
public class FindDetailsNewActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ShareDialog dialog;
    /**
     * Article link loaded into the web view; it stays empty when the bundle holds no article.
     */
    private String url = "";
    private String shopUrl = "";
    /**
     * Id sent with every comment, like and share request; it comes from getArticleId, or from
     * getId when that is 0.
     */
    private long articleId = 0;
    /**
     * Article passed in by the caller; init reads it directly, so it must be set before init runs.
     */
    private ArticleDto.ArticleListBean articleListBean;
    private DiscoverApi api = Http.http.createApi(DiscoverApi.class);
    private CommentDialog commentDialog;
    private ArticleCommentAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; every change to it is followed by notifyDataSetChanged.
     */
    private List<ArticleComment> mCommentList = new ArrayList<>();
    /**
     * Row index of the last clicked comment child view, which commitComment uses to find the
     * parent of a reply.
     */
    private int mPosition;
    /**
     * Chooses between a reply and a top-level comment in commitComment; the reply button sets it
     * true and the comment button sets it false.
     */
    private boolean isReplyComment = false;
    /**
     * 1-based page of comments to request next.
     */
    private int mPage = 1;
    private ShareDialog mShareDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        commentDialog = new CommentDialog(this);
        // The share dialog is built once from the article's title, summary, share URL and image,
        // so initListener can attach its listener.
        mShareDialog = new ShareDialog(context, articleListBean.getTitle(), articleListBean.getSummary(), articleListBean.getShareUrl(), articleListBean.getImage());
        defaultSetting();
        webView.loadUrl(url);
        initRecycle();
        tvTitle.setText(articleListBean.getTitle());
        tvLike.setSelected(articleListBean.isThumbsUp());
        // The comment count arrives as a string and is parsed with Integer.parseInt, so it must be
        // a decimal integer; for example "12" is formatted into the label as 12.
        tvCommentCount.setText(String.format(getString(R.string.number_of_comments), Integer.parseInt(articleListBean.getCommentNum())));
    }

    /**
     * Requests page mPage for articleId and appends the result to mCommentList, so callers reset
     * mPage and clear the list before fetching page 1.
     */
    private void getCommentList() {
        api.getCommentList(articleId, mPage)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<ArticleComment>>() {
                    @Override
                    public void success(List<ArticleComment> t) {
                        mCommentList.addAll(t);
                        mAdapter.notifyDataSetChanged();
                        // Fewer than 10 results marks the last page. For example, 7 items end
                        // load-more, while exactly 10 let the next scroll request page mPage + 1.
                        if (t.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Only the first page switches the tip layout to its content state.
                        if (mPage == 1) {
                            tipLayout.showContent();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                        // A first-page failure shows the error layout. A later failure steps mPage
                        // back, so page 3 failing leaves mPage at 2 and the retry requests page 3
                        // again.
                        if (mPage == 1) {
                            tipLayout.showNetError();
                        } else {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; the fail branch of getCommentList undoes this.
        mPage++;
        getCommentList();
    }

    private void initRecycle() {
        // Nested scrolling is turned off so the list does not scroll separately inside the page
        // layout.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArticleCommentAdapter(R.layout.item_article_comment, mCommentList);
        mAdapter.setEnableLoadMore(true);
        // Passing rvList lets the adapter watch that RecyclerView and call onLoadMoreRequested
        // when the user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, rvList);
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {

            @Override
            public void onReload() {
                // Only the page is reloaded; the comments follow through onPageFinished.
                webView.loadUrl(url);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error layout; failed images or scripts inside
                // the page do not.
                if (request.isForMainFrame()) {
                    tipLayout.showNetError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Paging is reset and the list cleared before refetching, so a second finished
                // load, such as after a reload or a link navigation, does not duplicate comments.
                mPage = 1;
                mCommentList.clear();
                mAdapter.notifyDataSetChanged();
                getCommentList();
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

        });
        // Empty text only shows a message. Otherwise a loading dialog stays up until
        // commitComment's callback dismisses it.
        commentDialog.setOnSureListener(commentString -> {
            if (commentString.isEmpty()) {
                showMessage(getString(R.string.enter_comment_empoy));
                return;
            }
            showLoadingDialog(getString(R.string.loading));
            commitComment(commentString);
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is recorded for every child click, but only tv_reply switches on
                // reply mode.
                mPosition = position;
                if (view.getId() == R.id.tv_reply) {
                    commentDialog.clearText();
                    // The hint names the author of the comment being replied to.
                    commentDialog.setHintText(String.format(getString(R.string.reply_somebody), mCommentList.get(position).uname));
                    isReplyComment = true;
                    commentDialog.show();
                }
            }
        });

        mShareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onSuccess() {
                commitShare();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });
    }


    /**
     * Runs after ShareDialog reports success; on server success, a ShareSuccessEvent is posted for
     * other subscribers.
     */
    private void commitShare() {
        int shareNum = Integer.parseInt(articleListBean.getShareNum());
        api.commitShare(articleId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto t) {
                        EventBus.getDefault().post(new ShareSuccessEvent());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    /**
     * Sends the article id and text, plus the parent id in reply mode. On success it updates the
     * list locally instead of refetching.
     */
    private void commitComment(String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        map.put("text", comment);
        if (isReplyComment) {
            // pid is the id of the comment at mPosition, which marks the new text as a reply to
            // that comment.
            map.put("pid", mCommentList.get(mPosition).id);
        }
        api.commitComment(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ArticleComment>() {
                    @Override
                    public void success(ArticleComment comment) {
                        commentDialog.dismiss();
                        commentDialog.clearText();
                        dismissLoadingDialog();
                        if (isReplyComment) {
                            // A reply goes to the top of its parent's reply list, and the
                            // article's comment count is left unchanged.
                            mCommentList.get(mPosition).replyList.add(0, new ArticleComment.ArticleCommentReply(comment.avatar, comment.uname, comment.text));
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A new top-level comment is placed first in the list.
                            mCommentList.add(0, comment);
                            mAdapter.notifyDataSetChanged();
                            // The stored count is bumped and the label redrawn; for example "5"
                            // becomes "6".
                            int commentNum = Integer.parseInt(articleListBean.getCommentNum());
                            articleListBean.setCommentNum(String.valueOf(commentNum + 1));
                            tvCommentCount.setText(String.format(getString(R.string.number_of_comments), Integer.parseInt(articleListBean.getCommentNum())));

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
     * On success the like button is marked selected, a message is shown and a ThumbsUpSuccessEvent
     * is posted.
     */
    private void giveLike() {
        api.giveLike(articleId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto t) {
                        tvLike.setSelected(true);
                        showMessage(getString(R.string.like_succeed));
                        EventBus.getDefault().post(new ThumbsUpSuccessEvent());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        OfflineUtil.dealOffline(context, msg, code);
                    }
                });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads the article under the key "Dto", the same key FindFragment uses when it opens a
        // details screen.
        articleListBean = (ArticleDto.ArticleListBean) bundle.getSerializable("Dto");
        if (articleListBean != null) {
            url = articleListBean.getLink();
            long id = articleListBean.getArticleId();
            // An articleId of 0 means unset, so the plain id is used instead.
            articleId = id == 0 ? articleListBean.getId() : id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and the @OnClick handler through
        // FindDetailsNewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches the four bottom and header buttons by view id.
     */
    @OnClick({R.id.tv_back, R.id.share_ly, R.id.comment_ly, R.id.like_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.share_ly:
                mShareDialog.show();
                break;
            case R.id.comment_ly:
                // Opening the comment box from here always posts a top-level comment, even after
                // an earlier reply.
                isReplyComment = false;
                commentDialog.setHintText(getString(R.string.enter_comment));
                commentDialog.show();
                break;
            case R.id.like_ly:
                giveLike();
                break;
        }
    }

    private void startView(String shopUrl) {
        Uri uri = Uri.parse(shopUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Called from init before loadUrl, so these settings apply to the first load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void defaultSetting() {
        WebSettings webSettings = webView.getSettings();
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //支持通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置默认文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //禁止访问file文件
        webSettings.setAllowFileAccess(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        webSettings.setSupportZoom(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //增大最小字号
        webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不阻止加载网络图片
        webSettings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //不使用额外图层
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "发现文章详情";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_finddetails_new;
    }
}
