/*
 * Flat, mutable record for one item's detail data: identifiers, title and pictures, prices, seller
 * and shop data, coupon data, commission data and activity data. Every scalar value is a String,
 * including prices, counts and times, so callers must parse them before any arithmetic or
 * comparison. The only nested value is SmallImagesBean, which wraps a single untyped object.
 * Getters and setters pass values straight through with no defaults, trimming or validation, and
 * toString dumps every field in declaration order.
 */
package com.zero.you.vip.bean;

/**
 * 详情数据
 */

public class TaobaoDetailsBean {

    /**
     * Field names use snake_case to match the accessor names, so the bean property names derived
     * from the accessors are these same snake_case names.
     */
    private String cat_name;
    /**
     * Two separate identifier fields; nothing here links item_id and num_iid, so each must be set
     * on its own.
     */
    private String item_id;
    private String num_iid;
    private String title;
    private String pict_url;
    /**
     * Typed as the nested wrapper rather than a list; the images themselves sit untyped inside it.
     */
    private SmallImagesBean small_images;
    /**
     * Prices are stored as text, and none is computed from another here; bcbuy_price, normal_price
     * and discount_price further down are likewise independent.
     */
    private String reserve_price;
    private String zk_final_price;
    private String user_type;
    private String provcity;
    private String item_url;
    private String seller_id;
    private String nick;
    private String volume;
    private String cat_leaf_name;
    private String is_prepay;
    /**
     * shop_dsr and ratesum are kept as text too; nothing here parses any score or sum out of them.
     */
    private String shop_dsr;
    private String ratesum;
    private String content_url;
    /**
     * Coupon counts and start and end times are strings, so comparing the remaining count against
     * the total, or checking a time window, needs parsing by the caller.
     */
    private String coupon_total_count;
    private String coupon_remain_count;
    private String coupon_start_time;
    private String coupon_end_time;
    private String coupon_info;
    /**
     * coupon_info, coupon_amount and the two coupon URLs are stored separately; no amount is
     * extracted from coupon_info.
     */
    private String coupon_amount;
    private String coupon_click_url;
    /**
     * commission_rate, commission and commission_vip are stored separately; no method derives
     * commission from the rate and a price.
     */
    private String commission_rate;
    private String commission;
    private String item_description;
    private String commission_vip;
    private String coupon_share_url;
    private String bcbuy_price;
    private String normal_price;
    private String layout;
    private String discount_price;
    /**
     * Activity fields are free text like the rest; an absent activity leaves them null.
     */
    private String activity_status;
    private String activity_start_time;
    private String activity_inventory_id;

    /**
     * Each getter returns its field as stored, or null when the matching setter was never called;
     * none substitutes a default.
     */
    public String getCat_name() {
        return cat_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    /**
     * Returns the wrapper itself, so callers reach the images through its getSmall_images.
     */
    public SmallImagesBean getSmall_images() {
        return small_images;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getNick() {
        return nick;
    }

    public String getVolume() {
        return volume;
    }

    public String getCat_leaf_name() {
        return cat_leaf_name;
    }

    public String getIs_prepay() {
        return is_prepay;
    }

    public String getShop_dsr() {
        return shop_dsr;
    }

    public String getRatesum() {
        return ratesum;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCommission() {
        return commission;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getCommission_vip() {
        return commission_vip;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getBcbuy_price() {
        return bcbuy_price;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public String getLayout() {
        return layout;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public String getActivity_inventory_id() {
        return activity_inventory_id;
    }

    /**
     * Each setter overwrites its field unconditionally, so null or an empty string replaces any
     * previous value.
     */
    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    /**
     * Stores the given wrapper instance as is; later changes to that wrapper show up through
     * getSmall_images.
     */
    public void setSmall_images(SmallImagesBean small_images) {
        this.small_images = small_images;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setCat_leaf_name(String cat_leaf_name) {
        this.cat_leaf_name = cat_leaf_name;
    }

    public void setIs_prepay(String is_prepay) {
        this.is_prepay = is_prepay;
    }

    public void setShop_dsr(String shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    public void setRatesum(String ratesum) {
        this.ratesum = ratesum;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setCommission_vip(String commission_vip) {
        this.commission_vip = commission_vip;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setBcbuy_price(String bcbuy_price) {
        this.bcbuy_price = bcbuy_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public void setActivity_start_time(String activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public void setActivity_inventory_id(String activity_inventory_id) {
        this.activity_inventory_id = activity_inventory_id;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes even when null, so a null title prints as
        // title='null', the same as the text "null". small_images is not quoted and prints through
        // the Object.toString that SmallImagesBean inherits, a class name followed by @ and a hex
        // hash, not the images.
        return "TaobaoDetailsBean{" +
                "cat_name='" + cat_name + '\'' +
                ", item_id='" + item_id + '\'' +
                ", num_iid='" + num_iid + '\'' +
                ", title='" + title + '\'' +
                ", pict_url='" + pict_url + '\'' +
                ", small_images=" + small_images +
                ", reserve_price='" + reserve_price + '\'' +
                ", zk_final_price='" + zk_final_price + '\'' +
                ", user_type='" + user_type + '\'' +
                ", provcity='" + provcity + '\'' +
                ", item_url='" + item_url + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", nick='" + nick + '\'' +
                ", volume='" + volume + '\'' +
                ", cat_leaf_name='" + cat_leaf_name + '\'' +
                ", is_prepay='" + is_prepay + '\'' +
                ", shop_dsr='" + shop_dsr + '\'' +
                ", ratesum='" + ratesum + '\'' +
                ", content_url='" + content_url + '\'' +
                ", coupon_total_count='" + coupon_total_count + '\'' +
                ", coupon_remain_count='" + coupon_remain_count + '\'' +
                ", coupon_start_time='" + coupon_start_time + '\'' +
                ", coupon_end_time='" + coupon_end_time + '\'' +
                ", coupon_info='" + coupon_info + '\'' +
                ", coupon_amount='" + coupon_amount + '\'' +
                ", coupon_click_url='" + coupon_click_url + '\'' +
                ", commission_rate='" + commission_rate + '\'' +
                ", commission='" + commission + '\'' +
                ", item_description='" + item_description + '\'' +
                ", commission_vip='" + commission_vip + '\'' +
                ", coupon_share_url='" + coupon_share_url + '\'' +
                ", bcbuy_price='" + bcbuy_price + '\'' +
                ", normal_price='" + normal_price + '\'' +
                ", layout='" + layout + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", activity_status='" + activity_status + '\'' +
                ", activity_start_time='" + activity_start_time + '\'' +
                ", activity_inventory_id='" + activity_inventory_id + '\'' +
                '}';
    }

    /**
     * Static nested, so it can be created without an enclosing TaobaoDetailsBean instance.
     */
    public static class SmallImagesBean {

        /**
         * Declared as Object, so it can hold any value, whether a string, list or map, and callers
         * must check and cast what they get back.
         */
        private Object  string;

        /**
         * The accessor names differ from the field name, so the bean property derived from them is
         * small_images while the field stays string.
         */
        public Object getSmall_images() {
            return string;
        }


        /**
         * Replaces the held value without checks; passing null clears it.
         */
        public void setSmall_images(Object smallImages) {
            this.string = smallImages;
        }
    }
}
