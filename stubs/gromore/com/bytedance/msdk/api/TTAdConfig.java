// Stand-in written for this project for the GroMore ad mediation SDK: the settings handed to
// TTMediationAdSdk.initialize. Display and download options are accepted and have no effect here.
package com.bytedance.msdk.api;

/**
 * Keeps just the app id, name and debug flag, which initialize only logs when that flag is set,
 * unlike GroMore, which uses the app id to load its config; openAdnTest and isPanglePaid are
 * dropped too.
 */
public class TTAdConfig {

    final String appId;
    final String appName;
    final boolean debugLog;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.debugLog = builder.debugLog;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debugLog;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder openDebugLog(boolean debug) {
            this.debugLog = debug;
            return this;
        }

        public Builder openAdnTest(boolean test) {
            return this;
        }

        public Builder isPanglePaid(boolean paid) {
            return this;
        }

        public Builder usePangleTextureView(boolean use) {
            return this;
        }

        public Builder setPangleTitleBarTheme(int theme) {
            return this;
        }

        public Builder allowPangleShowNotify(boolean allow) {
            return this;
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder needPangleClearTaskReset(String... activities) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
