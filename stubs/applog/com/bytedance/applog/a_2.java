// Stand-in written for this project for the AppLog attribution SDK: its game/commerce event
// reporter (the obfuscated name and overloads are the ones the app's code calls). With no
// attribution service the events only reach the config's log sink.
package com.bytedance.applog;

public final class a_2 {

    private a_2() {
    }

    /** Registration event. */
    public static void b(String method, boolean isSuccess) {
        AppLog.log("register method=" + method + " success=" + isSuccess);
    }

    /** Login event. */
    public static void a(String method, boolean isSuccess) {
        AppLog.log("login method=" + method + " success=" + isSuccess);
    }

    /** Purchase event. */
    public static void a(String contentType, String contentName, String contentId, int contentNumber,
                         String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        AppLog.log("purchase " + contentType + "/" + contentName + "/" + contentId + " x" + contentNumber
                + " via " + paymentChannel + " " + currencyAmount + " " + currency + " success=" + isSuccess);
    }

    /** Check-out event. */
    public static void a(String contentType, String contentName, String contentId, int contentNumber,
                         boolean isVirtualCurrency, String virtualCurrency, String currency,
                         boolean isSuccess, int currencyAmount) {
        AppLog.log("checkout " + contentType + "/" + contentName + "/" + contentId + " x" + contentNumber
                + " virtual=" + isVirtualCurrency + " " + virtualCurrency + " " + currencyAmount + " "
                + currency + " success=" + isSuccess);
    }
}
