/*
 * Holds two long values, a data version and a user id, with plain getters and setters and no
 * checks.
 */
package com.zero.you.vip.net.bean;

public class UpdatePropResp {
    long dataVer;
    long userId;

    public long getDataVer() {
        return dataVer;
    }

    public long getUserId() {
        return userId;
    }

    public void setDataVer(long dataVer) {
        this.dataVer = dataVer;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
