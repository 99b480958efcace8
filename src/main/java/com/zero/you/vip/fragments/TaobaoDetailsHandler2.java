/*
 * Message handler for the taobao details fragment. Every message whose what is not 2 starts the
 * coupon jump. It toasts when no details are loaded. Otherwise it shows the third-app dialog and,
 * 1000 ms later, runs CouponShareOpenTask to open the share URL.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.ThreadUtils;

import java.util.HashMap;

class TaobaoDetailsHandler2 extends Handler {
    final TaobaoDetailsFragment fragment;

    TaobaoDetailsHandler2(TaobaoDetailsFragment taobaoDetailsFragment) {
        this.fragment = taobaoDetailsFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what != 2) {
            if (this.fragment.taobaoDetails == null) {
                this.fragment.showToast("没有该商品的相关信息");
                return;
            }
            new HashMap();
            String coupon_share_url = this.fragment.taobaoDetails.getCoupon_share_url();
            if (!coupon_share_url.contains("http:") && !coupon_share_url.contains("https:")) {
                coupon_share_url = "https:" + coupon_share_url;
            }
            this.fragment.showThirdAppDialog(this.fragment.goodsDetail, "tb");
            ThreadUtils.runOnMainThreadDelayed(new CouponShareOpenTask(this, coupon_share_url), 1000L);
        }
    }
}
