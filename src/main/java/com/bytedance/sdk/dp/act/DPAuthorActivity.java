/*
 * Full-screen page built around a WebView. launch puts the VideoItem and draw listener in static
 * fields, because they don't go into the Intent, and puts the url and ad code id in the Intent.
 * onCreate takes and clears the statics, then finishes at once if the url is missing. Otherwise it
 * subscribes feedListener to BusCenter, adds the view from AuthorViewFactory to the overlay, and
 * either loads the url or shows the error view when offline. Back steps through WebView history
 * before leaving. onDestroy unsubscribes, releases the WebHelper and destroys the WebView.
 */
package com.bytedance.sdk.dp.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPBackView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.core.web.WebViewUtils;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.app.AuthorViewFactory;
import com.bytedance.sdk.dp.internal.bus.BusCenter;
import com.bytedance.sdk.dp.internal.bus.BusListener;
import com.bytedance.sdk.dp.internal.helper.WebHelper;
import com.bytedance.sdk.dp.internal.jsbridge.JsBridgeCallback;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.utils.NetworkUtils;
import com.bytedance.sdk.dp.internal.utils.StatusBarUtils;
import com.bytedance.sdk.dp.internal.web.BaseWebClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebChromeClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebViewClient;

public class DPAuthorActivity extends BaseActivity {

    /**
     * Read from the "key_url" extra; non-empty once onCreate gets past initData.
     */
    String url;
    String adCodeId;
    /**
     * Taken from pendingFeed and never checked, so it may be null.
     */
    VideoItem feed;
    DPBackView backView;
    DPErrorView errorView;
    DPWebView webView;
    WebHelper webHelper;
    IDPDrawListener drawListener;

    /**
     * Launch arguments handed over through statics; a second launch before onCreate overwrites the
     * first one's values.
     */
    private static VideoItem pendingFeed;
    private static IDPDrawListener pendingDrawListener;

    private BusListener feedListener;
    private BaseWebClient webClientListener;
    private JsBridgeCallback webHelperListener;

    /**
     * Listeners are created here with this activity, so they exist before onCreate subscribes or
     * binds them.
     */
    public DPAuthorActivity() {
        feedListener = new AuthorDiggListener(this);
        webClientListener = new AuthorWebViewClient(this);
        webHelperListener = new AuthorJsCallback(this);
    }

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish so the slide-out exit animation replaces the default one.
        overridePendingTransition(R.anim.ttdp_anim_no_anim, R.anim.ttdp_anim_right_out);
    }

    @Override
    public void onBackPressed() {
        // handleBackPress returns false when it already went back in web history, which skips the
        // default back behaviour.
        if (handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the slide-in entrance animation is used.
        overridePendingTransition(R.anim.ttdp_anim_right_in, R.anim.ttdp_anim_no_anim);
        super.onCreate(savedInstanceState);
        // On failure the activity finishes with no views built, so onDestroy will see a null
        // webHelper and webView.
        if (!initData()) {
            Logger.log("DPAuthorActivity", "initData error then call finish");
            finish();
            return;
        }

        // Subscribed only after the data is valid; onDestroy removes it on every path.
        BusCenter.getInstance().addListener(feedListener);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        BusCenter.getInstance().removeListener(feedListener);

        if (webHelper != null) {
            webHelper.release();
        }

        WebViewUtils.cleanWebView(this, webView);
        WebViewUtils.destroyWebView(webView);
        // Cleared so handleBackPress sees no WebView after destruction.
        webView = null;
    }


    /**
     * The statics must be written before startActivity so onCreate can read them. The application
     * context is used, hence FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(VideoItem feed, String url, String adCodeId, IDPDrawListener listener) {
        pendingFeed = feed;
        pendingDrawListener = listener;
        Intent intent = new Intent(AppContext.getContext(), DPAuthorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_url", url);
        intent.putExtra("key_ad_code_id", adCodeId);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * The statics are read and cleared first, even when validation fails later, so no stale feed
     * or listener carries into the next launch.
     */
    private boolean initData() {
        feed = pendingFeed;
        drawListener = pendingDrawListener;

        pendingFeed = null;
        pendingDrawListener = null;

        Intent intent = getIntent();
        if (intent == null) {
            Logger.log("DPAuthorActivity", "initData error: intent=null");
            return false;
        }
        url = intent.getStringExtra("key_url");
        adCodeId = intent.getStringExtra("key_ad_code_id");

        // A null or empty url fails; a null adCodeId is accepted.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return true;
    }

    private void initViews() {
        // The factory view goes into the overlay; findViewById then searches the whole content
        // tree, both the inflated layout and the overlay.
        View authorView = AuthorViewFactory.createView(this, DPLuck.SCENE_AUTHOR);
        addViewToContainer(authorView);

        backView = findViewById(R.id.ttdp_author_close);
        backView.setOnClickListener(new AuthorCloseClickListener(this));
        errorView = findViewById(R.id.ttdp_author_error_view);
        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getString(R.string.ttdp_str_author_page_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setRetryListener(new AuthorRetryClickListener(this));
        webView = findViewById(R.id.ttdp_author_browser);
        // Must run after webView is looked up, because initWebView uses it directly.
        initWebView();
    }

    private void initWebView() {
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettingsHelper setting = WebSettingsHelper.get(this);
        setting.setJavaScriptEnabled(true);
        setting.setCacheEnabled(false);
        setting.bindWebView(webView);
        webView.setWebViewClient(new DPWebViewClient(webClientListener));
        webView.setWebChromeClient(new DPWebChromeClient(webClientListener));
        // Created after both clients are set on the WebView.
        webHelper = WebHelper.create(webView).setListener(webHelperListener);

        // When offline nothing is loaded and only the error view is shown.
        if (!NetworkUtils.isNetworkConnected(this)) {
            errorView.show(true);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns false when it consumed the press by going back one page, and true when there is no
     * history so the caller goes ahead with the default back.
     */
    final boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }

        return true;
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_act_author;
    }

    @Override
    protected void initWindow(@Nullable Window window) {
        // Full screen first, then the status bar colour from the theme resource.
        StatusBarUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.ttdp_draw_author_activity_bg));
    }
}
