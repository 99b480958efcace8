/*
 * Rate-limit settings read from JSON: whether calls are limited, a call threshold, a time window
 * and a message, each bound to a snake_case key through fastjson's @JSONField. The boolean
 * property's getter and setter are native, so the library loaded below must be present before that
 * property can be read or written.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * pns section
 */
public class PnsLimitedInfo {

    /** 是否限制 */
    @JSONField(name = "is_limited")
    private boolean isLimited;

    /** 限制调用阈值 */
    @JSONField(name = "limit_count")
    private int limitedCount;

    /** 限制调用阈值时间 */
    @JSONField(name = "limit_time_hour")
    private long limitedTime;
    /** 返回的提示语 */
    @JSONField(name = "msg")
    private String message;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public native boolean isLimited();

    public int getLimitedCount() {
        return limitedCount;
    }

    public long getLimitedTime() {
        return limitedTime;
    }

    public String getMessage() {
        return message;
    }

    public native void setLimited(boolean limited);

    public void setLimitedCount(int limitedCount) {
        this.limitedCount = limitedCount;
    }

    public void setLimitedTime(long limitedTime) {
        this.limitedTime = limitedTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
