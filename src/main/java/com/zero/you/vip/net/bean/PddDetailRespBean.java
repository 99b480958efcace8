/*
 * Response for a goods detail: a PddGoodsDetailBean in goods_details plus a list of UrlListBean
 * link entries. Each entry holds a WxAppInfoBean and two URL strings, short_url and schema_url.
 */
package com.zero.you.vip.net.bean;

import com.zero.you.vip.bean.WxAppInfoBean;

import java.util.List;

public class PddDetailRespBean {

    PddGoodsDetailBean goods_details;
    List<UrlListBean> url_list;

    public PddGoodsDetailBean getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(PddGoodsDetailBean goods_details) {
        this.goods_details = goods_details;
    }

    public List<UrlListBean> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(List<UrlListBean> url_list) {
        this.url_list = url_list;
    }

    /**
     * An inner, non-static class, so creating one in code needs an enclosing PddDetailRespBean
     * instance; its fields stay null when the response omits them.
     */
    public class UrlListBean {

        WxAppInfoBean we_app_info;
        String short_url;
        String schema_url;

        public WxAppInfoBean getWe_app_info() {
            return we_app_info;
        }

        public void setWe_app_info(WxAppInfoBean we_app_info) {
            this.we_app_info = we_app_info;
        }

        public String getShort_url() {
            return short_url;
        }

        public void setShort_url(String short_url) {
            this.short_url = short_url;
        }

        public String getSchema_url() {
            return schema_url;
        }

        public void setSchema_url(String schema_url) {
            this.schema_url = schema_url;
        }
    }

}
