/*
 * React Native host activity that answers its base class's checkClipboardUrl hook with the fixed
 * string SettingView and supplies no launch options bundle.
 */
package com.zero.you.vip.reactnative.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zero.you.vip.reactnative.base.ReactNativeBaseActivity;

public class ReactNaitveSettingActivity extends ReactNativeBaseActivity {

    @Nullable
    @Override
    protected String checkClipboardUrl() {
        return "SettingView";
    }

    @Nullable
    @Override
    protected Bundle getLaunchOptions() {
        return null;
    }
}
