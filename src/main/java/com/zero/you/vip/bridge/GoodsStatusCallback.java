/*
 * Forwards adapter item state changes to the page under one callbackId. Start reports goodsStatus
 * "normal" and end reports "invalid", both with code 0, so a single callback may be answered more
 * than once.
 */
package com.zero.you.vip.bridge;

import com.zero.you.vip.adapter.GoodsListAdapter;

class GoodsStatusCallback implements GoodsListAdapter.ItemStateCallback {
    final JsBridge dispatcher;
    final String callbackId;

    GoodsStatusCallback(JsBridge dispatcher, String callbackId) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
    }

    @Override
    public void onStart() {
        dispatcher.dispatch(callbackId, null, new ResultBuilder().putParam("goodsStatus", "normal"));
    }

    @Override
    public void onEnd() {
        dispatcher.dispatch(callbackId, null, new ResultBuilder().putParam("goodsStatus", "invalid"));
    }
}
