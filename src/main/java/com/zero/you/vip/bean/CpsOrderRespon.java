/*
 * Holds one server page of order records together with the paging counters total, size, current
 * and pages; of these fields only the records list has a getter. Each RecordsBean carries one
 * order's ids, goods details, amounts and times, all as strings.
 */
package com.zero.you.vip.bean;

import java.util.List;

/**
 * One page of the user's orders (cpsOrder/list).
 */
public class CpsOrderRespon {
    /**
     * No default list is assigned, so it stays null unless the payload fills it.
     */
    private List<RecordsBean> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One order. bcbuyStatus is one of the codes of OrderStatus.settled ("1" paid, "2" settled, "3" invalid); amounts and times come as
     * the server formats them.
     */
    public static class RecordsBean {
        private String orderId;
        private String orderType;
        private String bcbuyStatus;
        private String goodsName;
        private String goodsImg;
        /**
         * Amounts are kept as strings, so any arithmetic needs parsing first.
         */
        private String payPrice;
        private String predictBalance;
        private String settleBalance;
        private String payTime;
        private String settleTime;
        private String orderDesc;

        public String getOrderId() {
            return orderId;
        }

        public String getBcbuyStatus() {
            return bcbuyStatus;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPredictBalance() {
            return predictBalance;
        }

        public String getSettleBalance() {
            return settleBalance;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getOrderDesc() {
            return orderDesc;
        }
    }
}
