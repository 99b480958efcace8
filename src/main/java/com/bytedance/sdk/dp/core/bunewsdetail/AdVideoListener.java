/*
 * Relays ad video playback events to AdReporter and to the host's optional ad listener. Start,
 * complete, continue and pause each report against the host's firstAdRequest. Then, if newsParams,
 * widgetParams and mAdListener are all non-null, each sends the listener a map holding ad_id from
 * firstAdCodeId, the ad's request id and any extraParams entries. Error, load and progress
 * callbacks are ignored, so they produce no report and no listener call.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.internal.ad.AdItem;
import com.bytedance.sdk.dp.internal.ad.AdReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频广告状态事件监听回调
 */
class AdVideoListener implements AdItem.VideoListener {

    final NewsDetailVideoFragment host;

    /**
     * Extra entries appended to every listener map; putAll runs last, so an entry keyed ad_id or
     * request_id overrides the value set before it, and null adds nothing.
     */
    final Map extraParams;

    AdVideoListener(NewsDetailVideoFragment host, Map extraParams) {
        this.host = host;
        this.extraParams = extraParams;
    }

    /**
     * Playback errors are dropped here, so neither AdReporter nor the listener hears of them.
     */
    @Override
    public void onVideoError(int errorCode, int extraCode) {
    }

    @Override
    public void onVideoLoad(AdItem ad) {
    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoStart(AdItem ad) {
        AdReporter.getInstance().reportPlayStart(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            // The request id comes from the ad passed in, while ad_id is always the host's
            // firstAdCodeId, whichever ad produced the event.
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdPlayStart(params);
        }
    }

    @Override
    public void onVideoComplete(AdItem ad) {
        AdReporter.getInstance().reportPlayComplete(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdPlayComplete(params);
        }
    }

    @Override
    public void onVideoContinue(AdItem ad) {
        // Continue is reported through its own pair of calls, reportPlayContinue and
        // onDPAdPlayContinue, separate from the start pair.
        AdReporter.getInstance().reportPlayContinue(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdPlayContinue(params);
        }
    }

    @Override
    public void onVideoPause(AdItem ad) {
        AdReporter.getInstance().reportPlayPause(host.firstAdRequest);
        if (host.newsParams != null
                && host.newsParams.widgetParams != null
                && host.newsParams.widgetParams.mAdListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", host.firstAdCodeId);
            params.put("request_id", ad.getRequestId());
            if (extraParams != null) {
                params.putAll(extraParams);
            }
            host.newsParams.widgetParams.mAdListener.onDPAdPlayPause(params);
        }
    }
}
