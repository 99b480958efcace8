/*
 * Carries a code and an appId as two nullable strings with plain accessors. toString prints both
 * values inside single quotes, so an unset value appears as code='null'.
 */
package com.zero.you.vip.bean;

public class WeChatBindingParams {

    private String code;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override public String toString() {
        return "WeChatBindingParams{" + "code='" + code + '\'' + ", appId='" + appId + '\'' + '}';
    }
}
