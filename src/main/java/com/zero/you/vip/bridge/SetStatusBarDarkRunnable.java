/*
 * Switches status bar icon darkness from a JSON body holding a boolean isDark. A tagged
 * SelectionState takes the flag via setEnabled and is posted on EventBus in place of a direct
 * change. Otherwise the flag goes to StatusBarHelper for the host Activity.
 */
package com.zero.you.vip.bridge;

import android.app.Activity;

import com.zero.you.pin.R;
import com.zero.you.vip.state.SelectionState;
import com.zero.you.vip.utils.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

class SetStatusBarDarkRunnable implements Runnable {
    final JsBridge dispatcher;
    final String json;

    SetStatusBarDarkRunnable(JsBridge dispatcher, String json) {
        this.dispatcher = dispatcher;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getBoolean also accepts the strings "true" and "false". A missing key or any other
            // value throws and is caught, leaving the bar unchanged.
            boolean dark = jsonObject.getBoolean("isDark");
            Object tag = dispatcher.webHost.getTag(R.id.TAG_KEY_SAVE_STATUS_BAR_COLOR);
            if (tag != null) {
                SelectionState state = (SelectionState) tag;
                state.setEnabled(dark);
                EventBus.getDefault().post(state);
                return;
            }

            // Requires an Activity Context and a shown host, as the color change does.
            if (dispatcher.webHost.getContext() instanceof Activity && dispatcher.webHost.isShown()) {
                StatusBarHelper.setLightStatusBarIcons((Activity) dispatcher.webHost.getContext(), dark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
