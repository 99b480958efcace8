package com.zero.you.vip.net.bean;

/**
 * Plain holder for one navigation entry, with every field null until set. tabId is a String, so
 * compare it with equals rather than ==.
 */
public class CenterNav {
    private String activityUrl;
    private String clientUrl;
    private String context;
    private String detailUrl;
    private String tabId;

    public String getActivityUrl() {
        return this.activityUrl;
    }

    public String getClientUrl() {
        return this.clientUrl;
    }

    public String getContext() {
        return this.context;
    }

    public String getDetailUrl() {
        return this.detailUrl;
    }

    public String getTabId() {
        return this.tabId;
    }

    public void setActivityUrl(String str) {
        this.activityUrl = str;
    }

    public void setClientUrl(String str) {
        this.clientUrl = str;
    }

    public void setContext(String str) {
        this.context = str;
    }

    public void setDetailUrl(String str) {
        this.detailUrl = str;
    }

    public void setTabId(String str) {
        this.tabId = str;
    }

    public String toString() {
        return "CenterNav{activityUrl='" + this.activityUrl + "', detailUrl='" + this.detailUrl + "', tabId='" + this.tabId + "', context='" + this.context + "'}";
    }
}
