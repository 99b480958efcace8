/*
 * Measures wall-clock milliseconds from creation (or from setStartTime) until report. String
 * params are collected along the way, and report sends the name and params through
 * EventTracker.trackEventWithParams.
 */
package com.base.analytics.event;

import android.content.Context;

import com.ralradex.base.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的耗时类, 用于统计时间
 *
 */
public class TimeCostRecorder {
    String name = "TimeCostCollector";
    long startTime = 0;
    long currentTime = 0;
    long costTime = 0;
    Map<String, Object> params = new HashMap<String, Object>();

    private TimeCostRecorder(String name, long startTime) {
        this.name = name;
        this.startTime = startTime;
    }

    public static TimeCostRecorder create(String name) {
        return new TimeCostRecorder(name, System.currentTimeMillis());
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /**
     * 直接在此处调用
     */
    public void report(Context context) {
        // A null context skips reporting entirely. Beyond this check, the context is not used.
        if (context == null) return;
        currentTime = System.currentTimeMillis();
        // For example, a start of 1000 and a current time of 1350 give a costTime of "350".
        costTime = currentTime - startTime;
        // These timing keys overwrite any params put earlier under the same names.
        params.put("startTime", String.valueOf(startTime));
        params.put("currentTime", String.valueOf(currentTime));
        params.put("costTime", String.valueOf(costTime));
        EventTracker.getInstance().trackEventWithParams(this.name, this.params);
    }

    public void putParam(String name, String value) {
        params.put(name, value);
    }

    public void putResultState(boolean status) {
        putParam("resultState", String.valueOf(status));
    }

    public void setName(String name) {
        this.name = name;
    }

    public void putUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // "a/b?x=1" becomes "a/b". Because pos must be above 0, a URL starting with "?" is kept
        // whole.
        int pos = url.indexOf("?");
        if (pos > 0) {
            url = url.substring(0, pos);
        }
        putParam("url", url);
    }
}
