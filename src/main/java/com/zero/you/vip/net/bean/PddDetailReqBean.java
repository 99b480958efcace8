/*
 * Request for a goods detail: a token string and a long goods_id, which is 0 when never set.
 */
package com.zero.you.vip.net.bean;

public class PddDetailReqBean {
    String token;
    long goods_id;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }
}
