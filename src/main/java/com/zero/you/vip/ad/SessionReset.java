/*
 * Three ways to clear per-user session state. restartToMain calls BaseActivity.finishAllActivities
 * and switches to the guest user while keeping the stored token and uid. It then clears JS, popup
 * and dialog state and opens MainActivity. resetSessionState clears the same state plus the
 * achievement, the online timer and LaunchState, without navigating. logoutSilently does the same
 * but also deletes the stored token and uid.
 */
package com.zero.you.vip.ad;

import android.content.Context;
import android.content.Intent;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.config.LaunchState;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.widget.dialog.InterstitialAdDialog;

public class SessionReset {

    public static void restartToMain(Context context) {
        BaseActivity.finishAllActivities();
        UserManager.getInstance().logout(false);
        JsBridge.clearLocalMemory();
        PopupQueue.reset();
        NativeDialogBridge.getInstance().removeRuleData();
        InterstitialAdDialog.resetShowTime();

        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void resetSessionState() {
        UserManager.getInstance().logout(false);
        UserManager.getInstance().clearAchievement();
        OnlineTimer.getInstance().stop();
        JsBridge.clearLocalMemory();
        PopupQueue.reset();
        NativeDialogBridge.getInstance().removeRuleData();
        InterstitialAdDialog.resetShowTime();

        LaunchState.reset();
    }

    public static void logoutSilently() {
        UserManager.getInstance().logout(true);
        UserManager.getInstance().clearAchievement();
        OnlineTimer.getInstance().stop();
        JsBridge.clearLocalMemory();
        PopupQueue.reset();
        NativeDialogBridge.getInstance().removeRuleData();
        InterstitialAdDialog.resetShowTime();

        LaunchState.reset();
    }
}
