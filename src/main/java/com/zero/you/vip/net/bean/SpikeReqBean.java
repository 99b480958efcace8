package com.zero.you.vip.net.bean;

/**
 * A seckill grab: the activity and the goods it is for (sent as userId).
 */
public class SpikeReqBean {
    private String userId;
    private String activityId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
