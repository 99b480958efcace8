/*
 * Request body for fetching online parameters: client version code and name, package name, and a
 * user token passed as one string. The nested UserToken gathers package, version, puid, platform,
 * uid and phone number. Its toJson turns it into JSON with Gson, whose keys are the field names
 * exactly as spelled, including the capitalized ClientVersionName and ClientVersionCode.
 */
package com.zero.you.vip.net.bean;

import com.google.gson.Gson;

public class OnlineParamsReqBean {

    private String ClientVersionCode;
    private String ClientVersionName;
    private String packageName;
    private String userToken;

    public String getClientVersionCode() {
        return ClientVersionCode;
    }

    public void setClientVersionCode(String ClientVersionCode) {
        this.ClientVersionCode = ClientVersionCode;
    }

    public String getClientVersionName() {
        return ClientVersionName;
    }

    public void setClientVersionName(String ClientVersionName) {
        this.ClientVersionName = ClientVersionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * userToken is printed without quotes, unlike the other string fields.
     */
    @Override
    public String toString() {
        return "OnlineParamsReqBean{" +
                "packageName='" + packageName + '\'' +
                ", ClientVersionName='" + ClientVersionName + '\'' +
                ", ClientVersionCode='" + ClientVersionCode + '\'' +
                ", userToken=" + userToken +
                '}';
    }

    /**
     * A static nested class, so it can be built without an outer instance.
     */
    public static class UserToken {

        /**
         * These names become the JSON keys in toJson, so renaming a field, even to change its
         * capitalization, changes the JSON produced.
         */
        private String packageName;
        private String ClientVersionName;
        private String ClientVersionCode;
        private String puid;
        private String platform;
        private String uid;
        private String phoneNum;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getClientVersionName() {
            return ClientVersionName;
        }

        public void setClientVersionName(String ClientVersionName) {
            this.ClientVersionName = ClientVersionName;
        }

        public String getClientVersionCode() {
            return ClientVersionCode;
        }

        public void setClientVersionCode(String ClientVersionCode) {
            this.ClientVersionCode = ClientVersionCode;
        }

        public String getPuid() {
            return puid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        /**
         * The output includes uid and phoneNum as plain text.
         */
        @Override
        public String toString() {
            return "UserToken{" +
                    "packageName='" + packageName + '\'' +
                    ", ClientVersionName='" + ClientVersionName + '\'' +
                    ", ClientVersionCode='" + ClientVersionCode + '\'' +
                    ", puid='" + puid + '\'' +
                    ", platform='" + platform + '\'' +
                    ", uid='" + uid + '\'' +
                    ", phoneNum='" + phoneNum + '\'' +
                    '}';
        }

        /**
         * A fresh Gson per call; null fields are left out, since Gson omits nulls by default.
         */
        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
