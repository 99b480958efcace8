/*
 * Holds three string values for a query request and prints them through toString.
 */
package com.zero.you.vip.net.bean;

public class QuerySeckillReqBean {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String secKillNo;
    String activityId;
    /**
     * queryCount is a String, not a number, so a count is stored exactly as the text given.
     */
    String queryCount;

    public String getSecKillNo() {
        return secKillNo;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getQueryCount() {
        return queryCount;
    }

    public void setSecKillNo(String secKillNo) {
        this.secKillNo = secKillNo;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setQueryCount(String queryCount) {
        this.queryCount = queryCount;
    }

    /**
     * Each value is wrapped in quotes, so an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "QuerySeckillReqBean{" +
                "secKillNo='" + secKillNo + '\'' +
                ", activityId='" + activityId + '\'' +
                ", queryCount='" + queryCount + '\'' +
                '}';
    }
}
