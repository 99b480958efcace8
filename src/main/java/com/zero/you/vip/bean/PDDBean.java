/*
 * Wraps the page's list of PddChildBean entries, each holding one goods item's name, thumbnail,
 * prices, commission, coupon data, sales tip and shop name. The classes have only getters, so
 * nothing in them writes the fields.
 */
package com.zero.you.vip.bean;

import java.util.List;

/**
 * One page of PDD goods (pdd/search); the fields keep the platform's names.
 */
public class PDDBean {
    private List<PddChildBean> list;

    public List<PddChildBean> getList() {
        return list;
    }

    public static class PddChildBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumbnail_url;
        /**
         * Prices and commission stay strings as received; parse them before comparing.
         */
        private String normal_price;
        private String bcbuy_price;
        private String commission;
        /**
         * A primitive, so it reads false when nothing sets it; the coupon amount is kept
         * separately in coupon_price.
         */
        private boolean has_coupon;
        private String coupon_price;
        private String sales_tip;
        private String mall_name;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public String getNormal_price() {
            return normal_price;
        }

        public String getBcbuy_price() {
            return bcbuy_price;
        }

        public String getCommission() {
            return commission;
        }

        public boolean isHas_coupon() {
            return has_coupon;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getSales_tip() {
            return sales_tip;
        }

        public String getMall_name() {
            return mall_name;
        }
    }
}
