/*
 * Collects analytics settings through chained setters, each of which stores one value and returns
 * the same builder. AnalyticsConfig.init reads the values back through the protected getters. Only
 * appId and channel are set at creation. deviceId, endpoint, clientLogUrl, timeUrl and brand stay
 * null unless they are set, and init supplies defaults for an empty device id or endpoint. Setting
 * a value twice keeps the last one.
 */
package com.base.analytics.config;

import com.base.analytics.marker.Marker;

public class ConfigBuilder implements Marker {

    private String appId;
    private String channel;
    private String deviceId;
    private String endpoint;
    private String clientLogUrl;
    private String timeUrl;
    private String brand;

    /**
     * The constructor is package-private, so code outside this package must use create to get a
     * builder.
     */
    ConfigBuilder(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public static ConfigBuilder create(String appId, String channel) {
        return new ConfigBuilder(appId, channel);
    }

    public ConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    protected String getEndpoint() {
        return endpoint;
    }

    public ConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    protected String getAppId() {
        return appId;
    }

    public ConfigBuilder setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    protected String getChannel() {
        return channel;
    }

    public ConfigBuilder setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    protected String getDeviceId() {
        return deviceId;
    }

    public ConfigBuilder setClientLogUrl(String clientLogUrl) {
        this.clientLogUrl = clientLogUrl;
        return this;
    }

    protected String getClientLogUrl() {
        return clientLogUrl;
    }

    public ConfigBuilder setTimeUrl(String timeUrl) {
        this.timeUrl = timeUrl;
        return this;
    }

    protected String getTimeUrl() {
        return timeUrl;
    }

    public ConfigBuilder setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    protected String getBrand() {
        return brand;
    }

}
