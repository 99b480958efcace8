/*
 * Holds one string, tkl, stored and returned unchanged.
 */
package com.zero.you.vip.net.bean;

public class TklSearchReqBean {
    String tkl;

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}
