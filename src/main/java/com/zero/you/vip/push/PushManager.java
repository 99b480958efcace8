/*
 * Wraps the JPush client. init sets debug mode and an optional default status-bar icon before
 * starting the SDK, and stores the Application in a static field that setTags and setAlias later
 * pass to JPush, so those calls rely on init having run. Notification taps arrive through
 * handleNotificationIntent, which reads the JPush payload from the intent, reports the open, and
 * hands the extracted actionUrl and minAppVersion to PushHelper. The registration id is kept in
 * memory for change detection and separately persisted in shared preferences, where PushHelper
 * reads it for launch tracking.
 */
package com.zero.you.vip.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.vivo.push.PushClient;

import java.util.Set;

import org.json.JSONObject;

public class PushManager {


    private static String registrationId;
    private static Application application;

    public static void init(Application application, String channel, Boolean isDebug, int defaultNotificationIcon) {

        // Assigned before the null check, so a null argument also clears any Application stored
        // earlier.
        PushManager.application = application;

        LogUtil.error("PushManager", "onApplicationCreate");
        if (application == null) {
            return;
        }
        JPushInterface.setDebugMode(isDebug);
        Drawable smallIcon = null;
        // A non-positive resource id, a failed lookup, or a null drawable leaves JPush's default
        // notification builder in place. The drawable is loaded only to confirm that the id
        // resolves; the builder is given the id itself.
        if (defaultNotificationIcon > 0) {
            try {
                smallIcon = application.getResources().getDrawable(defaultNotificationIcon, null);
            } catch (Exception e) {
            }
        }
        if (smallIcon != null) {
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(application);
            builder.statusBarDrawable = defaultNotificationIcon;
            JPushInterface.setDefaultPushNotificationBuilder(builder);
        }
        JPushInterface.init(application);

        String currentOemModel = Build.BRAND;
        // Only logs whether vivo's push client reports support, for brands containing vivo, Vivo
        // or VIVO; no state changes.
        if (currentOemModel != null &&
                (currentOemModel.contains("vivo") || Build.BRAND.contains("Vivo") || Build.BRAND.contains("VIVO"))) {
            LogUtil.error("PushManager", "isSupportedVivo:"+ PushClient.getInstance(application).isSupport());
        }
    }

    public static void onRegistrationIdReceived(String ridNew) {
        // Blank ids are ignored, and an id equal to the one in memory is not reported again, so
        // the tracking event fires once per distinct id in this process. Only the in-memory field
        // is updated here; persistence is done by saveRegistrationId.
        if (ridNew != null && !ridNew.trim().equals("")) {
            if (registrationId == null || !registrationId.equals(ridNew)) {
                LogUtil.error("PushManager", "registrationID:" + ridNew);
                LogUtil.info("PushManager", "注册成功：registrationID：-------->  " + ridNew);
                registrationId = ridNew;
                AppEvents.PushEvents.trackRegistrationId(registrationId);
            }
        }
    }

    /**
     * Forwards non-empty tag sets to JPush using the Application saved by init.
     */
    public static void setTags(Set<String> set) {
        if (set != null && !set.isEmpty()) {
            LogUtil.debug("PushManager", "setTags " + set.toString());
            JPushInterface.setTags(application, 1, set);
        }
    }

    public static void setAlias(String alias) {
        if (alias != null && !alias.isEmpty()) {
            LogUtil.debug("PushManager", "setAlias " + alias);
            JPushInterface.setAlias(application, 1, alias);
        }
    }

    public static void handleNotificationIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String msgContent = null;
        // The data URI's string form is taken as the JSON payload first. The JMessageExtra extra
        // is used only when there is no data or it is empty.
        if (intent.getData() != null) {
            msgContent = intent.getData().toString();
        }

        if (TextUtils.isEmpty(msgContent) && intent.getExtras() != null) {
            msgContent = intent.getExtras().getString("JMessageExtra");
        }

        LogUtil.error("PushManager", "msg content is " + msgContent);

        String actionUrl = null;
        String minAppVersion = null;
        if (!TextUtils.isEmpty(msgContent)) {
            try {
                // A payload that is not valid JSON skips both the open report and the URL
                // extraction, leaving actionUrl null so the user lands on the home screen.
                JSONObject json = new JSONObject(msgContent);
                String msgId = json.optString("msg_id");

                // rom_type is narrowed to a byte for reportNotificationOpened; a missing field
                // gives 0.
                byte msgType = (byte) json.optInt("rom_type");
                // 附加字段解析失败时仍上报通知打开
                try {
                    JSONObject extras = json.optJSONObject("n_extras");
                    if (extras != null) {
                        // getString throws when n_extras has no actionUrl, so minAppVersion is
                        // then not read and actionUrl stays null.
                        actionUrl = extras.getString("actionUrl").trim();

                        minAppVersion = extras.optString("minAppVersion", null);
                        if (minAppVersion != null) {
                            minAppVersion = minAppVersion.trim();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null context skips only this report; openActionUrl below also returns at once
                // for a null context.
                if (context != null) {
                    JPushInterface.reportNotificationOpened(context, msgId, msgType);
                }
            } catch (Exception e) {
                LogUtil.error("PushManager", "parse notification error");
                e.printStackTrace();
            }
        }

        // Runs on every path after the null-intent check, including a missing or unparsable
        // payload, so any tap ends with either the target URL or the home screen being opened.
        PushHelper.openActionUrl(actionUrl, minAppVersion, context);
    }

    /**
     * Written to the same preferences file and key that getSavedRegistrationId reads; apply saves
     * asynchronously.
     */
    public static void saveRegistrationId(Context context, String registrationId) {
        context.getSharedPreferences("bcbuy_jpush", Context.MODE_PRIVATE)
                .edit().putString("registrationID", registrationId).apply();
    }

    /**
     * Returns an empty string when nothing has been saved, and that value is what PushHelper sends
     * with launch tracking.
     */
    public static String getSavedRegistrationId(Context context) {
        return context.getSharedPreferences("bcbuy_jpush", Context.MODE_PRIVATE)
                .getString("registrationID", "");
    }

}
