/* Stand-in written for this project for the carrier one-click sign-in service: a status callback. */
package com.mobile.auth.gatewayauth;

public interface StatusCallback {
    void a(String result);

    void b(String result);
}
