/*
 * Each run adds one to the fragment's retryCount, then asks the presenter to query the seckill
 * again, passing the new count as a string.
 */
package com.zero.you.vip.fragments;

class ClickCountRunnable implements Runnable {
    final TaobaoSpikeDetailsFragment fragment;
    ClickCountRunnable(TaobaoSpikeDetailsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.retryCount++;
        fragment.getPresenter().querySeckill(fragment.secKillNo, fragment.activityId, fragment.retryCount + "");

    }
}
