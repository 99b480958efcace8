package com.zero.you.vip.bean;

/**
 * Reply of wx/bind and wx/unbind: the WeChat account's openId and whether it is bound now. The
 * callers read only the envelope's code.
 */
public class WeChatBindingResp {

    private String openId;
    private boolean bound;

    public String getOpenId() {
        return openId;
    }

    public boolean isBound() {
        return bound;
    }
}
