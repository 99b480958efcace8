/*
 * Holds four client version and identifier strings, each with a getter and setter that store or
 * return the value unchanged.
 */
package com.zero.you.vip.net.bean;

public class ReactNativeUpdateReqBean {

    /**
     * The field names start with a capital letter, but the accessors follow JavaBeans naming.
     * Introspection therefore reports the property as clientVersionName, while anything that maps
     * by field name sees the capitalized ClientVersionName.
     */
    private String ClientVersionName;
    private String LastReactNativeVersion;
    private String ClientPuid;
    /**
     * ClientVersionCode is a String, so ordering by number needs a parse first. Compared as text,
     * 10 sorts before 9.
     */
    private String ClientVersionCode;

    public String getClientVersionName() {
        return ClientVersionName;
    }

    public void setClientVersionName(String ClientVersionName) {
        this.ClientVersionName = ClientVersionName;
    }

    public String getLastReactNativeVersion() {
        return LastReactNativeVersion;
    }

    public void setLastReactNativeVersion(String LastReactNativeVersion) {
        this.LastReactNativeVersion = LastReactNativeVersion;
    }

    public String getClientPuid() {
        return ClientPuid;
    }

    public void setClientPuid(String ClientPuid) {
        this.ClientPuid = ClientPuid;
    }

    public String getClientVersionCode() {
        return ClientVersionCode;
    }

    public void setClientVersionCode(String ClientVersionCode) {
        this.ClientVersionCode = ClientVersionCode;
    }
}
