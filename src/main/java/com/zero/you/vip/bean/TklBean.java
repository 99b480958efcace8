/*
 * Holds one record of twenty-five text values, covering coupon details, prices, commission
 * figures, ids, images, links, shop and title text, each reached through a plain getter and
 * setter. Nothing is computed or checked here: every getter returns exactly what the matching
 * setter last stored, or null if that setter was never called.
 */
package com.zero.you.vip.bean;

/**
 * Instances are mutable and unsynchronized, so one shared between threads needs outside
 * coordination. Accessors use get/set naming on the underscored field names, so bean-style tools
 * see property names such as coupon_share_url and zk_final_price. Renaming a field or an accessor
 * changes that property name.
 */
public class TklBean {

    private String coupon_share_url;
    /**
     * The start and end times are plain strings, so any comparison or date arithmetic needs the
     * caller to parse them first.
     */
    private String coupon_end_time;
    private String coupon_info;
    private String coupon_start_fee;
    private String coupon_start_time;
    private String user_type;
    /**
     * Price, fee, amount, rate and commission values are strings, not numbers. Callers must parse
     * them, for example with BigDecimal, and must handle null or non-numeric text themselves
     * before doing arithmetic.
     */
    private String zk_final_price;
    private String white_image;
    private String commission_rate;
    /**
     * Identifiers stay as strings, so very long ids or ids with leading zeros keep their exact
     * text instead of overflowing or losing digits.
     */
    private String item_id;
    private String layout;
    private String coupon_amount;
    private String seller_id;
    /**
     * volume is also text, so sorting on it as a string puts "9" after "10". Parse it first to get
     * numeric order.
     */
    private String volume;
    private String shop_title;
    private String reserve_price;
    /**
     * None of the URL fields is validated. Any string is accepted and returned unchanged.
     */
    private String click_url;
    private String pict_url;
    private String commission;
    private String bcbuy_price;
    private String category_id;
    private String level_one_category_id;
    private String nick;
    private String title;
    private String content_url;

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_start_fee() {
        return coupon_start_fee;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getWhite_image() {
        return white_image;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLayout() {
        return layout;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getVolume() {
        return volume;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getCommission() {
        return commission;
    }

    public String getBcbuy_price() {
        return bcbuy_price;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getNick() {
        return nick;
    }

    public String getTitle() {
        return title;
    }


    public String getContent_url() {
        return content_url;
    }

    /**
     * Setters overwrite the stored value without any check, so passing null clears it. Because
     * String is immutable, the value needs no defensive copy.
     */
    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setBcbuy_price(String bcbuy_price) {
        this.bcbuy_price = bcbuy_price;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }
}
