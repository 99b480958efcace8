/*
 * Handles a click on the home marketing strip, using only the first banner in the list. A
 * non-empty client URL is opened through the deep link router; otherwise a non-empty href is
 * opened in a web view activity. Either branch logs the strip click with the banner context and
 * the current user token. When both are empty, the click does nothing.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.BannerBean;
import com.zero.you.vip.utils.TextStyleUtils;

import java.util.List;

class HomeBannerClickListener2 implements View.OnClickListener {
    final HomeFirstSubFragment fragment;
    final List bannerList;
    HomeBannerClickListener2(HomeFirstSubFragment fragment, List bannerList) {
        this.fragment = fragment;
        this.bannerList = bannerList;
    }

    @Override
    public void onClick(View v) {
        // The list must hold at least one banner, since get(0) is read before any check.
        if (!TextStyleUtils.isEmptyString(((BannerBean) bannerList.get(0)).getClientUrl())) {
            String dpLink = ((BannerBean) bannerList.get(0)).getClientUrl();
            DeepLinkRouter.getInstance().openLink(fragment.getContext(), dpLink);
            // The platform parsed from the link is passed on only when it is non-empty.
            String platform = fragment.extractPlatform(dpLink);
            PageEvents.HomeEvents.clickHomeMarketingStrip(((BannerBean) bannerList.get(0)).getContext(), UserManager.getInstance().getToken());
            if (!StringUtils.isEmpty(platform))
                AppEvents.EmptyEvents.ignore(platform);
        } else if (!TextStyleUtils.isEmptyString(((BannerBean) bannerList.get(0)).getHref())) {
            PageEvents.HomeEvents.clickHomeMarketingStrip(((BannerBean) bannerList.get(0)).getContext(), UserManager.getInstance().getToken());
            BaseWebViewActivity.start(fragment.getContext(), ((BannerBean) bannerList.get(0)).getHref());
        }
    }
}
