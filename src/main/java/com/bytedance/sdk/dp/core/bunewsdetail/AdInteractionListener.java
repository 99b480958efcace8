/*
 * Forwards ad click and show callbacks both to the SDK's AdReporter and to the host's optional ad
 * listener. Each callback first reports against the host's firstAdRequest. Then, when newsParams,
 * widgetParams and mAdListener are all present, it builds a map of ad_id (the host's
 * firstAdCodeId) and the ad's request id, merges extraParams into it, and passes the map to the
 * listener.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.view.View;

import com.bytedance.sdk.dp.internal.ad.AdItem;
import com.bytedance.sdk.dp.internal.ad.AdReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告交互回调
 */
class AdInteractionListener implements AdItem.InteractionListener {

    final NewsDetailVideoFragment host;

    /**
     * Optional extra entries merged into every callback map after ad_id and request_id, so a key
     * of the same name here replaces those two values; null adds nothing.
     */
    final Map extraParams;

    AdInteractionListener(NewsDetailVideoFragment host, Map extraParams) {
        this.host = host;
        this.extraParams = extraParams;
    }

    @Override
    public void onClicked(View view, AdItem ad) {
        AdReporter.getInstance().reportClick(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdClicked(params);
        }
    }

    @Override
    public void onCreativeClicked(View view, AdItem ad) {
        AdReporter.getInstance().reportClick(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdClicked(params);
        }
    }

    @Override
    public void onShow(AdItem ad) {
        AdReporter.getInstance().reportShow(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdShow(params);
        }
    }
}
