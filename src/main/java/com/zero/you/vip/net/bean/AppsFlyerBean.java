/*
 * Carries a single string field, af, with a plain getter and setter.
 */
package com.zero.you.vip.net.bean;

public class AppsFlyerBean {
    String af;

    public String getAf() {
        return af;
    }

    public void setAf(String af) {
        this.af = af;
    }
}
