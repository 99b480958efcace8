/*
 * Configures the React Native host. The JS bundle comes from a file path supplied by
 * ReactNativeUpdater, falling back to the packaged asset. The entry module is index, developer
 * support is off, and the packages are the autolinked list plus four app packages.
 */
package com.zero.you.vip.reactnative.base;

import android.app.Application;

import androidx.annotation.Nullable;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.zero.you.vip.reactnative.base.update.ReactNativeUpdater;
import com.zero.you.vip.reactnative.dialog.RNDialogPackage;
import com.zero.you.vip.reactnative.interfaces.UserManagerPackage;
import com.zero.you.vip.reactnative.setting.SettingReactPackage;

import java.util.List;

public class RNBaseReactHost extends ReactNativeHost {
    public RNBaseReactHost(Application application) {
        super(application);
    }

    @Override
    protected String getBundleAssetName() {
        return "rnbundle/main.jsbundle";
    }

    @Nullable
    @Override
    protected String getJSBundleFile() {
        // When this returns null, React Native loads the asset named by getBundleAssetName
        // instead.
        return ReactNativeUpdater.getInstance().getUpdatedBundlePath(getApplication());
    }

    @Override
    protected String getJSMainModuleName() {
        return "index";
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // PackageList supplies the autolinked packages; the app packages are appended after them,
        // and ReactPackageProvider brings the container's own modules and view managers.
        List<ReactPackage> packages = new PackageList(getApplication()).getPackages();
        packages.add(new SettingReactPackage());
        packages.add(new RNDialogPackage());
        packages.add(new ReactPackageProvider());
        packages.add(new UserManagerPackage());
        return packages;
    }
}
