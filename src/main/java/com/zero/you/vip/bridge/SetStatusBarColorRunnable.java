/*
 * Applies a status bar color requested as JSON with integer fields a, r, g and b. If the host
 * carries a SelectionState under the status-bar tag, the color goes into that state and is posted
 * on the default EventBus instead of being applied. Otherwise the color is set directly on the
 * host's Activity.
 */
package com.zero.you.vip.bridge;

import android.app.Activity;
import android.graphics.Color;

import com.zero.you.pin.R;
import com.zero.you.vip.state.SelectionState;
import com.zero.you.vip.utils.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class SetStatusBarColorRunnable implements Runnable {
    final JsBridge dispatcher;
    final String json;

    SetStatusBarColorRunnable(JsBridge dispatcher, String json) {
        this.dispatcher = dispatcher;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Each component is expected in the range 0..255; for example, a=255, r=255, g=0, b=0
            // packs to opaque red, 0xFFFF0000. A missing field or malformed JSON throws
            // JSONException, which is caught below, so nothing changes.
            int alpha = jsonObject.getInt("a");
            int red = jsonObject.getInt("r");
            int green = jsonObject.getInt("g");
            int blue = jsonObject.getInt("b");
            Object tag = dispatcher.webHost.getTag(R.id.TAG_KEY_SAVE_STATUS_BAR_COLOR);
            if (tag != null) {
                SelectionState state = (SelectionState) tag;
                state.setIndex(Color.argb(alpha, red, green, blue));
                EventBus.getDefault().post(state);
                return;
            }

            // The color is only applied when the host Context is an Activity and the host is
            // shown.
            if (dispatcher.webHost.getContext() instanceof Activity && dispatcher.webHost.isShown()) {
                StatusBarHelper.setStatusBarColor((Activity) dispatcher.webHost.getContext(), Color.argb(alpha, red, green, blue));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
