/*
 * Feeds a periodic ticker that rotates an icon through an array of image request builders. Each
 * tick asks the fragment to show the builder at nextPollIndex modulo the builder count. The wait
 * before a tick comes from the matching intervals entry, in seconds.
 */
package com.zero.you.vip.fragments;

import com.bumptech.glide.RequestBuilder;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.PeriodicTicker;

class BannerAutoSwitchCallback implements PeriodicTicker.Listener {
    final HomeFirstSubFragment fragment;
    final int[] intervals;
    final RequestBuilder[] builders;

    BannerAutoSwitchCallback(HomeFirstSubFragment fragment, int[] intervals, RequestBuilder[] builders) {
        this.fragment = fragment;
        this.intervals = intervals;
        this.builders = builders;
    }

    @Override
    public long getIntervalMillis() {
        LogUtil.error("HomeFirstSubFragment", "index is :" + (fragment.nextPollIndex - 1));
        // Uses index (nextPollIndex - 1) modulo the builder count. For example, 3 builders and
        // nextPollIndex 4 give index 0, and intervals[0] of 5 gives 5000 ms. intervals needs at
        // least as many entries as builders.
        return intervals[(fragment.nextPollIndex - 1) % builders.length] * 1000;
    }

    @Override
    public void onTick() {
        fragment.pollRightIcon(builders, fragment.nextPollIndex % builders.length);
    }
}
