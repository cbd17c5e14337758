/*
 * Shows one web page under a title bar, with a TipLayout switching among loading, content and
 * network-error states. The title and URL arrive in a Bundle under TITLE and URL and are read in
 * onGetBundle; mUrl must be set there before init applies the WebView settings, shows loading and
 * loads it. The WebViewClient set in initListener uses mLoadError to decide the final state:
 * onPageStarted clears it, a main-frame error sets it and shows the error view, and onPageFinished
 * shows content only while it is still clear. The reload button loads mUrl again.
 */
package com.melnelia.kinshipmachine.ui.find;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.activity.UMengPageNames;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.widget.NoScrollWebView;

public class ProblemDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Bundle keys; ProblemFragment puts an article's title and link under these.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    private String mUrl;
    /**
     * True once the main frame has failed during the current load; onPageStarted resets it.
     */
    private boolean mLoadError;

    @Override
    protected String getPageName() {
        return UMengPageNames.ProblemDetailActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvTitle, webView and tvBack through ProblemDetailActivity_ViewBinding, using the
        // window's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void initListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                // Reload reuses the bundle's URL; onPageStarted then clears mLoadError, so a retry
                // that succeeds reaches showContent.
                webView.loadUrl(mUrl);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link followed inside the page loads in this same WebView; returning true
                // marks the navigation as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only a failure of the page
                // itself switches to the error view.
                if (request.isForMainFrame()) {
                    mLoadError = true;
                    tipLayout.showNetError();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each new load, including a reload, so an earlier error does not hide
                // a later success.
                mLoadError = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished is also called after a failed load, so the flag keeps the content
                // view from replacing the error view.
                if (!mLoadError) {
                    tipLayout.showContent();
                }
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {
        // The argument is the bundle holding TITLE and URL; getString returns null for a key the
        // caller left out.
        String title = savedInstanceState.getString(TITLE);
        mUrl = savedInstanceState.getString(URL);
        tvTitle.setText(title);
    }

    @Override
    protected void init(Bundle bundle) {
        defaultSetting();
        tipLayout.showLoading();
        webView.loadUrl(mUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void defaultSetting() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        //多窗口
        webSetting.setSupportMultipleWindows(true);
        //文字
        webSetting.setMinimumFontSize(webSetting.getMinimumFontSize() + 8);
        //缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content modes exist only from Lollipop, hence the version check; compatibility
            // mode lets some HTTP content load inside HTTPS pages.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // LAYER_TYPE_NONE gives the WebView no separate offscreen layer, so it draws straight into
        // the window.
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
