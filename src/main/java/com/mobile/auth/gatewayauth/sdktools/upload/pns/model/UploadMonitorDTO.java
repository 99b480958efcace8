/*
 * Monitoring record that extends BaseUploadDTO with an action, an API level and a second string
 * map. It declares its own serialVersionUID, and its setters and toString are native.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import java.util.Map;

public class UploadMonitorDTO extends BaseUploadDTO {
    private static final long serialVersionUID = -7916879376930002080L;
    private String action;

    private String apiLevel;

    private Map<String, String> c;

    static {
        // Repeating the load is harmless, because later System.loadLibrary calls for a name
        // already loaded in the same class loader are ignored.
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public String getAction() {
        return action;
    }

    public String getApiLevel() {
        return apiLevel;
    }

    public Map<String, String> getC() {
        return c;
    }

    public native UploadMonitorDTO setAction(String action);

    public native UploadMonitorDTO setApiLevel(String apiLevel);

    public native UploadMonitorDTO setC(Map<String, String> c);

    @Override
    public native String toString();
}
