/*
 * Holds the analytics settings for the process in one shared instance. init copies values from a
 * ConfigBuilder, fills in a generated device id and a default endpoint when those are empty, and
 * then starts the SDK. The getters serve those values through ConfigSource. Until init runs,
 * appId, channel, endpoint and deviceId read as empty strings and the other strings read as null.
 * Debug mode and encryption are reported off, and the app key and secret are null.
 */
package com.base.analytics.config;

import android.content.Context;

import com.base.analytics.api.ConfigSource;
import com.base.analytics.puid.PuidManager;
import com.base.analytics.util.SdkInitializer;
import com.ralradex.base.common.util.StringUtils;

public class AnalyticsConfig implements ConfigSource {
    private String appId = "";
    private String channel = "";
    private String endpoint = "";
    private String deviceId = "";
    private String clientLogUrl;
    private String timeUrl;

    private String brand;
    private long lastTimestamp = -1;

    private static final AnalyticsConfig instance = new AnalyticsConfig();

    private static final String BASE = "https://apigateway.sample.example";
    private static final String STAGE = "/prod/";


    public static AnalyticsConfig getInstance() {
        return instance;
    }

    public void init(Context context, ConfigBuilder builder) {

        deviceId = builder.getDeviceId();

        // Fall back to a generated id when none was supplied
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = PuidManager.getPuid(context);
        }

        clientLogUrl = builder.getClientLogUrl();
        timeUrl = builder.getTimeUrl();
        brand = builder.getBrand();

        endpoint = builder.getEndpoint();
        if (StringUtils.isEmpty(endpoint)) {
            // With no endpoint from the builder, BASE + STAGE is used, and that value already ends
            // in a slash.
            endpoint = BASE + STAGE;
        }

        if (!endpoint.endsWith("/")) {
            endpoint = endpoint + "/";
        }

        appId = builder.getAppId();
        channel = builder.getChannel();

        // Called after every field above is assigned, so anything that reads this instance from
        // here sees the new values.
        SdkInitializer.initialize(context);

    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getAppSecret() {
        return null;
    }

    @Override
    public String getClientLogUrl() {
        return clientLogUrl;
    }

    @Override
    public String getTimeUrl() {
        return timeUrl;
    }

    public String getBrand() {
        return brand;
    }

    @Override
    public boolean isEncryptEnabled() {
        return false;
    }
}
