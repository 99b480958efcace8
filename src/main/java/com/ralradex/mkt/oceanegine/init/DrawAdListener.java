/*
 * Receives ad callbacks from the draw widget that BaseTtActivity builds and writes each one to the
 * error log under the "BaseTtActivity" tag. Every override calls the superclass first, then logs
 * either a null marker or the map's toString. Only onDPAdPlayStart does more: it reports the play
 * start through AdReporter, using the map's "ad_id".
 */
package com.ralradex.mkt.oceanegine.init;

import com.bytedance.sdk.dp.IDPAdListener;
import com.ralradex.base.common.util.LogUtil;

import java.util.Map;

import app.ads.model.AdRecord;
import ad.fullvideo.AdReporter;

class DrawAdListener extends IDPAdListener {
    final BaseTtActivity activity;

    DrawAdListener(BaseTtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDPAdClicked(Map<String, Object> map) {
        super.onDPAdClicked(map);
        // The null check keeps map.toString() from throwing; every callback below repeats the same
        // pattern.
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdClicked:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdClicked:" + map.toString());
        }
    }

    @Override
    public void onDPAdFillFail(Map<String, Object> map) {
        // Fill failures are only logged; nothing is retried or reported.
        super.onDPAdFillFail(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdFillFail:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdFillFail:" + map.toString());
        }
    }

    @Override
    public void onDPAdPlayComplete(Map<String, Object> map) {
        // Completion is only logged; unlike play start, it sends no report.
        super.onDPAdPlayComplete(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdPlayComplete:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdPlayComplete:" + map.toString());
        }
    }

    @Override
    public void onDPAdPlayContinue(Map<String, Object> map) {
        super.onDPAdPlayContinue(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdPlayContinue:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdPlayContinue:" + map.toString());
        }
    }

    @Override
    public void onDPAdPlayPause(Map<String, Object> map) {
        super.onDPAdPlayPause(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdPlayPause:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdPlayPause:" + map.toString());
        }
    }

    @Override
    public void onDPAdPlayStart(Map<String, Object> map) {
        super.onDPAdPlayStart(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdPlayStart:null");
        } else {
            // The report is sent only when the map is non-null. The AdRecord carries the map's
            // "ad_id" with fixed values in its other fields. A missing key passes null, while a
            // non-String value makes the cast throw before the log line runs.
            AdReporter.reportPlayStart("chuanshanjia_video_feed", "广告短视频",
                    new AdRecord(15, (String) map.get("ad_id"), "", 0.0D, ""));
            LogUtil.error("BaseTtActivity", "onDPAdPlayStart:" + map.toString());
        }
    }

    @Override
    public void onDPAdRequest(Map<String, Object> map) {
        // Request callbacks are logged like the rest and carry no state back into the activity.
        super.onDPAdRequest(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdRequest:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdRequest:" + map.toString());
        }
    }

    @Override
    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
        // The code and message are logged in both branches, whether or not map is null.
        super.onDPAdRequestFail(code, msg, map);
        // The log labels the message "s" and the code "i", with the message first.
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdRequestFail:map is null,s is " + msg + ",i is " + code);
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdRequestFail:map is " + map.toString() + ",s is " + msg + ",i is " + code);
        }
    }

    @Override
    public void onDPAdRequestSuccess(Map<String, Object> map) {
        super.onDPAdRequestSuccess(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdRequestSuccess:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdRequestSuccess:" + map.toString());
        }
    }

    @Override
    public void onDPAdShow(Map<String, Object> map) {
        // Show events are only logged; the play-start report is the only AdReporter call in this
        // listener.
        super.onDPAdShow(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPAdShow:null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPAdShow:" + map.toString());
        }
    }
}
