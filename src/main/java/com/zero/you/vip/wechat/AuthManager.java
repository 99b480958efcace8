/*
 * Process-wide singleton that runs WeChat login, binding and unbinding against the server's
 * UserApi, and opens WeChat mini programs. Login and binding take two steps: WeChatHelper.login
 * obtains an authorisation code, then the matching callback sends it to the server through
 * loginWithParams or submitBinding, and the response callbacks report to the caller's listener.
 * state becomes "4" when an authorisation starts. WeChatBindCallback sets it to "5" on either
 * outcome, and WeChatLoginCallback does so on success. Unbinding is a single server call.
 */
package com.zero.you.vip.wechat;

import android.content.Context;

import com.brett.wechatlib.utils.WeChatConfig;
import com.brett.wechatlib.utils.WeChatHelper;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.bean.WeChatBindingParams;
import com.zero.you.vip.bean.WeiXinLoginParams;
import com.zero.you.vip.net.bean.UserInfo;

import app.net.adapter.RetryableCall;

public class AuthManager {

    private UserApi userApi;
    /**
     * Each login or bind start overwrites it, so it reflects only the most recent flow.
     */
    String state;

    public String getState() {
        return state;
    }

    //微信绑定与解绑结果回调
    public interface AuthListener {
        /**
         * Bind outcomes arrive here as well: "0" when bound; otherwise "3", an ApiException code,
         * or a WeChat error code.
         */
        void onLoginResult(String errorCode);

        /**
         * Receives unbind outcomes, either "succeed" or "fail".
         */
        void onBindResult(String bindCode);
    }

    //微信登录调用第三方登录等的回调
    public interface WxLoginListener {
        /**
         * On failure userInfo is null and errorMsg holds a WeChat error code, "3", an ApiException
         * message, or null.
         */
        void onResult(boolean success, UserInfo userInfo, String errorMsg);
    }


    //解绑微信账号
    public void unbindWeChat(Context context, AuthListener listener) {
        userApi.unbindWeChat()
                .enqueue(new WeChatUnbindCallback(this, listener));
    }

    /**
     * 绑定微信账号
     */
    public void bindWeChat(Context context, AuthListener listener) {
        // If starting authorisation throws, the exception is only logged: the listener is not
        // notified and state stays "4".
        try {
            state = "4";
            WeChatHelper.login(context, WeChatConfig.APP_ID, new WeChatBindCallback(this, listener));
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * 提交微信绑定请求
     */
    public void submitBinding(WeChatBindingParams params, AuthListener listener) {
        // WeChatBindCallback calls this once a code is obtained; it can also be called directly
        // with prepared params.
        userApi.bindWeChat(params)
                .enqueue(new WeChatBindRequestCallback(this, listener));
    }

    //获取微信登录临时code
    public void loginWeChat(Context context, WxLoginListener listener, boolean isWeChatLoginV3) {
        try {
            state = "4";
            WeChatHelper.login(context, WeChatConfig.APP_ID, new WeChatLoginCallback(this, listener, isWeChatLoginV3));
        } catch (Exception e) {
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * isWeChatLoginV3 selects the loginByWxV3 endpoint; both endpoints report through the same
     * response callback.
     */
    void loginWithParams(WeiXinLoginParams weiXinLoginParams, WxLoginListener listener, boolean isWeChatLoginV3) {
        if (isWeChatLoginV3) {
            userApi.loginByWxV3(weiXinLoginParams)
                    .enqueue(new WeiXinLoginRequestCallback(this, listener));
        } else {
            userApi.loginByWx(weiXinLoginParams)
                    .enqueue(new WeiXinLoginRequestCallback(this, listener));
        }
    }

    //唤醒微信
    public void launchWeChat(Context context, String appId, String path, String userIdName, int miniProgramType) {
        WeChatHelper.launchMiniProgram(context, appId, path, userIdName, miniProgramType);
    }

    public void launchWeChat(Context context, String appId, String path, String userIdName) {
        WeChatHelper.launchMiniProgram(context, appId, path, userIdName);
    }

    private AuthManager() {
        userApi = RetryableCall.createProxy(UserApi.class, RetrofitClient.getInstance().getDefaultClient(),
                ResponseChecker.class);
    }

    public static AuthManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder-class idiom: the JVM creates instance once, on the first getInstance call, with no
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final AuthManager instance = new AuthManager();
    }
}
