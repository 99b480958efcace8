/*
 * Request for generating a resource URL, holding a platform, promo position, target URL and user
 * id, all filled through plain setters.
 */
package com.zero.you.vip.net.bean;

public class GenResourceUrlReq {
    private String platform;
    private String promoPosition;
    private String url;
    /**
     * The id is a boxed Long, so it can be left null instead of defaulting to 0.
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

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPromoPosition(String promoPosition) {
        this.promoPosition = promoPosition;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * platform is omitted from this string, so requests that differ only by platform log the same.
     */
    public String toString() {
        return "GenResourceUrlReq{userId='" + this.userId + "', url='" + this.url + "', promoPosition='" + this.promoPosition + "'}";
    }
}
