/*
 * Holds one goods record with its pricing, coupon, store-coupon, category, media and text values,
 * each behind a getter and setter pair that stores or returns the value unchanged. Nothing is
 * computed or checked. Prices arrive as String, int or double depending on the field. Lists are
 * kept by reference, so a caller that mutates a returned list also changes this object.
 * Implementing Serializable lets a whole instance pass through Java serialization, but only when
 * every referenced list and element is serializable too.
 */
package com.zero.you.vip.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping any member changes that value, and bytes written by the earlier shape then
 * fail with InvalidClassException when read back.
 */
public class PddGoodsDetailBean implements Serializable {

    /**
     * Primitive fields start as false or 0 when never set, so an absent value cannot be told apart
     * from an explicit false or zero.
     */
    private boolean has_coupon;
    private int category_id;
    private int opt_id;
    /**
     * The full image URL and the thumbnail URL are separate fields, and setting one does not fill
     * the other.
     */
    private String goods_image_url;
    private String goods_thumbnail_url;
    /**
     * normal_price is a String, while min_normal_price and min_group_price are int and price is
     * double. Comparing these values needs an explicit parse or cast, and this class performs
     * none.
     */
    private String normal_price;
    private String commission;
    private String serv_txt;
    private int mall_id;
    private int min_group_price;
    private int merchant_type;
    private int min_normal_price;
    private String category_name;
    private String bcbuy_price;
    private String opt_name;
    private int zs_duo_id;
    /**
     * The coupon values are independent ints, and has_coupon is a separate flag that is not
     * derived from them. A caller can therefore set, for example, a remaining quantity of 5 while
     * has_coupon stays false.
     */
    private int coupon_discount;
    private int coupon_remain_quantity;
    private int coupon_min_order_amount;
    private String lgst_txt;
    private int plan_type;
    /**
     * Coupon start and end times are int, so any value above 2147483647 cannot be held here.
     * Nothing checks that the start is not after the end.
     */
    private int coupon_start_time;
    private int coupon_total_quantity;
    private int coupon_end_time;
    private String desc_txt;
    private int promotion_rate;
    private String mall_name;
    private String goods_desc;
    /**
     * price and coupon_price are double, so decimal values are binary approximations. For example,
     * adding 0.1 and 0.2 yields 0.30000000000000004 rather than 0.3, so formatting or rounding is
     * needed before display or equality checks.
     */
    private double price;
    private String sales_tip;
    /**
     * goods_id is the only long identifier, so ids above 2147483647 fit here. mall_id,
     * category_id, opt_id and zs_duo_id are int and cannot hold such values.
     */
    private long goods_id;
    private String goods_name;
    private double coupon_price;

    /**
     * Every list field is null until its setter is called, so code that iterates one must check
     * for null first.
     */
    private List<Integer> opt_ids;
    private List<String> goods_gallery_urls;
    private List<Integer> service_tags;
    private List<Integer> cat_ids;
    /**
     * video_urls uses a wildcard element type, so elements can only be read as Object. For
     * serialization of this bean to succeed, each element placed in the list must itself be
     * Serializable.
     */
    private List<?> video_urls;
    /**
     * The mall_coupon fields form a group separate from the coupon fields above. Besides
     * quantities, times and a minimum order, it has a discount percentage and a maximum discount
     * amount. Its flag, has_mall_coupon, is set independently of these values.
     */
    private int mall_coupon_discount_pct;
    private int mall_coupon_end_time;
    private int mall_coupon_max_discount_amount;
    private int mall_coupon_min_order_amount;
    private int mall_coupon_remain_quantity;
    private boolean has_mall_coupon;
    private int mall_coupon_start_time;
    private int mall_coupon_total_quantity;
    private int mall_cps;

    /**
     * Accessors for most of the mall_coupon group come first, while those for its start and end
     * times sit near the end of the class. The ordering has no effect on behaviour.
     */
    public int getMall_coupon_discount_pct() {
        return mall_coupon_discount_pct;
    }

    public void setMall_coupon_discount_pct(int mall_coupon_discount_pct) {
        this.mall_coupon_discount_pct = mall_coupon_discount_pct;
    }

    public int getMall_coupon_max_discount_amount() {
        return mall_coupon_max_discount_amount;
    }

    public void setMall_coupon_max_discount_amount(int mall_coupon_max_discount_amount) {
        this.mall_coupon_max_discount_amount = mall_coupon_max_discount_amount;
    }

    public int getMall_coupon_min_order_amount() {
        return mall_coupon_min_order_amount;
    }

    public void setMall_coupon_min_order_amount(int mall_coupon_min_order_amount) {
        this.mall_coupon_min_order_amount = mall_coupon_min_order_amount;
    }

    public int getMall_coupon_remain_quantity() {
        return mall_coupon_remain_quantity;
    }

    public void setMall_coupon_remain_quantity(int mall_coupon_remain_quantity) {
        this.mall_coupon_remain_quantity = mall_coupon_remain_quantity;
    }

    public int getMall_coupon_total_quantity() {
        return mall_coupon_total_quantity;
    }

    public void setMall_coupon_total_quantity(int mall_coupon_total_quantity) {
        this.mall_coupon_total_quantity = mall_coupon_total_quantity;
    }

    public int getMall_cps() {
        return mall_cps;
    }

    public void setMall_cps(int mall_cps) {
        this.mall_cps = mall_cps;
    }

    public String getBcbuy_price() {
        return bcbuy_price;
    }

    public void setBcbuy_price(String bcbuy_price) {
        this.bcbuy_price = bcbuy_price;
    }

    /**
     * Boolean getters add the is prefix to the raw field name. JavaBeans introspection therefore
     * reports the properties as has_coupon, has_mall_coupon and only_scene_auth, with the
     * underscores kept.
     */
    public boolean isHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(boolean has_coupon) {
        this.has_coupon = has_coupon;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(int opt_id) {
        this.opt_id = opt_id;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    public void setGoods_thumbnail_url(String goods_thumbnail_url) {
        this.goods_thumbnail_url = goods_thumbnail_url;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getServ_txt() {
        return serv_txt;
    }

    public void setServ_txt(String serv_txt) {
        this.serv_txt = serv_txt;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public int getMin_group_price() {
        return min_group_price;
    }

    public void setMin_group_price(int min_group_price) {
        this.min_group_price = min_group_price;
    }

    public int getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(int merchant_type) {
        this.merchant_type = merchant_type;
    }

    public int getMin_normal_price() {
        return min_normal_price;
    }

    public void setMin_normal_price(int min_normal_price) {
        this.min_normal_price = min_normal_price;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getOpt_name() {
        return opt_name;
    }

    public void setOpt_name(String opt_name) {
        this.opt_name = opt_name;
    }

    public int getZs_duo_id() {
        return zs_duo_id;
    }

    public void setZs_duo_id(int zs_duo_id) {
        this.zs_duo_id = zs_duo_id;
    }

    public int getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(int coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public int getCoupon_remain_quantity() {
        return coupon_remain_quantity;
    }

    public void setCoupon_remain_quantity(int coupon_remain_quantity) {
        this.coupon_remain_quantity = coupon_remain_quantity;
    }

    public int getCoupon_min_order_amount() {
        return coupon_min_order_amount;
    }

    public void setCoupon_min_order_amount(int coupon_min_order_amount) {
        this.coupon_min_order_amount = coupon_min_order_amount;
    }

    public String getLgst_txt() {
        return lgst_txt;
    }

    public void setLgst_txt(String lgst_txt) {
        this.lgst_txt = lgst_txt;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public int getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(int coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public int getCoupon_total_quantity() {
        return coupon_total_quantity;
    }

    public void setCoupon_total_quantity(int coupon_total_quantity) {
        this.coupon_total_quantity = coupon_total_quantity;
    }

    public int getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(int coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getDesc_txt() {
        return desc_txt;
    }

    public void setDesc_txt(String desc_txt) {
        this.desc_txt = desc_txt;
    }

    public int getPromotion_rate() {
        return promotion_rate;
    }

    public void setPromotion_rate(int promotion_rate) {
        this.promotion_rate = promotion_rate;
    }

    public String getMall_name() {
        return mall_name;
    }

    public void setMall_name(String mall_name) {
        this.mall_name = mall_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public void setSales_tip(String sales_tip) {
        this.sales_tip = sales_tip;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public double getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(double coupon_price) {
        this.coupon_price = coupon_price;
    }

    /**
     * Each list getter returns the stored list itself, not a copy.
     */
    public List<Integer> getOpt_ids() {
        return opt_ids;
    }

    /**
     * Each list setter keeps the caller's list instance, so later changes the caller makes to that
     * list show up through this bean.
     */
    public void setOpt_ids(List<Integer> opt_ids) {
        this.opt_ids = opt_ids;
    }

    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    public void setGoods_gallery_urls(List<String> goods_gallery_urls) {
        this.goods_gallery_urls = goods_gallery_urls;
    }

    public List<Integer> getService_tags() {
        return service_tags;
    }

    public void setService_tags(List<Integer> service_tags) {
        this.service_tags = service_tags;
    }

    public List<Integer> getCat_ids() {
        return cat_ids;
    }

    public void setCat_ids(List<Integer> cat_ids) {
        this.cat_ids = cat_ids;
    }

    public List<?> getVideo_urls() {
        return video_urls;
    }

    public void setVideo_urls(List<?> video_urls) {
        this.video_urls = video_urls;
    }

    public boolean isHas_mall_coupon() {
        return has_mall_coupon;
    }

    public void setHas_mall_coupon(boolean has_mall_coupon) {
        this.has_mall_coupon = has_mall_coupon;
    }

    public int getMall_coupon_start_time() {
        return mall_coupon_start_time;
    }

    public void setMall_coupon_start_time(int mall_coupon_start_time) {
        this.mall_coupon_start_time = mall_coupon_start_time;
    }

    public int getMall_coupon_end_time() {
        return mall_coupon_end_time;
    }

    public void setMall_coupon_end_time(int mall_coupon_end_time) {
        this.mall_coupon_end_time = mall_coupon_end_time;
    }

    /**
     * only_scene_auth is declared after these accessors. Java fields are in scope throughout the
     * class body, so the placement does not matter.
     */
    public boolean isOnly_scene_auth() {
        return only_scene_auth;
    }

    public void setOnly_scene_auth(boolean only_scene_auth) {
        this.only_scene_auth = only_scene_auth;
    }

    /**
     * It has no initializer, so it defaults to false.
     */
    private boolean only_scene_auth;
}
