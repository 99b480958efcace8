/*
 * Message handler for the taobao discount details fragment. Every message whose what is not 2
 * toasts that no goods info exists when detailBean is null. Otherwise it shows the jump dialog
 * and, after 1000 ms, runs DiscountCouponShareOpenTask, which dismisses that dialog and opens the
 * URL.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.ThreadUtils;

import java.util.HashMap;

class TaobaoDiscountDetailsHandler extends Handler {
    final TaobaoDiscountDetailsFragment fragment;

    TaobaoDiscountDetailsHandler(TaobaoDiscountDetailsFragment taobaoDiscountDetailsFragment) {
        this.fragment = taobaoDiscountDetailsFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what != 2) {
            if (this.fragment.detailBean == null) {
                this.fragment.showToast("没有该商品的相关信息");
                return;
            }
            new HashMap();
            String coupon_share_url = this.fragment.detailBean.getCoupon_share_url();
            if (!coupon_share_url.contains("http:") && !coupon_share_url.contains("https:")) {
                coupon_share_url = "https:" + coupon_share_url;
            }
            this.fragment.showJumpDialog(this.fragment.goodsDetail, "tb");
            ThreadUtils.runOnMainThreadDelayed(new DiscountCouponShareOpenTask(this, coupon_share_url), 1000L);
        }
    }
}
