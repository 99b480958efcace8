/*
 * Developer service that keeps the Application passed to init and logs whether it was null. Its
 * getString returns null and its getBoolean returns false for every key, ignoring the given
 * defaults.
 */
package com.zero.you.vip.init;

import android.app.Application;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.developer.api.DeveloperService;

public class AppInitializer implements DeveloperService {

    private Application mApp;

    @Override
    public void init(Application application) {
        this.mApp = application;
        LogUtil.error("mApp==null ?", mApp == null ? "true" : "false");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return null;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return false;
    }
}
