/*
 * Resets the fragment's state, then packs its shortUrl and wxAppInfo into a GenResourceUrlResp and
 * hands it to ThirdAppLinkManager to open the JD resource from the fragment's context.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.net.bean.GenResourceUrlResp;

class JdShareRunnable implements Runnable {
    final JdDetailsFragment fragment;

    JdShareRunnable(JdDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.resetState();
        GenResourceUrlResp r = new GenResourceUrlResp();
        r.setUrl(fragment.shortUrl);
        r.setWxAppInfo(fragment.wxAppInfo);
        ThirdAppLinkManager.getInstance().openJdResource(fragment.context, r);
    }
}
