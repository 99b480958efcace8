/*
 * Response for online parameters: a free-form config map, a uid and a user token string.
 * UserConfig is a typed holder for two settings, a boolean showNewcomerRewardDialog and a long
 * secondsToWaitForSpalsh.
 */
package com.zero.you.vip.net.bean;

import java.util.Map;

public class OnlineParamsRespBean {

    /**
     * Values are plain Objects, so callers cast or convert each entry by key; a missing key yields
     * null.
     */
    private Map<String, Object> config;
    private String uid;
    private String userToken;

    public Map<String, Object> getConfig() {
        return config;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * UserConfig is an inner, non-static class, so creating one directly in code needs an
     * enclosing OnlineParamsRespBean instance.
     */
    public class UserConfig {

        private boolean showNewcomerRewardDialog;
        private long secondsToWaitForSpalsh;

        public boolean isShowNewcomerRewardDialog() {
            return showNewcomerRewardDialog;
        }

        public void setShowNewcomerRewardDialog(boolean showNewcomerRewardDialog) {
            this.showNewcomerRewardDialog = showNewcomerRewardDialog;
        }

        public long getSecondsToWaitForSpalsh() {
            return secondsToWaitForSpalsh;
        }

        public void setSecondsToWaitForSpalsh(long secondsToWaitForSpalsh) {
            this.secondsToWaitForSpalsh = secondsToWaitForSpalsh;
        }

        @Override
        public String toString() {
            return "UserConfig{" +
                    "showNewcomerRewardDialog=" + showNewcomerRewardDialog +
                    ", secondsToWaitForSpalsh=" + secondsToWaitForSpalsh +
                    '}';
        }
    }
}
