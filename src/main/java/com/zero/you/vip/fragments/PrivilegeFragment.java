package com.zero.you.vip.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;

public class PrivilegeFragment extends BaseWebViewFragment {

    @Override
    protected void notifyShow() {
        super.notifyShow();
        NativeDialogBridge.getInstance().initAnchorProjectManager();
        // Each time the page becomes visible, the anchor manager is initialised again and
        // configured with this activity and page id under "RNWebRight".
        NativeDialogBridge.getInstance().configAnchorProject(getActivity(), "RNWebRight", getPageId());

    }

    @Override
    protected void notifyHide() {
        super.notifyHide();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The test key and URL are set before super.onCreate runs. The page callback is attached
        // only after setRefreshEnabled.
        loadUrl("TEST_PRIVILEGE_URL");
        setUrl(HostConfig.WebUrls.rightsRoot);
        super.onCreate(savedInstanceState);
        setRefreshEnabled(true);
        setWebViewCallback(new PrivilegeWebViewClient(this));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @NonNull
    @Override
    protected String getDialogPageName() {
        return "PrivilegePage";
    }
}
