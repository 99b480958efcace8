/*
 * The delayed second step of CouponHandler's coupon flow: it closes the jump dialog, then opens
 * the prepared URL through ThirdAppLinkManager.openTbUrl in the fragment's activity.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;

class OpenUrlRunnable implements Runnable {
    final CouponHandler handler;
    final String url;
    OpenUrlRunnable(CouponHandler couponHandler,String url){
        this.handler = couponHandler;
        this.url = url;
    }
    @Override
    public void run() {
        handler.fragment.dismissJumpDialog();
        ThirdAppLinkManager.getInstance().openTbUrl(handler.fragment.getActivity(), url);
    }
}
