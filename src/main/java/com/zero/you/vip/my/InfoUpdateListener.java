/*
 * Receives the result of a user-info request. A successful result stores the returned UserInfo
 * through the UserManager singleton, and in every case, failure included, the activity then
 * reloads its user info.
 */
package com.zero.you.vip.my;

import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.UserInfo;

class InfoUpdateListener implements UserManager.UserCallback {
    final MyInformationActivity activity;

    InfoUpdateListener(MyInformationActivity myInformationActivity) {
        this.activity = myInformationActivity;
    }

    @Override
    public void onResult(boolean success, UserInfo userInfo, String message) {
        if (success) {
            UserManager.getInstance().onUserLoaded(userInfo);
        }
        this.activity.loadUserInfo();
    }
}
