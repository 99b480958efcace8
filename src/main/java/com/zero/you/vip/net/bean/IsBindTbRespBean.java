/*
 * Carries a binding-status response: is_binding as text and tb_nick typed as Object, so it holds
 * whatever value shape the response supplies, including null.
 */
package com.zero.you.vip.net.bean;

/**
 * 类描述：绑定状态 实体
 */

public class IsBindTbRespBean {

    private String is_binding;
    private Object tb_nick;

    public String getIs_binding() {
        return is_binding;
    }

    public void setIs_binding(String is_binding) {
        this.is_binding = is_binding;
    }

    public Object getTb_nick() {
        return tb_nick;
    }

    public void setTb_nick(Object tb_nick) {
        this.tb_nick = tb_nick;
    }
}
