/*
 * Receives JPush SDK callbacks and routes them into the app. Custom messages are rebroadcast
 * inside the app's own package as a bcbuy_app_push_msg intent. When a notification is opened, its
 * extras are parsed for actionUrl and minAppVersion and passed to PushHelper.openActionUrl.
 * Registration IDs reach PushManager on registration, where they are also saved, and again after
 * each notification-settings check. The remaining callbacks only log or call the superclass.
 */
package com.zero.you.vip.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.push.PushManager;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtil.error(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtil.error(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Bundle.getString returns null when the key is absent, and that case is logged and ends
        // the method below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");


        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogUtil.debug(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only my_extra1, my_extra2 and my_extra3 are recognised, and each branch only logs which
        // button was tapped.
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.error(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.error(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.error(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtil.error(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        LogUtil.error(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
        //重新获取RegistrationId
        if (context != null) {
            // The ID is forwarded only when it is non-null and not blank, so an ID of "  " is
            // ignored.
            String id = JPushInterface.getRegistrationID(context);
            if (id != null) {
                if (!id.trim().isEmpty()) {
                    PushManager.onRegistrationIdReceived(id);
                }
            }
        }
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
        LogUtil.error(TAG, "[processCustomMessage] " + customMessage);
        //通过广播发送消息
        Intent intent = new Intent("bcbuy_app_push_msg");
        // setPackage limits delivery to receivers inside this app; they read the payload from the
        // msg and msgId extras.
        intent.setPackage(context.getPackageName());
        intent.putExtra("msg", customMessage.message);
        intent.putExtra("msgId", customMessage.messageId);
        context.sendBroadcast(intent);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtil.error(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        String actionUrl = null;
        String minAppVersion = null;
        if (notificationMessage != null) {
            try {
                // A missing actionUrl makes getString throw; the exception is printed and both
                // values stay null. minAppVersion is optional, and optString returns null when it
                // is absent, so it is trimmed only when present.
                JSONObject extras = new JSONObject(notificationMessage.notificationExtras);
                actionUrl = extras.getString("actionUrl").trim();
                minAppVersion = extras.optString("minAppVersion", null);
                if (minAppVersion != null) {
                    minAppVersion = minAppVersion.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs even when the message was null or parsing failed, in which case openActionUrl
        // receives null for each value that was not read.
        PushHelper.openActionUrl(actionUrl, minAppVersion, context);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtil.error(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        LogUtil.error(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        LogUtil.error(TAG, "[onRegister] " + registrationId);
        // Unlike the settings-check path, the ID is passed on without a blank check and is also
        // saved through PushManager with the context.
        PushManager.onRegistrationIdReceived(registrationId);
        PushManager.saveRegistrationId(context, registrationId);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        LogUtil.error(TAG, "[onConnected] " + connected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtil.error(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
