/*
 * Restores the default status bar. A tagged SelectionState is marked visible and posted on
 * EventBus; otherwise StatusBarHelper resets the host Activity's bar.
 */
package com.zero.you.vip.bridge;

import android.app.Activity;

import com.zero.you.pin.R;
import com.zero.you.vip.state.SelectionState;
import com.zero.you.vip.utils.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

class SetStatusBarLightRunnable implements Runnable {
    final JsBridge dispatcher;

    SetStatusBarLightRunnable(JsBridge dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Object tag = dispatcher.webHost.getTag(R.id.TAG_KEY_SAVE_STATUS_BAR_COLOR);
        if (tag != null) {
            SelectionState state = (SelectionState) tag;
            state.setVisible(true);
            EventBus.getDefault().post(state);
            return;
        }

        // Unlike the color and dark runnables, this path does not check isShown, so a hidden host
        // still resets its Activity's bar.
        if (dispatcher.webHost.getContext() instanceof Activity) {
            StatusBarHelper.resetStatusBar((Activity) dispatcher.webHost.getContext());
        }
    }
}
