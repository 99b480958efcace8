/*
 * Adds paging values, a sort key and a tab id to what BaseReqBean declares. All setters store
 * their argument unchanged.
 */
package com.zero.you.vip.net.bean;

public class SubCategoryReqBean extends BaseReqBean {
    /**
     * page_no and page_size default to 0 when never set.
     */
    int page_no;
    int page_size;
    /**
     * sort starts as tk_rate_des, so a request built without calling setSort still carries that
     * value. setSort(null) replaces it with null.
     */
    String sort = "tk_rate_des";
    String tab_id;

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getSort() {
        return sort;
    }

    public String getTab_id() {
        return tab_id;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }
}
