/*
 * Holds the app_name string resource id; the private constructor blocks instantiation.
 */
package com.ralradex.analytics;

public final class R$string {
    public static final int app_name = 2131689566;

    private R$string() {
    }
}
