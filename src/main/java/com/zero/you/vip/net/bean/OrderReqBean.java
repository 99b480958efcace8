/*
 * Request parameters for an order list, extending TokenBean. It carries status filters, order
 * lookup identifiers and two separate paging pairs: p and per as ints, and pageNo and pageSize as
 * strings.
 */
package com.zero.you.vip.net.bean;

/**
 * 类描述：订单列表 请求参数
 */

public class OrderReqBean extends TokenBean {
    String order_status;
    String tk_status;

    String trade_id;
    String order_sn;

    /**
     * The int fields default to 0 when never set, while unset String fields stay null.
     */
    int p;
    int per;
    int type;

    /**
     * pageNo and pageSize are separate from p and per; setting one pair does not update the other.
     */
    String pageNo;
    String pageSize;

    /**
     * orderType is a String while type is an int; the two are stored separately.
     */
    String orderType;
    String bcbuyStatus;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getTk_status() {
        return tk_status;
    }

    public void setTk_status(String tk_status) {
        this.tk_status = tk_status;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getPer() {
        return per;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBcbuyStatus() {
        return bcbuyStatus;
    }

    public void setBcbuyStatus(String bcbuyStatus) {
        this.bcbuyStatus = bcbuyStatus;
    }
}
