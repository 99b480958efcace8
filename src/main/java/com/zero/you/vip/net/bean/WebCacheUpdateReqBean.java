/*
 * Carries five string values for a web cache update request through plain getters and setters;
 * nothing is validated, and each value stays null until it is set.
 */
package com.zero.you.vip.net.bean;

public class WebCacheUpdateReqBean {

    /**
     * Field names start with capitals; a serializer that keys on field names, as Gson does
     * elsewhere in this package, writes these keys in that exact case.
     */
    private String ClientVersionCode;
    private String ClientPuid;
    private String WebCacheVersionCode;
    private String ClientVersionName;
    private String WebAliaName;

    public String getClientVersionCode() {
        return ClientVersionCode;
    }

    public String getClientPuid() {
        return ClientPuid;
    }

    public String getWebCacheVersionCode() {
        return WebCacheVersionCode;
    }

    public String getClientVersionName() {
        return ClientVersionName;
    }

    public String getWebAliaName() {
        return WebAliaName;
    }

    public void setClientVersionCode(String ClientVersionCode) {
        this.ClientVersionCode = ClientVersionCode;
    }

    public void setClientPuid(String ClientPuid) {
        this.ClientPuid = ClientPuid;
    }

    public void setWebCacheVersionCode(String WebCacheVersionCode) {
        this.WebCacheVersionCode = WebCacheVersionCode;
    }

    public void setClientVersionName(String ClientVersionName) {
        this.ClientVersionName = ClientVersionName;
    }

    public void setWebAliaName(String WebAliaName) {
        this.WebAliaName = WebAliaName;
    }
}
