/*
 * Adds a code string and an appId string to whatever LoginAttrReqBean defines, with plain
 * accessors. toString prints only these two values and leaves out anything inherited from the
 * parent.
 */
package com.zero.you.vip.bean;

import com.zero.you.vip.net.bean.LoginAttrReqBean;

public class WeiXinLoginParams extends LoginAttrReqBean {

    private String code;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override public String toString() {
        return "WeChatBindingParams{" + "code='" + code + '\'' + ", appId='" + appId + '\'' + '}';
    }
}
