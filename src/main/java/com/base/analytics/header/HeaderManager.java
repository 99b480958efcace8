package com.base.analytics.header;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ralradex.base.common.util.PackageUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP headers sent with every event upload. A header put again replaces the earlier value.
 */
public class HeaderManager {

    private static final HeaderManager instance = new HeaderManager();

    private final Map<String, String> headers = new LinkedHashMap<>();

    public static HeaderManager getInstance() {
        return instance;
    }

    /**
     * The headers that name the app: game id, package name, system and version code.
     */
    public void init(Context context, String gameId) {
        put("game-id", gameId);
        put("package-name", context.getPackageName());
        put("system", "android");
        PackageInfo info = PackageUtils.getPackageInfo2(context, context.getPackageName());
        if (info != null) {
            put("package_version", String.valueOf(info.versionCode));
        }
    }

    public synchronized void put(String key, String value) {
        headers.put(key, value);
    }

    public synchronized void remove(String key) {
        headers.remove(key);
    }

    /**
     * A copy, so an upload in progress is not changed by later puts.
     */
    public synchronized Map<String, String> getHeaders() {
        return new LinkedHashMap<>(headers);
    }
}
