/*
 * Posted by SettingAdsRnView after each layout request. It measures the view at exactly its
 * current width and height, then lays it out again at its current position, so its children are
 * measured and placed within those bounds.
 */
package com.zero.you.vip.reactnative.setting;

import android.view.View;

class AdsLayoutTask implements Runnable {
    final SettingAdsRnView view;

    AdsLayoutTask(SettingAdsRnView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(),
                view.getTop(),
                view.getRight(),
                view.getBottom());
    }
}
