/*
 * Holds a single phone string, stored and returned as given with no format check.
 */
package com.zero.you.vip.net.bean;

public class SendSmsReqBean {
    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
