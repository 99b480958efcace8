/*
 * Holds the three string values of a content-guide popup: activity URL, bottom text and client
 * URL. It is a plain mutable bean with one getter and one setter per field, and it does no
 * validation.
 */
package com.zero.you.vip.net.bean.jd;

/***
 * 内容导购弹窗信息
 */
public class ActivityPopup {
    /**
     * Every field stays null until its setter runs, because nothing here fills in defaults.
     */
    private String activityUrl;
    private String bottomText;
    private String clientUrl;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    @Override
    public String toString() {
        return "ActivityPopup{" +
                "activityUrl='" + activityUrl + '\'' +
                ", bottomText='" + bottomText + '\'' +
                '}';
    }
}
