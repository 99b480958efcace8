/* Stand-in written for this project for the JD shopping SDK: its own page of a URL, shown when no JD app takes it. */
package com.kepler.jd.login;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class KeplerPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getDataString());
    }
}
