/*
 * Forwards the playback events of an ad entry in a DrawNativeAdHolder to the shared play tracker
 * and to the developer listener registered for the holder's slot. Every instance remembers the
 * position it was bound at, and start, continue and complete are sent only while the holder's
 * callback reports that position as current. Pause is sent without that check. Continue also needs
 * the holder's started flag, which this listener sets on start. Each event gets a new map made of
 * the slot's ad id, the entry's request id and then the entry's extras.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.internal.ad.AdEntry;
import com.bytedance.sdk.dp.internal.ad.AdPlayTracker;
import com.bytedance.sdk.dp.internal.ad.ViewCache;

import java.util.HashMap;
import java.util.Map;

class NativeAdPlayStateListener implements AdEntry.PlayListener {

    /**
     * Shared with the native holder's other listeners; its started flag, callback and slot are
     * read and written here.
     */
    final DrawNativeAdHolder holder;
    /**
     * Bound page index, compared with currentPosition() so events from a page that is no longer
     * current are not reported for start, continue or complete.
     */
    final int position;
    final AdEntry ad;
    /**
     * Added last with putAll, so an extras entry keyed "ad_id" or "request_id" overrides the value
     * placed before it.
     */
    final Map extras;

    NativeAdPlayStateListener(DrawNativeAdHolder holder, int position, AdEntry ad, Map extras) {
        this.holder = holder;
        this.position = position;
        this.ad = ad;
        this.extras = extras;
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onPlayStart() {
        // Set before the position check, so started becomes true even when the start itself is not
        // reported.
        holder.started = true;
        if (holder.callback != null && holder.callback.currentPosition() == position) {
            AdPlayTracker.getInstance().onPlayStart(holder.adSlot);
        }

        // A null listener map or a missing slot skips only the developer call; the tracker call
        // above still happens when the position matches.
        if (ViewCache.getInstance().adListeners != null && holder.adSlot != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", holder.adSlot.getAdId());
            params.put("request_id", ad.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            IDPAdListener adListener = ViewCache.getInstance().adListeners.get(holder.adSlot.getSlotKey());
            if (adListener != null && holder.callback != null && holder.callback.currentPosition() == position) {
                adListener.onDPAdPlayStart(params);
            }
        }
    }

    @Override
    public void onPlayPause() {
        // Unlike the other events, pause has no position check, so an ad on a page that is no
        // longer current still reports it to the tracker and the listener.
        AdPlayTracker.getInstance().onPlayPause(holder.adSlot);
        if (ViewCache.getInstance().adListeners != null && holder.adSlot != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", holder.adSlot.getAdId());
            params.put("request_id", ad.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            IDPAdListener adListener = ViewCache.getInstance().adListeners.get(holder.adSlot.getSlotKey());
            if (adListener != null) {
                adListener.onDPAdPlayPause(params);
            }
        }
    }

    @Override
    public void onPlayContinue() {
        if (holder.callback != null && holder.callback.currentPosition() == position) {
            AdPlayTracker.getInstance().onPlayContinue(holder.adSlot);
        }

        // Without a start seen first, continue still reaches the tracker above but not the
        // developer listener.
        if (ViewCache.getInstance().adListeners != null && holder.started && holder.adSlot != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", holder.adSlot.getAdId());
            params.put("request_id", ad.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            IDPAdListener adListener = ViewCache.getInstance().adListeners.get(holder.adSlot.getSlotKey());
            if (adListener != null && holder.callback != null && holder.callback.currentPosition() == position) {
                adListener.onDPAdPlayContinue(params);
            }
        }
    }

    @Override
    public void onPlayComplete() {
        if (holder.callback != null && holder.callback.currentPosition() == position) {
            AdPlayTracker.getInstance().onPlayComplete(holder.adSlot);
        }

        if (ViewCache.getInstance().adListeners != null && holder.adSlot != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("ad_id", holder.adSlot.getAdId());
            params.put("request_id", ad.getRequestId());
            if (extras != null) {
                params.putAll(extras);
            }

            IDPAdListener adListener = ViewCache.getInstance().adListeners.get(holder.adSlot.getSlotKey());
            if (adListener != null && holder.callback != null && holder.callback.currentPosition() == position) {
                adListener.onDPAdPlayComplete(params);
            }
        }
    }

    /**
     * Progress, size, readiness and destroy events are not acted on.
     */
    @Override
    public void onProgress(long position, long total) {

    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

    @Override
    public void onDestroy() {

    }
}
