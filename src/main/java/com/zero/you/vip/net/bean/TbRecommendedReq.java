/*
 * Holds a goods id, a platform goods id, and a page number and size for a paged request. The two
 * ids are separate fields, and setting one does not fill the other.
 */
package com.zero.you.vip.net.bean;

/**
 * 商品 推荐商品参数
 */
public class TbRecommendedReq {
    String goodsId;
    /**
     * pageNo and pageSize are primitives that default to 0 when never set.
     */
    int pageNo;
    int pageSize;
    String platformGoodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPlatformGoodsId() {
        return platformGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlatformGoodsId(String platformGoodsId) {
        this.platformGoodsId = platformGoodsId;
    }
}
