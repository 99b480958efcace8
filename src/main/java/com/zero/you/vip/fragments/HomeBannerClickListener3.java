/*
 * Click handler for home banners. It reports the clicked BannerBean's type, href and type value,
 * then may record marketing and must-buy analytics. Finally it lets the fragment open the banner
 * link from the list and position.
 */
package com.zero.you.vip.fragments;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.youth.banner.listener.OnBannerListener;
import com.zero.you.vip.bean.BannerBean;
import com.zero.you.vip.ad.UserManager;

import java.util.List;

class HomeBannerClickListener3 implements OnBannerListener {

    final HomeFirstSubFragment fragment;

    final List list;
    /**
     * Fixed at construction. Both flags can be true, and then both event kinds fire for one click.
     */
    final boolean trackMarketing;
    final boolean trackMustBuy;

    HomeBannerClickListener3(HomeFirstSubFragment fragment, List list, boolean trackMarketing, boolean trackMustBuy) {
        this.fragment = fragment;
        this.list = list;
        this.trackMarketing = trackMarketing;
        this.trackMustBuy = trackMustBuy;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes list directly, and the cast assumes every entry is a BannerBean.
        BannerBean item = (BannerBean) list.get(position);
        AppEvents.PlaceholderEvents.ignore(item.getType(), item.getHref(), item.getType_value());
        if (trackMarketing) {
            // The marketing event gets a 1-based position, so the first banner reports 1.
            AppEvents.PlaceholderEvents.ignore(position + 1);
            PageEvents.HomeEvents.clickHomeMarketingItem(item.getContext(), UserManager.getInstance().getToken());
        }
        if (trackMustBuy) {
            PageEvents.HomeEvents.clickTodayMustBuyBanner(item.getContext(), UserManager.getInstance().getToken());
        }
        this.fragment.openBannerLink(list, position);
    }
}
