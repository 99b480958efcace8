/*
 * Holds an item id plus a page number and page size for a paged request. All three are primitives
 * that default to 0 when not set.
 */
package com.zero.you.vip.net.bean;

public class RecommendedGoodsReqBean {
    /**
     * itemId is long, so ids beyond the int range fit.
     */
    long itemId;
    int page_no;
    int page_size;

    public long getItemId() {
        return itemId;
    }

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
