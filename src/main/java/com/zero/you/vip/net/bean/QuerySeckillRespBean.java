/*
 * Holds an inventory id and a nested InventoryInfo object that carries two coupon URLs. Both
 * top-level values stay null until their setters are called.
 */
package com.zero.you.vip.net.bean;

public class QuerySeckillRespBean {

    private String inventoryId;
    private InventoryInfo inventoryInfo;

    public String getInventoryId() {
        return inventoryId;
    }

    public InventoryInfo getInventoryInfo() {
        return inventoryInfo;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setInventoryInfo(InventoryInfo inventoryInfo) {
        this.inventoryInfo = inventoryInfo;
    }

    /**
     * InventoryInfo does not override toString. The nested value therefore prints as its class
     * name and hash code rather than its URLs, or as null when unset.
     */
    @Override
    public String toString() {
        return "SpikeRespBean{" +
                "inventoryId='" + inventoryId + '\'' +
                ", inventoryInfo=" + inventoryInfo +
                '}';
    }

    /**
     * InventoryInfo is an inner class, not a static one. Constructing it directly needs an
     * enclosing instance, as in resp.new InventoryInfo().
     */
    public class InventoryInfo {

        private String couponClickUrl;
        private String couponShareUrl;

        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        public void setCouponClickUrl(String couponClickUrl) {
            this.couponClickUrl = couponClickUrl;
        }

        public void setCouponShareUrl(String couponShareUrl) {
            this.couponShareUrl = couponShareUrl;
        }
    }
}
