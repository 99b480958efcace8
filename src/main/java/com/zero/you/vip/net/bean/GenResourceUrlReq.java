package com.zero.you.vip.net.bean;

public class GenResourceUrlReq {
    private String platform;
    private String promoPosition;
    private String url;
    /**
     * Boxed so it can stay null when unset, and toString then prints 'null'. toString leaves out
     * platform.
     */
    private Long userId;

    public String getPlatform() {
        return this.platform;
    }

    public String getPromoPosition() {
        return this.promoPosition;
    }

    public String getUrl() {
        return this.url;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setPromoPosition(String str) {
        this.promoPosition = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setUserId(Long l) {
        this.userId = l;
    }

    public String toString() {
        return "GenResourceUrlReq{userId='" + this.userId + "', url='" + this.url + "', promoPosition='" + this.promoPosition + "'}";
    }
}
