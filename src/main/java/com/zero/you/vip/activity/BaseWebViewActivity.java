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
    protected IWebViewFragment webViewFragment;
    private String url;
    TextView titleView;
    private String hideParam;

    @Override // com.zero.you.vip.base.BaseActivity
    protected void initView() {
        StatusBarHelper.setStatusBarColor(this, -1);
        setContentView(R.layout.activity_common_webview);
        String stringExtra = getIntent().getStringExtra("url");
        String stringExtra2 = getIntent().getStringExtra("title");
        String stringExtra3 = getIntent().getStringExtra("back");
        String stringExtra4 = getIntent().getStringExtra("x5");
        this.hideParam = getIntent().getStringExtra("hide");
        String stringExtra5 = getIntent().getStringExtra("openAllPage");
        this.url = stringExtra;
        loadWebContent(stringExtra, stringExtra3, stringExtra2, stringExtra5, "1".equals(stringExtra4));
    }

    @Override
    public void onBackPressed() {
        IWebViewFragment iWebViewFragment = this.webViewFragment;
        if (iWebViewFragment == null || !iWebViewFragment.resetState()) {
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

    public static void start(Context context, String str) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", str);
        context.startActivity(intent);
    }

    public static void start(String str, String str2, String str3, Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("title", str2);
        intent.putExtra("back", str3);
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

    private void loadWebContent(String str, String str2, String str3, String openAllPage, boolean useX5) {
        if (StringUtils.isEmpty(str)) {
            return;
        }
        this.titleView = (TextView) findViewById(R.id.tv_title);
        if (!StringUtils.isEmpty(str2) && "1".equals(str2)) {
            TextView textView = (TextView) findViewById(R.id.tv_left);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new WebViewBackListener(this, openAllPage));
        }
        if (!StringUtils.isEmpty(str3)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(str3);
        }
        String stringExtra = getIntent().getStringExtra("sfKey");
        if (useX5) {
            this.webViewFragment = new X5WebViewFragment().setRnBackgroundName("FullScreenWebviewPage").setUrl(str);
            this.webViewFragment.setRefreshEnabled(true);
        } else {
            this.webViewFragment = new BaseWebViewFragment().setUrl(str).setBackgroundName("FullScreenWebviewPage");
            this.webViewFragment.setRefreshEnabled(true);
        }
        if (!StringUtils.isEmpty(stringExtra)) {
            this.webViewFragment.loadUrl(stringExtra);
        }
        this.webViewFragment.setWebViewCallback(new WebViewLoadCallback(this, str3, str));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, this.webViewFragment).commit();
        SoftInputAdjuster.attach(this);
        if ((StringUtils.isEmpty(str2) || "0".equals(str2)) && StringUtils.isEmpty(str3)) {
            ((LinearLayout) findViewById(R.id.bg_head)).setVisibility(8);
        }
        showLoading();
    }

    @Override // com.zero.you.vip.base.BaseActivity
    public boolean onClientIntent(Intent intent) {
        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return false;
        }
        LogUtil.error("BaseWebViewActivity url is : " + data.toString());
        String queryParameter = data.getQueryParameter("url");
        String queryParameter2 = data.getQueryParameter("back");
        String queryParameter3 = data.getQueryParameter("title");
        String queryParameter4 = data.getQueryParameter("x5");
        this.hideParam = data.getQueryParameter("hide");
        loadWebContent(queryParameter, queryParameter2, queryParameter3, data.getQueryParameter("openAllPage"), "1".equals(queryParameter4));
        return true;
    }
}
