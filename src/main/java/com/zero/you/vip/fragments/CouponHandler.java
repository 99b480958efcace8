/*
 * Handles messages for FiftyMoneyShopDetailsFragment. Any message whose what is not 2 opens the
 * coupon. If no detail bean is loaded, it shows a toast and stops. Otherwise it adds a scheme to
 * the coupon share URL when missing, shows the jump dialog and posts OpenUrlRunnable one second
 * later.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.ThreadUtils;

import java.util.HashMap;

class CouponHandler extends Handler {
    final FiftyMoneyShopDetailsFragment fragment;

    CouponHandler(FiftyMoneyShopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Messages with what 2 are ignored; every other code falls through to the open-coupon
            // path below.
            case 2:
                return;
        }
        if (fragment.taobaoDetailBean == null) {
            fragment.showToast("没有该商品的相关信息");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        String url = fragment.taobaoDetailBean.getCoupon_share_url();
        // 无协议头的链接补上 https:
        if (!url.contains("http:") && !url.contains("https:")) {
            url = "https:" + url;
        }
        fragment.showJumpDialog(fragment.goodsDetail, "tb");
        // The dialog stays visible for 1000 ms; OpenUrlRunnable dismisses it and then opens the
        // link.
        ThreadUtils.runOnMainThreadDelayed(new OpenUrlRunnable(this, url), 1000);

    }
}
