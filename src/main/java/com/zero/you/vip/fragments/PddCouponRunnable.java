/*
 * Runnable that hides the fragment's loading indicator. It then hands the generated resource
 * response to ThirdAppLinkManager, which opens the Pdd resource in the fragment's context.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.net.bean.GenResourceUrlResp;
import com.zero.you.vip.ad.ThirdAppLinkManager;

class PddCouponRunnable implements Runnable {
    final PddDetailsFragment fragment;
    final GenResourceUrlResp resp;

    PddCouponRunnable(PddDetailsFragment fragment, GenResourceUrlResp resp) {
        this.fragment = fragment;
        this.resp = resp;
    }

    @Override
    public void run() {
        this.fragment.dismissLoading();
        ThirdAppLinkManager.getInstance().openPddResource(this.fragment.context, this.resp);
    }
}
