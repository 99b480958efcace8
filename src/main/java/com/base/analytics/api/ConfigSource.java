package com.base.analytics.api;

/**
 * Read side of the SDK's settings; AnalyticsConfig is the one kept for the process.
 */
public interface ConfigSource {

    boolean isDebug();

    String getAppId();

    String getChannel();

    String getDeviceId();

    /**
     * Base address that paths are appended to; it ends with a slash.
     */
    String getEndpoint();

    String getAppKey();

    String getAppSecret();

    /**
     * Address the cached events are posted to. Callers hand the client-log URL in through
     * ConfigBuilder.setClientLogUrl.
     */
    String getClientLogUrl();

    /**
     * Address that answers the server time. Callers hand it in through ConfigBuilder.setTimeUrl.
     */
    String getTimeUrl();

    boolean isEncryptEnabled();
}
