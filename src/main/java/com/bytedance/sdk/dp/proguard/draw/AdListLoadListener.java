/*
 * Receives the result of an ad list request for a DrawNativeAdHolder and binds the first returned
 * ad to the holder's view, unless the holder has already been released; a failed request changes
 * nothing.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.internal.ad.AdEntry;
import com.bytedance.sdk.dp.internal.ad.AdListLoader;

import java.util.List;

class AdListLoadListener implements AdListLoader.Callback {

    final DrawNativeAdHolder holder;

    AdListLoadListener(DrawNativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdsLoaded(List<AdEntry> ads) {
        // Results that arrive after release are dropped, so no ad is stored in or bound to a
        // released holder.
        if (holder.released) {
            return;
        }

        // A null or empty list leaves the holder's current ad and view as they were.
        if (ads != null && !ads.isEmpty()) {
            holder.ad = ads.get(0);
            holder.bindAdView();
        }
    }

    @Override
    public void onAdsFailed(int code, String error) {

    }
}
