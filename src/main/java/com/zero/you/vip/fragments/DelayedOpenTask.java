package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;

class DelayedOpenTask implements Runnable {
    final SpikeDetailsHandler handler;
    final String url;

    DelayedOpenTask(SpikeDetailsHandler spikeDetailsHandler, String url) {
        handler = spikeDetailsHandler;
        this.url = url;
    }

    /**
     * Runs on the main thread after the handler's delay. Loading is dismissed before url is passed
     * to openTbUrl.
     */
    @Override
    public void run() {
        handler.fragment.dismissLoading();
        ThirdAppLinkManager.getInstance().openTbUrl(handler.fragment.getActivity(), url);
    }
}
