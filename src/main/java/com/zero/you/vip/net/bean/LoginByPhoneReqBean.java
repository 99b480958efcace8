package com.zero.you.vip.net.bean;

/**
 * Phone login: the phone number and the code sent to it by SMS.
 */
public class LoginByPhoneReqBean {
    private String phone;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
