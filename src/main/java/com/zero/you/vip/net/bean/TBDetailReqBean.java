/*
 * Holds two string ids, activityId and item_id, in package-private fields with plain accessors.
 * Both stay null until set.
 */
package com.zero.you.vip.net.bean;

public class TBDetailReqBean {

    String activityId;
    String item_id;

    public String getActivityId() {
        return activityId;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
