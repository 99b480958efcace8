/*
 * Takes the deep-link URI from the launching intent and hands its parts to the React Native base
 * activity. The full URI is exposed through getLaunchOptions under "appLinkUrl", and the
 * "componentName" query parameter is returned from checkClipboardUrl.
 */
package com.zero.you.vip.reactnative.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zero.you.vip.reactnative.base.ReactNativeBaseActivity;

public class CommonRNActivity extends ReactNativeBaseActivity {
    private String componentName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            // With no intent or no data URI, both fields stay null and both overrides return null.
            if (uri != null) {
                launchParams = new Bundle();
                launchParams.putString("appLinkUrl", uri.toString());
                componentName = uri.getQueryParameter("componentName");
            }
        }

        // Both fields are filled before super.onCreate, so any read of the overrides during the
        // base onCreate already sees them.
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    protected String checkClipboardUrl() {
        return componentName;
    }

    private Bundle launchParams = null;

    @Nullable
    @Override
    protected Bundle getLaunchOptions() {
        return launchParams;
    }
}
