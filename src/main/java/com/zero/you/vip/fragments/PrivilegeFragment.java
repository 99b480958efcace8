package com.zero.you.vip.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;

public class PrivilegeFragment extends BaseWebViewFragment {

    @Override
    protected void onVisible() {
        super.onVisible();
        NativeDialogBridge.getInstance().initAnchorProjectManager();
        // Each time the page becomes visible, the anchor manager is initialised again and
        // configured with this activity and web view under "RNWebRight".
        NativeDialogBridge.getInstance().configAnchorProject(getActivity(), "RNWebRight", getWebView());

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The test key and URL are set before super.onCreate runs. The web view client is attached
        // only after initWebView.
        setTestUrlKey("TEST_PRIVILEGE_URL");
        setUrl(HostConfig.WebUrls.rightsRoot);
        super.onCreate(savedInstanceState);
        initWebView();
        setWebViewClient(new PrivilegeWebViewClient(this));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @NonNull
    @Override
    protected String getWebPageName() {
        return "PrivilegePage";
    }
}
