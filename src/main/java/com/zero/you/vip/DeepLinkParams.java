package com.zero.you.vip;

/**
 * The query of a login deep link. bind=1 asks to bind the account signed in now to the current
 * session (the session is kept, the other screens stay, and the v3 login endpoints are used);
 * back=1 lets the user leave the login screen with back or close.
 */
public class DeepLinkParams {
    private final String bind;
    private final String back;
    private final String currentUrl;
    private final String vipActivated;

    public DeepLinkParams(String bind, String back, String currentUrl, String vipActivated) {
        this.bind = bind;
        this.back = back;
        this.currentUrl = currentUrl;
        this.vipActivated = vipActivated;
    }

    public boolean isBind() {
        return "1".equals(bind);
    }

    public boolean hasBack() {
        return "1".equals(back);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public boolean isVipActivated() {
        return "1".equals(vipActivated);
    }

    /** A bind link carries valid parameters for the login screens. */
    public boolean isValid() {
        return isBind();
    }

    public boolean shouldKeepSession() {
        return isBind();
    }

    public boolean canUseOneClick() {
        return isBind();
    }

    public boolean useLoginV3() {
        return isBind();
    }

    /** The screen may be closed (its back press goes to the default). */
    public boolean canFinish() {
        return hasBack();
    }

    public boolean isOneClickDisabled() {
        return hasBack();
    }

    public boolean isFromDeepLink() {
        return hasBack();
    }
}
