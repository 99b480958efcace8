/*
 * Opens the screen that a tapped push notification points to. openActionUrl uses compareVersions
 * to check the notification's minimum version against the installed versionName, then tries to
 * resolve the URL to an activity inside this package. If that is blocked or fails, it falls back
 * to the app's launch activity. Both paths record a PUSH launch event together with the saved
 * registration id.
 */
package com.zero.you.vip.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;

import java.net.URLDecoder;

public class PushHelper {

    public static void openActionUrl(String actionUrl, String minAppVersion, Context context) {

        if (context == null) {
            return;
        }

        LogUtil.error("PushHelper", "actionUrl " + actionUrl);

        // 仅当最小版本不高于当前版本时在应用内打开
        if (actionUrl != null
                && compareVersions(minAppVersion, getVersionName(context)) != 1) {

            // Reaching here needs a non-null URL and a compareVersions result other than 1. A null
            // or non-numeric minAppVersion returns -2 and so does not block, while a minimum of
            // 2.1 against an installed 2.0.5 returns 1 and skips straight to the home fallback.
            try {
                if (!actionUrl.contains("://")) {
                    String decodedUrl = URLDecoder.decode(actionUrl, "utf-8");
                    if (decodedUrl.contains("://")) {
                        actionUrl = decodedUrl;
                    }
                }

            } catch (Exception e) {

            }

            try {
                Uri uri = Uri.parse(actionUrl);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                // Limiting the intent to this package means only this app's activities can match
                // the URL.
                intent.setPackage(context.getPackageName());
                intent.putExtra("from", AppEvents.LaunchEvents.InstallSource.PUSH.type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A null result means no activity in this package handles the URI, and control
                // falls through to the home launch below.
                ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                if (componentName != null) {
                    LogUtil.error("PushHelper", "start  actionUrl " + actionUrl);
                    context.startActivity(intent);
                    AppEvents.LaunchEvents.trackLaunchAttr(AppEvents.LaunchEvents.InstallSource.PUSH,
                            uri, PushManager.getSavedRegistrationId(context));
                    // Returning here skips the home fallback, so only one screen is started.
                    return;
                } else {
                    LogUtil.error("PushHelper", "can not start  actionUrl " + actionUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the URL is null, blocked by version, unresolvable, or when building or
        // starting the intent threw. CLEAR_TOP brings the launcher activity forward and drops
        // activities above it. NEW_TASK is needed because the context may not be an activity.
        Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        home.setPackage(context.getPackageName());
        context.startActivity(home);
        // Tracked with a null URI, unlike the in-app path, which passes the parsed URI.
        AppEvents.LaunchEvents.trackLaunchAttr(AppEvents.LaunchEvents.InstallSource.PUSH,
                null, PushManager.getSavedRegistrationId(context));
    }


    /**
     * Returns 1 if version1 is higher, -1 if it is lower, 0 if they are equal, and -2 when either
     * is null or a compared segment is not an integer. Segments compare numerically, so 1.10 beats
     * 1.9.
     */
    public static int compareVersions(String version1, String version2) {
        if (version1 == null || version2 == null) {
            return -2;
        }

        try {
            // 如果两个版本号完全相同，返回0
            if (version1.equals(version2)) {
                return 0;
            }

            // 按照.分割版本号
            String[] parts1 = version1.split("\\.");
            String[] parts2 = version2.split("\\.");
            // Segments are compared pairwise only over the shared prefix; i keeps the index where
            // the loop stopped.
            int minLength = Math.min(parts1.length, parts2.length);
            int diff = 0;

            Log.d("HomePageActivity","verTag2=2222="+parts1[0]);
            int i;
            for (i = 0; i < minLength; i++) {
                diff = Integer.parseInt(parts1[i]) - Integer.parseInt(parts2[i]);
                if (diff != 0) {
                    break;
                }
            }

            // diff stays 0 only when every shared segment matches. Extra trailing segments count
            // only if they are nonzero, so 1.2.0 equals 1.2 while 1.2.1 is higher.
            if (diff == 0) {
                // 如果前面的部分都相等，检查剩下的部分
                for (int j = i; j < parts1.length; j++) {
                    if (Integer.parseInt(parts1[j]) > 0) {
                        return 1;
                    }
                }
                for (int j = i; j < parts2.length; j++) {
                    if (Integer.parseInt(parts2[j]) > 0) {
                        return -1;
                    }
                }
                return 0;
            }
            // diff holds the difference of the first unequal segment, and only its sign is
            // returned.
            return diff > 0 ? 1 : -1;
        } catch (NumberFormatException e) {
            return -2;
        }
    }

    // 获取versionName
    public static String getVersionName(Context context) {
        // Stays empty if the package lookup fails. compareVersions then hits a
        // NumberFormatException on it and returns -2, which does not block opening the URL.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
