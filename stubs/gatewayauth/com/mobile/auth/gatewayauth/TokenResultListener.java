/* Stand-in written for this project for the carrier one-click sign-in service: token results. */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /** The result is a TokenRet as JSON. */
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
