/* Stand-in written for this project for the Pinduoduo rebate SDK: its own page of a URL, shown when no Pinduoduo app takes it. */
package com.xunmeng.duoduojinbao;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PddPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getDataString());
    }
}
