/*
 * Plain data holder for binding a Taobao account, adding avatar URL, open id, open sid, nickname,
 * user id, access token and auth code to what TokenBean carries. Every field has a matching getter
 * and setter with no checks, so any field left unset stays null.
 */
package com.zero.you.vip.net.bean;

public class BindTaobaoReqBean extends TokenBean {
    /**
     * The fields are package-private, so code in this package can also assign them directly
     * without going through the setters.
     */
    String avatarUrl;
    String openId;
    String openSid;
    String tb_nick;
    String tb_uid;
    String topAccessToken;
    String topAuthCode;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getOpenSid() {
        return this.openSid;
    }

    public String getTb_nick() {
        return this.tb_nick;
    }

    public String getTb_uid() {
        return this.tb_uid;
    }

    public String getTopAccessToken() {
        return this.topAccessToken;
    }

    public String getTopAuthCode() {
        return this.topAuthCode;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOpenSid(String openSid) {
        this.openSid = openSid;
    }

    public void setTb_nick(String tb_nick) {
        this.tb_nick = tb_nick;
    }

    public void setTb_uid(String tb_uid) {
        this.tb_uid = tb_uid;
    }

    public void setTopAccessToken(String topAccessToken) {
        this.topAccessToken = topAccessToken;
    }

    public void setTopAuthCode(String topAuthCode) {
        this.topAuthCode = topAuthCode;
    }
}
