/*
 * Shows one article passed in a bundle. Its link loads in a WebView, and its like state and count
 * fill the bottom bar. When the article carries a shop item, that item's image, title, price and
 * link fill a product strip that opens in another app. init depends on onGetBundle having set
 * articleListBean, url and arctileId; without an article it returns with nothing set up. Clicks on
 * like, share, back and the product strip all go through onViewClicked.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.utils.glide.GlideUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.api.DiscoverApi;
import com.melnelia.kinshipmachine.dialog.ShareDialog;
import com.melnelia.kinshipmachine.dto.ArticleDto;
import com.melnelia.kinshipmachine.widget.NoScrollWebView;

public class FindDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.iv_dig)
    ImageView ivDig;
    @BindView(R.id.tv_digNum)
    TextView tvDigNum;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Both start empty; url stays empty when no article arrived, and shopUrl stays empty for
     * articles without a shop item.
     */
    private String url = "";
    private String shopUrl = "";
    private ShareDialog dialog;
    private ArticleDto.ArticleListBean articleListBean;
    private long arctileId = 0;
    private DiscoverApi api = Http.http.createApi(DiscoverApi.class);

    @Override
    protected String getPageName() {
        return "发现文章详情";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_finddetails;
    }

    @Override
    protected void init(Bundle bundle) {
        // Without an article none of the views are filled and the WebView loads nothing.
        if (articleListBean == null) {
            return;
        }
        // The two icons show the liked and not-liked state.
        if (articleListBean.isIsThumbsUp()) {
            ivDig.setImageResource(com.melnelia.kinshipmachine.R.mipmap.d_ic_58);
        } else {
            ivDig.setImageResource(com.melnelia.kinshipmachine.R.mipmap.d_ic_59);
        }
        tvDigNum.setText(articleListBean.getThumbsUpNum());

        if (articleListBean.getShopGoodsArt()) {
            GlideUtil.load(articleListBean.getShopGoodsImage(), ivPhoto);
            tvTitle.setText(articleListBean.getShopGoodsTitle());
            // The price text is the raw DTO value with a currency sign in front.
            tvPrice.setText("￥" + articleListBean.getShopGoodsPrice());
            shopUrl = articleListBean.getShopGoodsUrl();
        } else {
            llLayout.setVisibility(View.GONE);
        }

        // The share dialog is built once and reused on any later init call.
        if (dialog == null) {
            dialog = new ShareDialog(context, articleListBean.getTitle(), articleListBean.getSummary(), articleListBean.getShareUrl(), articleListBean.getImage());
        }

        // Settings are applied before loadUrl, so JavaScript and the cache mode already apply to
        // the first page.
        defaultSetting();

        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, including redirects, loads inside this WebView instead of being
                // handed to another app.
                view.loadUrl(url);
                return true;//返回true，不进行下一步的逻辑处理
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The tip switches to content only when progress reaches 100; a page that never
                // finishes leaves the tip as it was.
                if (newProgress == 100) {
                    tipLayout.showContent();
                }
                super.onProgressChanged(view, newProgress);
            }

        });

    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing extra leaves the fields at their defaults: an empty url and id 0.
        articleListBean = (ArticleDto.ArticleListBean) bundle.getSerializable("Dto");
        if (articleListBean != null) {
            url = articleListBean.getLink();
            arctileId = articleListBean.getArticleId();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_dig, R.id.iv_share, R.id.tv_back, R.id.bg_gotoTB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dig:
                setLike(arctileId);
                break;
            case R.id.iv_share:
                dialog.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bg_gotoTB:
                startView(shopUrl);
                break;
        }
    }

    private void startView(String strUrl) {
        // Hands the shop link to whichever installed app handles ACTION_VIEW for it.
        Uri issuesUrl = Uri.parse(strUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, issuesUrl);
        startActivity(intent);
    }

    public void defaultSetting() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        webSetting.setSupportMultipleWindows(true);
        // The minimum font size is raised by 8 from the WebView's current value instead of being
        // set to a fixed size.
        webSetting.setMinimumFontSize(webSetting.getMinimumFontSize() + 8);
        //设置缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, which is why the version check is
            // needed; compatibility mode lets an HTTPS page load some HTTP content.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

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

    //点赞
    private void setLike(final long articleId) {
    }

}
