/*
 * Stand-in written for this project for the JPush push service: the receiver the app extends. It
 * hands each push that JPushInterface delivers to the matching callback; the others are hooks for
 * results that never come here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the custom-message, notification-arrived and notification-opened actions reach a
        // callback in this stub; the real JPush SDK also calls onRegister with the registration ID
        // and onConnected when its connection changes, along with the tag, alias and command
        // result hooks below.
        Object message = intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE.equals(action)) {
            onMessage(context, (CustomMessage) message);
        } else if (JPushInterface.ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
