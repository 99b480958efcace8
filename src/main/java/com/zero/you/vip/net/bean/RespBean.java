/*
 * Wraps any payload type T; the setters let a reply be built by hand as well as read.
 */
package com.zero.you.vip.net.bean;

/**
 * The server's reply: a business code (0 is success), a message and the payload.
 */
public class RespBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /**
     * Example: code 0 with null data gives isSuccess true but hasData false.
     */
    public boolean hasData() {
        return isSuccess() && data != null;
    }
}
