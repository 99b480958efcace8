/*
 * Hosts a full-screen web page. Parameters arrive either as Intent extras, set by the start
 * helpers and read in initView, or as query parameters of a deep-link URI read in onClientIntent.
 * Both paths feed loadWebContent, which sets up the header, chooses the X5 or the standard web
 * fragment and adds it to the container. Back presses go to the fragment first, and the hide
 * parameter suppresses the activity's own back handling.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.fragments.BaseWebViewFragment;
import com.zero.you.vip.fragments.IWebViewFragment;
import com.zero.you.vip.utils.SoftInputAdjuster;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.webview.x5.X5WebViewFragment;

public class BaseWebViewActivity extends BaseActivity {
    /**
     * Stays null until loadWebContent runs with a non-empty url.
     */
    protected IWebViewFragment webViewFragment;
    private String url;
    TextView titleView;
    /**
     * When non-empty, any back press the fragment does not consume is swallowed, so the back key
     * cannot close the page.
     */
    private String hideParam;

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initView() {
        StatusBarHelper.setStatusBarColor(this, -1);
        setContentView(R.layout.activity_common_webview);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String back = getIntent().getStringExtra("back");
        // Only the exact string "1" selects the X5 fragment. Null or any other value uses
        // BaseWebViewFragment.
        String x5 = getIntent().getStringExtra("x5");
        this.hideParam = getIntent().getStringExtra("hide");
        String openAllPage = getIntent().getStringExtra("openAllPage");
        this.url = url;
        loadWebContent(url, back, title, openAllPage, "1".equals(x5));
    }

    @Override
    public void onBackPressed() {
        // A true result from resetState means the fragment handled the press. The activity's own
        // back is considered only when resetState returns false or no fragment exists.
        if (this.webViewFragment == null || !this.webViewFragment.resetState()) {
            if (StringUtils.isEmpty(this.hideParam)) {
                super.onBackPressed();
            }
        }
    }

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initListener() {
    }

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.error("BaseWebViewActivity", "onResume方法被调用");
    }

    /**
     * Minimal launcher that sets only url. With back and title absent, the header bar ends up
     * hidden and the standard fragment is used.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void start(String url, String title, String back, Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("back", back);
        context.startActivity(intent);
    }

    public static void start(String url, String title, String openAllPage, String back, Context context, String x5) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("back", back);
        intent.putExtra("x5", x5);
        intent.putExtra("openAllPage", openAllPage);
        context.startActivity(intent);
    }

    private void loadWebContent(String url, String back, String title, String openAllPage, boolean useX5) {
        // An empty or null url returns before any view setup, so webViewFragment stays null and no
        // loading indicator is shown.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        this.titleView = findViewById(R.id.tv_title);
        // The left back button appears only when back is exactly "1". Its listener receives
        // openAllPage.
        if (!StringUtils.isEmpty(back) && "1".equals(back)) {
            TextView textView = findViewById(R.id.tv_left);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new WebViewBackListener(this, openAllPage));
        }
        if (!StringUtils.isEmpty(title)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(title);
        }
        // A non-empty "sfKey" extra is loaded into the fragment after setUrl. It is read from the
        // Intent extras on the deep-link path too.
        String stringExtra = getIntent().getStringExtra("sfKey");
        if (useX5) {
            this.webViewFragment = new X5WebViewFragment().setRnBackgroundName("FullScreenWebviewPage").setUrl(url);
            this.webViewFragment.setRefreshEnabled(true);
        } else {
            this.webViewFragment = new BaseWebViewFragment().setUrl(url).setBackgroundName("FullScreenWebviewPage");
            this.webViewFragment.setRefreshEnabled(true);
        }
        if (!StringUtils.isEmpty(stringExtra)) {
            this.webViewFragment.loadUrl(stringExtra);
        }
        this.webViewFragment.setWebViewCallback(new WebViewLoadCallback(this, title, url));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, this.webViewFragment).commit();
        SoftInputAdjuster.attach(this);
        // Example: back empty or "0" with no title hides the whole header. Back "2" with no title
        // keeps the header but shows neither the back button nor a title.
        if ((StringUtils.isEmpty(back) || "0".equals(back)) && StringUtils.isEmpty(title)) {
            ((LinearLayout) findViewById(R.id.bg_head)).setVisibility(View.GONE);
        }
        showLoading();
    }

    @Override // com.zero.you.vip.base.BaseActivity
    public boolean onClientIntent(Intent intent) {
        // Reads the URI from getIntent(), not from the intent argument. With no data, the activity
        // finishes and reports false.
        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return false;
        }
        LogUtil.error("BaseWebViewActivity url is : " + data.toString());
        String url = data.getQueryParameter("url");
        String back = data.getQueryParameter("back");
        String title = data.getQueryParameter("title");
        String x5 = data.getQueryParameter("x5");
        // Overwrites any hide value that initView took from the extras.
        this.hideParam = data.getQueryParameter("hide");
        loadWebContent(url, back, title, data.getQueryParameter("openAllPage"), "1".equals(x5));
        return true;
    }
}
