/*
 * Stand-in written for this project for the JPush push service. No push server is here: nothing
 * registers, tags, aliases and open reports go nowhere, and no push arrives unless a run or a test
 * delivers one with deliverMessage, deliverNotification or openNotification, which hand it to the
 * app's JPushMessageReceiver (the receiver declared in the manifest), or taps one that came through a
 * phone maker's channel with openVendorNotification.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.service.JPushMessageReceiver;

import java.io.Serializable;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.STAND_IN_MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "cn.jpush.android.intent.STAND_IN_NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.STAND_IN_NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.STAND_IN_MESSAGE";

    private static BasicPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    /** No push server answers, so the app never gets a registration id. */
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }

    /** A custom (pass-through) message arrives. */
    public static void deliverMessage(Context context, CustomMessage message) {
        deliver(context, ACTION_MESSAGE, message);
    }

    /** A notification arrives in the status bar. */
    public static void deliverNotification(Context context, NotificationMessage message) {
        deliver(context, ACTION_NOTIFICATION_ARRIVED, message);
    }

    /** The user taps a notification. */
    public static void openNotification(Context context, NotificationMessage message) {
        deliver(context, ACTION_NOTIFICATION_OPENED, message);
    }

    /**
     * The user taps a notification that came through a phone maker's channel: as that channel does,
     * it starts the app's activity whose intent filter has the action the push names (its
     * uri_action), with the push's JSON in the extra "JMessageExtra".
     */
    public static void openVendorNotification(Context context, String uriAction, String json) {
        Intent intent = new Intent(uriAction).addCategory(Intent.CATEGORY_DEFAULT).setPackage(context.getPackageName())
                .putExtra("JMessageExtra", json).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void deliver(Context context, String action, Serializable message) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message);
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.receivers == null) {
            return;
        }
        for (ActivityInfo receiver : info.receivers) {
            try {
                Class<?> type = Class.forName(receiver.name, true, context.getClassLoader());
                if (JPushMessageReceiver.class.isAssignableFrom(type)) {
                    ((JPushMessageReceiver) type.getDeclaredConstructor().newInstance()).onReceive(context, intent);
                }
            } catch (ReflectiveOperationException ignored) {
                // A receiver that can't be loaded gets no push.
            }
        }
    }
}
