/*
 * Carries shop search criteria as settable fields plus a fixed platform value, and renders the
 * criteria through toString. Wrapper types leave any unset criterion null, so it can be told apart
 * from zero or false.
 */
package com.zero.you.vip.net.bean;

public class PddShopSearchReqBean {
    /**
     * platform is fixed at 3 and has no getter or setter. Outside code cannot change or read it
     * through this class, and toString omits it.
     */
    private int platform=3;

    private Integer userId;
    private String keyword;
    private Integer sort_type;
    private Integer cat_id;
    private Integer opt_id;
    private Integer page;
    private Integer page_size;
    private Integer merchant_type;
    /**
     * is_brand_goods is an Integer rather than a Boolean, so it accepts any whole number or null.
     */
    private Integer is_brand_goods;

    /**
     * with_coupon has three states: true, false, or null when never set.
     */
    private Boolean with_coupon;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getSort_type() {
        return sort_type;
    }

    public void setSort_type(Integer sort_type) {
        this.sort_type = sort_type;
    }

    public Integer getCat_id() {
        return cat_id;
    }

    public void setCat_id(Integer cat_id) {
        this.cat_id = cat_id;
    }

    public Integer getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(Integer opt_id) {
        this.opt_id = opt_id;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public Integer getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(Integer merchant_type) {
        this.merchant_type = merchant_type;
    }

    public Integer getIs_brand_goods() {
        return is_brand_goods;
    }

    public void setIs_brand_goods(Integer is_brand_goods) {
        this.is_brand_goods = is_brand_goods;
    }

    public Boolean getWith_coupon() {
        return with_coupon;
    }

    public void setWith_coupon(Boolean with_coupon) {
        this.with_coupon = with_coupon;
    }

    /**
     * Values are listed in a different order from the declarations, with sort_type after
     * page_size. Null criteria print as the text null, and keyword is the only value wrapped in
     * quotes.
     */
    @Override
    public String toString() {
        return "PddShopSearchReqBean{" +
                "userId=" + userId +
                ", keyword='" + keyword + '\'' +
                ", cat_id=" + cat_id +
                ", opt_id=" + opt_id +
                ", page=" + page +
                ", page_size=" + page_size +
                ", sort_type=" + sort_type +
                ", merchant_type=" + merchant_type +
                ", is_brand_goods=" + is_brand_goods +
                ", with_coupon=" + with_coupon +
                '}';
    }
}
