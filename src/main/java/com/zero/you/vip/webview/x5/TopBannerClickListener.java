/*
 * Handles a tap on the top marketing banner. It logs an analytics event labelled by page type,
 * with the banner's context and the user token, then hands the banner to the fragment's
 * onBannerClick.
 */
package com.zero.you.vip.webview.x5;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.ad.UserManager;

class TopBannerClickListener implements View.OnClickListener {

    final X5WebViewFragment fragment;
    final String pageType;
    final NetEarningBean.TopBannerBean banner;

    TopBannerClickListener(X5WebViewFragment fragment, String type, NetEarningBean.TopBannerBean banner) {
        this.fragment = fragment;
        this.pageType = type;
        this.banner = banner;
    }

    //设置顶部营销位点击监听
    @Override
    public void onClick(View v) {
        // A null pageType is safe here because the literal is the receiver of equals.
        if ("signIn".equals(pageType)) {
            PageEvents.WebViewEvents.clickWebViewMarketing("签到页", banner.getContext(), UserManager.getInstance().getToken());
        } else if ("netearning".equals(pageType)) {
            PageEvents.WebViewEvents.clickWebViewMarketing("现金签到大厅", banner.getContext(), UserManager.getInstance().getToken());
        } else if ("actZhuanpan".equals(pageType)) {
            PageEvents.WebViewEvents.clickWebViewMarketing("幸运转盘页", banner.getContext(), UserManager.getInstance().getToken());
        }
        // Runs for every page type, including types that logged nothing above.
        fragment.onBannerClick(banner);
    }
}
