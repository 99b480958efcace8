/*
 * Receives the WeChat authorisation result for a binding attempt and sets AuthManager.state to "5"
 * in every case. A non-null code is packed with the app id into WeChatBindingParams and sent
 * through submitBinding, whose callback notifies the listener. A failure or a null code goes
 * straight to listener.onLoginResult, carrying the WeChat error code or "3".
 */
package com.zero.you.vip.wechat;

import com.brett.wechatlib.utils.WeChatConfig;
import com.brett.wechatlib.utils.WeChatHelper;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.bean.WeChatBindingParams;

class WeChatBindCallback implements WeChatHelper.AuthCallback {
    final AuthManager manager;
    final AuthManager.AuthListener listener;

    WeChatBindCallback(AuthManager manager, AuthManager.AuthListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onFailure(String errorCode) {
        this.manager.state = "5";
        if (listener != null) {
            listener.onLoginResult(errorCode);
        }
        LogUtil.error("微信未绑定成功");
    }

    @Override
    public void onSuccess(String code) {
        this.manager.state = "5";
        if (code != null) {
            WeChatBindingParams params = new WeChatBindingParams();
            params.setCode(code);
            params.setAppId(WeChatConfig.APP_ID);
            this.manager.submitBinding(params, this.listener);
            LogUtil.error("微信登录返回码:code= ***");
        } else {
            if (listener != null) {
                listener.onLoginResult("3");
            }
            LogUtil.error("微信未绑定成功,code==null");
        }
    }
}
