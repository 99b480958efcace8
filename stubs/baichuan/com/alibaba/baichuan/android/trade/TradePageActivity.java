/* Stand-in written for this project for the Taobao trade SDK: its own page of a URL, shown when no Taobao app takes it. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class TradePageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getDataString());
    }
}
