/*
 * Captures the current token from UserManager when an instance is created.
 */
package com.zero.you.vip.net.bean;

import com.zero.you.vip.ad.UserManager;

public class TokenBean {
    /**
     * The initializer runs once per construction, so a later token change is not reflected unless
     * setToken is called.
     */
    String token = UserManager.getInstance().getToken();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
