/*
 * Adapts a UserManager user lookup to a React Native Callback in error-first form: success invokes
 * it with null and the user's JSON, failure with the error message and null.
 */
package com.zero.you.vip.reactnative.setting;

import com.facebook.react.bridge.Callback;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.UserInfo;

class UserInfoCallback implements UserManager.UserCallback {
    final SettingLogicNativeManager manager;
    final Callback callback;

    UserInfoCallback(SettingLogicNativeManager manager, Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean result, UserInfo userInfo, String errMsg) {
        if (result) {
            // When result is true, userInfo must be non-null because toJson is called on it
            // directly.
            callback.invoke(null, userInfo.toJson());
        } else {
            callback.invoke(errMsg, null);
        }
    }
}
