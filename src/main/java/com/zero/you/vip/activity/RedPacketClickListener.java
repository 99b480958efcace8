/*
 * On click, saves a needShow=true flag under FREE_RED_PACKED in the JS bridge's local memory. It
 * then opens the home view's excitation tab through the deep-link router and closes the aggregate
 * screen.
 */
package com.zero.you.vip.activity;

import android.net.Uri;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.bridge.JsBridge;

class RedPacketClickListener implements View.OnClickListener {
    final ZeroBuyInAggregateActivity activity;

    RedPacketClickListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("needShow", true);
            JsBridge.saveLocalMemory("FREE_RED_PACKED", jSONObject);
        } catch (JSONException e) {
            // A JSON error only prints its stack trace; the navigation below still runs.
            e.printStackTrace();
        }
        DeepLinkRouter.getInstance()
                .openUri(activity, Uri.parse("client://home_view/?tab=excitation"));
        activity.finish();
    }
}
