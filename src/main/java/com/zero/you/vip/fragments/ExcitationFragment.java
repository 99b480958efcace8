package com.zero.you.vip.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.config.HostConfig;

public class ExcitationFragment extends BaseWebViewFragment {
    @Override
    protected void notifyShow() {
        super.notifyShow();
        AppEvents.PlaceholderEvents.ignore();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The page url and base url are set before super.onCreate. Dialog refresh and the callback are
        // applied only after it returns.
        loadUrl("TEST_EXCITATION_URL");
        setUrl(HostConfig.WebUrls.webRoot);
        super.onCreate(savedInstanceState);
        setRefreshEnabled(true);
        setWebViewCallback(new ExcitationWebViewClient(this));
    }

    @Override
    @NonNull
    protected String getDialogPageName() {
        return "ExcitationPage";
    }
}
