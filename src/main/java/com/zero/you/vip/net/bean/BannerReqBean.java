/*
 * Request body carrying one integer, cat_id, which stays 0 until it is set.
 */
package com.zero.you.vip.net.bean;

public class BannerReqBean {
    int cat_id;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }
}
