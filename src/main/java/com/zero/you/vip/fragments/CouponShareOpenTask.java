/*
 * Delayed step of the coupon jump: resets the details fragment's state, then opens the coupon
 * share URL through the third-party app link manager with the fragment's activity.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;

class CouponShareOpenTask implements Runnable {
    final TaobaoDetailsHandler2 outer;
    final String url;

    CouponShareOpenTask(TaobaoDetailsHandler2 handler, String url) {
        this.outer = handler;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.outer.fragment.resetState();
        ThirdAppLinkManager.getInstance().openTbUrl(this.outer.fragment.getActivity(), this.url);
    }
}
