/*
 * Decides whether the fragment reloads after a user achievement query. A successful result reloads
 * only when its zero-buy value differs from the one cached in fragment.flag, and a failed query
 * always reloads.
 */
package com.zero.you.vip.webview.x5;

import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;

class AchievementInfoCallback implements UserManager.AchievementCallback {

    final X5WebViewFragment fragment;
    final String tabType;
    final String pageName;

    AchievementInfoCallback(X5WebViewFragment fragment, String tabType, String pageName) {
        this.fragment = fragment;
        this.tabType = tabType;
        this.pageName = pageName;
    }

    @Override
    public void onResult(boolean success, AchievementInfoRespBean achievementInfoRespBean) {
        if (success) {
            int isZeroBuy = achievementInfoRespBean.getIsZeroBuy();
            // Example: with flag 1 and a result of 1, this returns without reloading.
            if (isZeroBuy == fragment.flag) { //无改变
                return ;
            }
            fragment.flag = isZeroBuy;
        }

        //重新加载
        fragment.loadDataFromServer(tabType, pageName);
    }
}
