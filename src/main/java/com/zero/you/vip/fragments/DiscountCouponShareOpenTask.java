/*
 * Runs after the discount handler's one-second delay: dismisses the jump dialog that the handler
 * showed, then opens the coupon share URL through the third-party app link manager with the
 * fragment's activity.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;

class DiscountCouponShareOpenTask implements Runnable {
    final TaobaoDiscountDetailsHandler outer;
    final String url;

    DiscountCouponShareOpenTask(TaobaoDiscountDetailsHandler taobaoDiscountDetailsHandler, String url) {
        this.outer = taobaoDiscountDetailsHandler;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.outer.fragment.dismissJumpDialog();
        ThirdAppLinkManager.getInstance().openTbUrl(this.outer.fragment.getActivity(), this.url);
    }
}
