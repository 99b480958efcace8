/*
 * Wraps a Status payload together with a message and a success flag. Status holds a gold amount
 * and whether signing happened today.
 */
package com.zero.you.vip.net.bean;

public class SignStatusResp {

    Status data;
    String msg;
    /**
     * The field is named isSuccess, but its accessors are isSuccess and setSuccess. JavaBeans
     * introspection therefore names the property success, while a field-based mapper sees
     * isSuccess.
     */
    boolean isSuccess;

    public Status getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setData(Status data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Status is a static nested class, so it can be created without a SignStatusResp instance.
     */
    public static class Status {
        int sign_gold;
        boolean is_sign_today;

        public int getSign_gold() {
            return sign_gold;
        }

        public boolean isIs_sign_today() {
            return is_sign_today;
        }

        public void setIs_sign_today(boolean is_sign_today) {
            this.is_sign_today = is_sign_today;
        }

        public void setSign_gold(int sign_gold) {
            this.sign_gold = sign_gold;
        }
    }
}
