/*
 * Opens in-app links. openUri rewrites three legacy schemes to client and fills placeholder tokens
 * from the shared static placeholders map. It then sends links whose host is third_link to
 * ThirdAppLinkManager when an Activity can be found, and otherwise fires a VIEW intent limited to
 * this app's own package. openLink and openWithTab only build a Uri and delegate to openUri; the
 * instance is a lazy-holder singleton that keeps no state beyond the static map.
 */
package com.zero.you.vip.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkRouter {

    // 链接中的占位符，打开前替换为实际值
    public static Map<String, ValueSupplier<String>> placeholders = new HashMap<>();

    static {
        placeholders.put("bcbuyclientpuid", () -> {
            return AppUpdateHelper.getPuid(BcBuyApplication.getAppContext());
        });
    }

    private DeepLinkRouter() {
    }

    public static DeepLinkRouter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Deprecated
    public boolean openWithTab(Context context, String link, String tabName) {
        return openLink(context, link + "?tab=" + tabName);
    }

    public boolean openLink(Context context, String link) {
        Uri target = Uri.parse(link);
        return openUri(context, target);
    }


    public boolean openUri(Context context, Uri target) {
        if (target == null) {
            return false;
        }
        String uri = target.toString();
        if ("blackcowgo".equals(target.getScheme())) {
            uri = uri.replaceFirst("blackcowgo", "client");
        }
        if ("anxin".equals(target.getScheme())) {
            uri = uri.replaceFirst("anxin", "client");
        }
        if ("nangua".equals(target.getScheme())) {
            uri = uri.replaceFirst("nangua", "client");
        }
        for (Map.Entry<String, ValueSupplier<String>> next : placeholders.entrySet()) {
            String ph = next.getKey();
            if (ph == null) {
                continue;
            }
            uri = uri.replace(ph, next.getValue().get());
        }

        Uri dest = Uri.parse(uri);
        // 第三方链接特殊处理
        Activity act = ActivityUtils.findActivity(context);
        // instanceof also rejects a null result from findActivity, so without an Activity a
        // third_link URI falls through to the normal intent below.
        if (act instanceof Activity && isThirdPartyLink(dest)) {
            return ThirdAppLinkManager.getInstance().handleThirdLink(act, dest);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, dest);
        // Limiting the intent to this package keeps other apps from handling the link; NEW_TASK
        // lets a non-Activity context start it, and resolving first turns an unhandled link into a
        // false return instead of an ActivityNotFoundException.
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    private boolean isThirdPartyLink(Uri uri) {
        if (uri == null) {
            return false;
        }
        String thirdLinkHost = "third_link";
        return thirdLinkHost.equals(uri.getHost());
    }

    interface ValueSupplier<T> {
        T get();
    }

    static class InstanceHolder {
        static final DeepLinkRouter INSTANCE = new DeepLinkRouter();
    }

}
