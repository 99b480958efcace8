/*
 * Serializable base record for upload payloads, holding a string, a string map and an OS type that
 * defaults to "Android". Getters are plain Java, while setters and toString run in the native
 * library loaded when the class initializes; UploadMonitorDTO extends it with more fields.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import java.io.Serializable;
import java.util.Map;

public class BaseUploadDTO implements Serializable {
    private static final long serialVersionUID = -6155958494956658630L;
    private String s;
    private Map<String, String> u;
    private String osType = "Android";

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public String getOsType() {
        return osType;
    }

    public String getS() {
        return s;
    }

    public Map<String, String> getU() {
        return u;
    }

    public native BaseUploadDTO setOsType(String osType);

    public native BaseUploadDTO setS(String s);

    public native BaseUploadDTO setU(Map<String, String> u);

    @Override
    public native String toString();
}
