package com.zero.you.vip.net.bean;

/**
 * A page of a goods tab: the page number and size, the tab, the sort order, whether only goods
 * with a coupon are wanted, and the server's paging cursor (context) from the previous page.
 */
public class GoodsListReqBean {
    private int pageNo;
    private int pageSize;
    private String tabId;
    private String sort;
    private boolean hasCoupon;
    private String context;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
