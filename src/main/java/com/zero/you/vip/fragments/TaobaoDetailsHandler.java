/*
 * Reacts to messages for the zero-price detail fragment. A message with what == 2 is ignored, and
 * a missing detailsBean shows a toast. Otherwise the coupon share link is given a scheme if
 * needed, the jump dialog is shown, and OpenUrlRunnable2 opens the link a second later.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

class TaobaoDetailsHandler extends Handler {

  final TaobaoZeroDetailsFragment fragment;

  TaobaoDetailsHandler(TaobaoZeroDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 2) {
      return;
    } else if (this.fragment.detailsBean == null) {
      this.fragment.showToast("没有该商品的相关信息");
      return;
    } else {
      Map<String, String> mapHeaders = new HashMap<>();
      String couponShareUrl = this.fragment.detailsBean.getCoupon_share_url();
      // Coupon links may come without a scheme
      if (!couponShareUrl.contains("http:") && !couponShareUrl.contains("https:")) {
        couponShareUrl = "https:" + couponShareUrl;
      }
      this.fragment.showJumpDialog(this.fragment.goodsDetail, "tb");
      // The 1000 ms delay leaves the jump dialog on screen before OpenUrlRunnable2 dismisses it
      // and opens the link.
      ThreadUtils.runOnMainThreadDelayed(new OpenUrlRunnable2(this, couponShareUrl), 1000L);
      return;
    }
  }
}
