/*
 * Holds one navigation entry made up of activity, client and detail URLs, a text field named
 * context and a tab id, all strings set through plain setters.
 */
package com.zero.you.vip.net.bean;

public class CenterNav {
    private String activityUrl;
    private String clientUrl;
    /**
     * context is an ordinary String field and is unrelated to Android's Context class.
     */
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

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * The string form leaves out clientUrl, so two entries that differ only in that field print
     * identically.
     */
    public String toString() {
        return "CenterNav{activityUrl='" + this.activityUrl + "', detailUrl='" + this.detailUrl + "', tabId='" + this.tabId + "', context='" + this.context + "'}";
    }
}
