package com.bytedance.sdk.dp.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailParams;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailVideoFragment;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;
import com.bytedance.sdk.dp.internal.utils.StatusBarUtils;
import com.bytedance.sdk.dp.internal.web.BaseWebClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebChromeClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebViewClient;

/**
 * The news detail page. An article shows its title and source over its web page, with a loading
 * and error overlay; an item with a video shows NewsDetailVideoFragment instead. A swipe from the
 * left edge closes the page, unless a panel over it has turned that off.
 */
public class DPNewsDetailActivity extends BaseActivity {

    NewsDetailParams params;
    DPSwipeBackLayout swipeBackLayout;
    DPNewsStatusView statusView;
    DPWebView webView;
    /** Set when the article page failed, so that later progress does not hide the error. */
    boolean loadFailed;

    /**
     * The params are handed over through a static, not the Intent; onCreate takes and clears it.
     */
    private static NewsDetailParams pendingParams;

    public static void start(NewsDetailParams params) {
        pendingParams = params;
        Intent intent = new Intent(AppContext.getContext(), DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.ttdp_anim_right_in, R.anim.ttdp_anim_no_anim);
        super.onCreate(savedInstanceState);
        params = pendingParams;
        pendingParams = null;
        // Without an item with a page there is nothing to show.
        if (params == null || TextUtils.isEmpty(params.getUrl())) {
            Logger.log("DPNewsDetailActivity", "initData error then call finish");
            finish();
            return;
        }
        swipeBackLayout = findViewById(R.id.ttdp_news_detail_swipe);
        findViewById(R.id.ttdp_news_detail_close).setOnClickListener(new NewsDetailCloseClickListener(this));
        if (params.feed.hasVideo()) {
            ((ViewGroup) findViewById(R.id.ttdp_news_detail_frame)).removeAllViews();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ttdp_news_detail_frame, NewsDetailVideoFragment.newInstance(params))
                    .commitAllowingStateLoss();
        } else {
            initArticle();
        }
    }

    private void initArticle() {
        ((TextView) findViewById(R.id.ttdp_detail_text_title)).setText(params.feed.getTitle());
        ((TextView) findViewById(R.id.ttdp_detail_text_source)).setText(params.feed.getSource());
        statusView = findViewById(R.id.ttdp_news_detail_status_view);
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadArticle();
            }
        });
        webView = findViewById(R.id.ttdp_detail_text_web_news);
        WebSettingsHelper setting = WebSettingsHelper.get(this);
        setting.setJavaScriptEnabled(true);
        setting.bindWebView(webView);
        BaseWebClient client = new ArticleWebClient();
        webView.setWebViewClient(new DPWebViewClient(client));
        webView.setWebChromeClient(new DPWebChromeClient(client));
        loadArticle();
    }

    /** Offline, the error stays up and nothing loads; the retry button tries again. */
    void loadArticle() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            statusView.showError();
            return;
        }
        loadFailed = false;
        statusView.showLoading();
        webView.loadUrl(params.getUrl());
    }

    /**
     * Panels over the page turn swipe-back off while they are open.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        if (swipeBackLayout != null) {
            swipeBackLayout.setSwipeBackEnabled(enabled);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ttdp_anim_no_anim, R.anim.ttdp_anim_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebViews(webView);
        webView = null;
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_act_news_detail;
    }

    @Override
    protected void initWindow(@Nullable Window window) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setLightStatusBar(this);
    }

    private class ArticleWebClient extends BaseWebClient {
        @Override
        protected void onProgress(int progress) {
            if (progress > 90 && !loadFailed) {
                statusView.hide();
            }
        }

        @Override
        protected void onPageFinish(String url) {
            if (!loadFailed) {
                statusView.hide();
            }
        }

        @Override
        protected void onPageError(String url, int errorCode, String description) {
            Logger.log("DPNewsDetailActivity", "news load error: " + errorCode + ", " + description);
            // Only a failure of the article itself shows the error.
            if (url != null && url.equals(params.getUrl())) {
                loadFailed = true;
                statusView.showError();
            }
        }
    }
}
