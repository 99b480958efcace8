/*
 * Logs a top banner click under a page name chosen by the banner's position, then hands the banner
 * to the fragment's handleTopBannerClick.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.NetEarningBean;

class TopBannerClickListener implements View.OnClickListener {
    /**
     * Compared case-sensitively by calling equals on the literal, so a null position matches no
     * branch.
     */
    final String position;
    /**
     * Supplies the context logged with the event, and is the object passed on to the fragment.
     */
    final NetEarningBean.TopBannerBean topBanner;
    final BaseWebViewFragment fragment;
    TopBannerClickListener(BaseWebViewFragment fragment, String position, NetEarningBean.TopBannerBean topBanner) {
        this.fragment = fragment;
        this.position = position;
        this.topBanner = topBanner;
    }
    @Override
    public void onClick(View view) {
        // Only signIn, netearning and actZhuanpan log a page-named event. Any other position logs
        // nothing, but handleTopBannerClick still runs.
        if ("signIn".equals(position)) {
            // The user token is read when the click happens, not when the listener is built.
            PageEvents.WebViewEvents.clickWebViewMarketing("签到页", topBanner.getContext(), UserManager.getInstance().getToken());
        } else if ("netearning".equals(position)) {
            PageEvents.WebViewEvents.clickWebViewMarketing("现金签到大厅", topBanner.getContext(), UserManager.getInstance().getToken());
        } else if ("actZhuanpan".equals(position)) {
            PageEvents.WebViewEvents.clickWebViewMarketing("幸运转盘页", topBanner.getContext(), UserManager.getInstance().getToken());
        }
        fragment.handleTopBannerClick(topBanner);
    }
}
