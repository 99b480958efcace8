/*
 * Handles messages for TaobaoSpikeDetailsFragment: each message shows the jump dialog at once and
 * schedules a DelayedOpenTask one second later on the main thread with the resolved address.
 */
package com.zero.you.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.ThreadUtils;

import java.util.HashMap;

class SpikeDetailsHandler extends Handler {
    final TaobaoSpikeDetailsFragment fragment;

    SpikeDetailsHandler(TaobaoSpikeDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        new HashMap<>();
        String url = "";
        // Only what 1 with a String obj supplies an address; any other message still shows the
        // dialog and schedules the task, with an empty address.
        if ((message.what == 1) && ((message.obj instanceof String))) {
            url = (String) message.obj;
            // A value with neither scheme gets "https:" prefixed, so one starting with // becomes
            // an https address.
            if (!url.contains("http:") && !url.contains("https:")) {
                url = "https:" + url;
            }
        }
        fragment.showJumpDialog(fragment.goodsDetail, "tb");
        ThreadUtils.runOnMainThreadDelayed(new DelayedOpenTask(this, url), 1000L);
    }
}
