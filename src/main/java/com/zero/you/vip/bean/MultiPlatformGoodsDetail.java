/*
 * Carries the fields of one goods detail as public members with no accessors or constructor logic,
 * so callers read and write them directly.
 */
package com.zero.you.vip.bean;

import java.util.List;

public class MultiPlatformGoodsDetail {

    public long goodsId;
    public String title;
    public String bcbuy_price;
    public String discount_price;
    public String activity_start_time;
    public String activity_inventory_id;
    public String activity_status;
    public String videoUrl;
    public boolean hasVideo;
    /**
     * These numeric prices default to 0.0, so an unset price cannot be told apart from a real
     * zero.
     */
    public double originPrice;
    public double finalPrice;
    public double couponPrice;
    public String couponStartTime;
    public String couponEndTime;
    public double commission;
    public String normalPrice;
    public String detailData;
    public String userType;
    public String shopName;
    public String salesTips;
    public long salesAmount;
    public String detailUrl;
    public String layout;
    public List<String> bannerUrls;
}
