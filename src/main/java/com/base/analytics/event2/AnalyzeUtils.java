/*
 * Static helpers that give the current time in whole seconds and build a session key from the
 * configured channel and endpoint.
 */
package com.base.analytics.event2;

import android.content.Context;

import com.base.analytics.config.AnalyticsConfig;
import com.ralradex.base.common.util.StringUtils;

/**
 * 一些工具类
 */
class AnalyzeUtils {

    /**
     * 获取当前时间,以秒为单位,s
     */
    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 生成Session key
     */
    public static String buildSessionKey(Context context) {
        String channel = AnalyticsConfig.getInstance().getChannel();
        String host = AnalyticsConfig.getInstance().getEndpoint();
        String sessionKey = channel + "_" + host;
        // Channel "c" with endpoint "h" gives "c_h"; an empty channel gives just "h".
        if (!StringUtils.isEmpty(channel)) return sessionKey;
        return host;
    }
}
