/*
 * A login request that adds a single token string to the fields inherited from LoginAttrReqBean.
 */
package com.zero.you.vip.net.bean;

public class LoginByPVSReqBean extends LoginAttrReqBean {
    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
