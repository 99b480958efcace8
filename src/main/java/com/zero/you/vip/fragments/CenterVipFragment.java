/*
 * Shows the center VIP web page in the shared web view fragment, with pull-to-refresh on and a
 * page-specific web client.
 */
package com.zero.you.vip.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zero.you.vip.config.HostConfig;

public class CenterVipFragment extends BaseWebViewFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both URLs are set before super.onCreate. Dialog refresh and the callback come only after
        // it.
        loadUrl("TEST_CENTER_URL");
        setUrl(HostConfig.WebUrls.centerUrl);
        super.onCreate(savedInstanceState);
        setRefreshEnabled(true);
        setWebViewCallback(new CenterVipWebViewClient(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    protected String getDialogPageName() {
        // Name this page reports for dialogs; it must not be null.
        return "CenterVipPage";
    }

}
