/*
 * Receives the WeChat authorisation result for a login attempt. A non-null code is wrapped with
 * the app id in WeiXinLoginParams and passed to AuthManager.loginWithParams with the V3 flag
 * chosen in loginWeChat. Otherwise the listener receives a failure with no user info.
 */
package com.zero.you.vip.wechat;

import com.brett.wechatlib.utils.WeChatConfig;
import com.brett.wechatlib.utils.WeChatHelper;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.bean.WeiXinLoginParams;

class WeChatLoginCallback implements WeChatHelper.AuthCallback {
    final AuthManager manager;
    final AuthManager.WxLoginListener listener;
    final boolean isWeChatLoginV3;

    WeChatLoginCallback(AuthManager manager, AuthManager.WxLoginListener listener, boolean isWeChatLoginV3) {
        this.manager = manager;
        this.listener = listener;
        this.isWeChatLoginV3 = isWeChatLoginV3;
    }

    @Override
    public void onFailure(String errorCode) {
        String errorMsg = errorCode;
        if (listener != null) {
            listener.onResult(false, null, errorMsg);
        }
        LogUtil.error("微信未绑定成功");
    }

    @Override
    public void onSuccess(String code) {
        this.manager.state = "5";
        if (code != null) {
            WeiXinLoginParams params = new WeiXinLoginParams();
            params.setCode(code);
            params.setAppId(WeChatConfig.APP_ID);
            manager.loginWithParams(params, this.listener, this.isWeChatLoginV3);
            LogUtil.error("微信登录返回码:code= ***");
        } else {
            if (listener != null) {
                // code is null here, so the listener receives null as errorMsg.
                listener.onResult(false, null, code);
            }
            LogUtil.error("微信未绑定成功,code==null");
        }
    }
}
