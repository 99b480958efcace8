/*
 * Reacts to an achievement lookup for a web view fragment by reloading the page for tag and url. A
 * reload is skipped only when the result succeeded and its zero-buy value equals the fragment's
 * stored counter.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;

class AchievementRefreshCallback implements UserManager.AchievementCallback {
    final BaseWebViewFragment fragment;
    final String tag;
    final String url;
    AchievementRefreshCallback(BaseWebViewFragment fragment, String tag, String url) {
        this.fragment = fragment;
        this.tag = tag;
        this.url = url;
    }
    @Override
    public void onResult(boolean success, AchievementInfoRespBean info) {
        // Example: counter 0 and a value of 1 stores 1 and reloads, while a second result of 1
        // returns early. A failed result always reloads and leaves counter as it was.
        if (success) {
            int s = info.getIsZeroBuy();
            if (s == fragment.counter)
                return;
            fragment.counter = s;
        }
        fragment.loadPageData(tag, url);
    }
}
