/*
 * Runnable that hides the fragment's loading indicator. It then opens the fragment's shortUrl in a
 * web view titled for coupon claiming, passing "1" as the third argument.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.activity.BaseWebViewActivity;

class PddCouponClickRunnable implements Runnable {
    final PddDetailsFragment fragment;

    PddCouponClickRunnable(PddDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.dismissLoading();
        BaseWebViewActivity.start(this.fragment.shortUrl, "优惠券领取", "1", this.fragment.getContext());
    }
}
