/*
 * Shows a notice's web page under a title bar. onGetBundle takes a serialized NoticeDto and keeps
 * its title and URL. init puts the title in the bar, configures the WebView, shows a loading state
 * and starts the load. The chrome client from initListener switches the TipLayout to the content
 * at progress 100, and the back label finishes the activity.
 */
package com.melnelia.kinshipmachine.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.widget.TipLayout;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dto.NoticeDto;
import com.melnelia.kinshipmachine.widget.NoScrollWebView;

public class NotificationDetailActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.web_view)
    NoScrollWebView webView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Filled from the NoticeDto in onGetBundle; both stay null when the bundle has no "dto" entry,
     * and init uses them as they are.
     */
    private String title;
    private String url;
    private NoticeDto dto;

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(title);
        defaultSetting();
        tipLayout.showLoading();
        webView.loadUrl(url);
    }

    @Override
    protected void initListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the exact value 100 reveals the content; a load that never reports 100
                // leaves the loading view shown.
                if (newProgress == 100) {
                    tipLayout.showContent();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        dto = (NoticeDto) bundle.getSerializable("dto");
        if (dto != null) {
            title = dto.getTitle();
            url = dto.getUrl();
        }

    }

    @Override
    protected String getPageName() {
        return "系统提示详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs NotificationDetailActivity_ViewBinding, which fills the @BindView fields and sends
        // tv_back clicks to onViewClicked.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Called from init before loadUrl, so these settings apply to the first load.
     */
    public void defaultSetting() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        // Raises the minimum font 8 above its current value, e.g. a minimum of 8 becomes 16.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setBlockNetworkImage(false);

        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
    }

}
