package com.zero.you.vip.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.config.HostConfig;

public class ExcitationFragment extends BaseWebViewFragment {
    @Override
    protected void onShow() {
        super.onShow();
        AppEvents.PlaceholderEvents.noop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The page url and base url are set before super.onCreate. Web settings and the client are
        // applied only after it returns.
        loadUrl("TEST_EXCITATION_URL");
        setBaseUrl(HostConfig.WebUrls.webRoot);
        super.onCreate(savedInstanceState);
        initWebSettings();
        setWebViewCallback(new ExcitationWebViewClient(this));
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "ExcitationPage";
    }
}
