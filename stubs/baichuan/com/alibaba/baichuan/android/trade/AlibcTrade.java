/*
 * Stand-in written for this project for the Taobao trade SDK. A page goes to the Taobao app when
 * one takes the link; without it the SDK shows the page of the URL itself (TradePageActivity), as
 * the SDK does when the shopping app is missing.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    public static void openByUrl(Activity activity, String pageName, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, final AlibcTradeCallback callback) {
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(TAOBAO_PACKAGE);
        if (app.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(app);
        } else {
            activity.startActivity(new Intent(activity, TradePageActivity.class).setData(Uri.parse(url)));
        }
    }
}
