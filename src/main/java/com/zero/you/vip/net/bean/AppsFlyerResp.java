/*
 * Carries a single action string with a plain getter and setter.
 */
package com.zero.you.vip.net.bean;

public class AppsFlyerResp {
    String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
