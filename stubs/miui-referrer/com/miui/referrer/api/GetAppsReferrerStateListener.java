/*
 * Stand-in written for this project for the Xiaomi GetApps install-referrer library, which no
 * registry serves. The AppsFlyer SDK names this listener type in a class that it loads at init;
 * the library's client is not here, so the SDK finds no GetApps store and asks it nothing, as on a
 * phone without it.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
