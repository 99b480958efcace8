/*
 * Collects search filters plus a fixed platform value, and renders the filters in toString. Every
 * filter is stored as text except the has_coupon flag, and no setter validates or converts its
 * argument, so the values go out exactly as given.
 */
package com.zero.you.vip.net.bean;

public class TaobaoShopSearchReqBean {
    /**
     * platform is fixed at 1 and has no getter or setter. Outside code cannot change or read it
     * through this class, and toString omits it.
     */
    private int platform=1;

    private String search;
    private String cat;
    private String sort;
    /**
     * has_coupon is a Boolean wrapper, so it has three states: true, false, or null when never
     * set.
     */
    private Boolean has_coupon;
    private String is_tamll;
    /**
     * Paging values are Strings, so a page number must be formatted before it is set, for example
     * setPage_no(String.valueOf(2)).
     */
    private String page_no;
    private String page_size;
    private String itemloc;
    private String is_overseas;
    /**
     * The price bounds are independent. Nothing checks that start_price is not above end_price or
     * that either parses as a number, and either one may stay null.
     */
    private String start_price;
    private String end_price;
    /**
     * The start and end tk rate bounds behave like the price bounds: each is stored as given, with
     * no ordering or numeric check.
     */
    private String start_tk_rate;
    private String end_tk_rate;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Boolean getHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(Boolean has_coupon) {
        this.has_coupon = has_coupon;
    }

    public String getIs_tamll() {
        return is_tamll;
    }

    public void setIs_tamll(String is_tamll) {
        this.is_tamll = is_tamll;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getPage_size() {
        return page_size;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public String getItemloc() {
        return itemloc;
    }

    public void setItemloc(String itemloc) {
        this.itemloc = itemloc;
    }

    public String getIs_overseas() {
        return is_overseas;
    }

    public void setIs_overseas(String is_overseas) {
        this.is_overseas = is_overseas;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public String getStart_tk_rate() {
        return start_tk_rate;
    }

    public void setStart_tk_rate(String start_tk_rate) {
        this.start_tk_rate = start_tk_rate;
    }

    public String getEnd_tk_rate() {
        return end_tk_rate;
    }

    public void setEnd_tk_rate(String end_tk_rate) {
        this.end_tk_rate = end_tk_rate;
    }

    /**
     * Every value is wrapped in quotes, including the Boolean has_coupon. A null field therefore
     * prints as 'null' and a true flag as 'true'.
     */
    @Override
    public String toString() {
        return "TaobaoShopSearchBean{" +
                "search='" + search + '\'' +
                ", cat='" + cat + '\'' +
                ", sort='" + sort + '\'' +
                ", has_coupon='" + has_coupon + '\'' +
                ", is_tamll='" + is_tamll + '\'' +
                ", page_no='" + page_no + '\'' +
                ", page_size='" + page_size + '\'' +
                ", itemloc='" + itemloc + '\'' +
                ", is_overseas='" + is_overseas + '\'' +
                ", start_price='" + start_price + '\'' +
                ", end_price='" + end_price + '\'' +
                ", start_tk_rate='" + start_tk_rate + '\'' +
                ", end_tk_rate='" + end_tk_rate + '\'' +
                '}';
    }
}
