/*
 * Stand-in written for this project for the carrier one-click sign-in service (gateway auth). No
 * carrier gateway answers here, so nobody is signed in: the environment check, the pre-login and
 * the token request all fail, unless a run or a test first hands in a token with handOnToken.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** Result codes the project's listeners look for. */
    private static final String CODE_TOKEN = "600000";
    private static final String CODE_PAGE_SHOWN = "600001";
    private static final String CODE_ENV_AVAILABLE = "600024";
    /** A failure that the listeners meet with their general "use the phone number" branch. */
    private static final String CODE_NO_GATEWAY = "600011";
    private static final String VENDOR = "stand-in";
    private static final String NO_GATEWAY = "no carrier gateway on this device";

    private static PhoneNumberAuthHelper instance;
    private static volatile String handedToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;
    private boolean loggerEnable;
    private boolean pageShown;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    /**
     * Hands in the token that the carrier would issue for this device's number; null takes it back.
     * While a token is held, the checks pass and getLoginToken answers with it.
     */
    public static void handOnToken(String token) {
        handedToken = token;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public boolean checkEnvAvailable() {
        return handedToken != null;
    }

    /** Answers through the token listener: 600024 when the environment can sign in. */
    public void checkEnvAvailable(int type) {
        final boolean available = checkEnvAvailable();
        mainHandler.post(() -> {
            if (available) {
                success(CODE_ENV_AVAILABLE, "env available", null);
            } else {
                failure();
            }
        });
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        final boolean available = checkEnvAvailable();
        mainHandler.post(() -> {
            if (available) {
                listener.onTokenSuccess(VENDOR);
            } else {
                listener.onTokenFailed(VENDOR, NO_GATEWAY);
            }
        });
    }

    /** With a token handed in, the auth page comes up (600001) and the token follows (600000). */
    public void getLoginToken(Context context, int timeout) {
        final String token = handedToken;
        mainHandler.post(() -> {
            if (token == null) {
                failure();
                return;
            }
            pageShown = true;
            success(CODE_PAGE_SHOWN, "auth page shown", null);
            if (pageShown) {
                success(CODE_TOKEN, "token issued", token);
            }
        });
    }

    public void quitLoginPage() {
        pageShown = false;
    }

    /** The stand-in shows no auth page, so there is no loading on it to hide. */
    public void hideLoginLoading() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** No view configs are registered through this stand-in, so there is none to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    private void success(String code, String msg, String token) {
        if (tokenListener != null) {
            tokenListener.onTokenSuccess(JSON.toJSONString(result(code, msg, token)));
        }
    }

    private void failure() {
        if (tokenListener != null) {
            tokenListener.onTokenFailed(JSON.toJSONString(result(CODE_NO_GATEWAY, NO_GATEWAY, null)));
        }
    }

    private static TokenRet result(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        return ret;
    }
}
