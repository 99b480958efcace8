package com.zero.you.vip.reactnative.base;

import android.app.Application;

import androidx.annotation.Nullable;

import com.facebook.react.H;
import com.facebook.react.I;
import com.zero.you.vip.reactnative.base.update.ReactNativeUpdater;
import com.zero.you.vip.reactnative.dialog.RNDialogPackage;
import com.zero.you.vip.reactnative.interfaces.UserManagerPackage;
import com.zero.you.vip.reactnative.setting.SettingReactPackage;

import java.util.List;

/**
 * Supplies fixed strings and the package list. The overrides keep the names the base class
 * declares.
 */
public class RNBaseReactHost extends H {
    public RNBaseReactHost(Application application) {
        super(application);
    }

    @Override
    protected String c() {
        return "rnbundle/main.jsbundle";
    }

    @Nullable
    @Override
    protected String d() {
        return ReactNativeUpdater.getInstance().cachePath(b());
    }

    @Override
    protected String f() {
        return "index";
    }

    @Override
    public boolean l() {
        return false;
    }

    @Override
    protected List<I> h() {
        // App packages are appended after the ones this list starts with, in the order added here.
        List<I> packages = new com.facebook.react.m(b()).a();
        packages.add(new SettingReactPackage());
        packages.add(new RNDialogPackage());
        packages.add(new ReactPackageProvider());
        packages.add(new UserManagerPackage());
        return packages;
    }
}
