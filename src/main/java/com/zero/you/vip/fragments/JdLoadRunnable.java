/*
 * Delayed buy action for a JD item without a short URL: it resets the fragment's state, wraps the
 * material URL and wx app info in a GenResourceUrlResp and has ThirdAppLinkManager open it.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.net.bean.GenResourceUrlResp;

class JdLoadRunnable
        implements Runnable {
    final JdDetailsFragment fragment;

    JdLoadRunnable(JdDetailsFragment jdDetailsFragment) {
        this.fragment = jdDetailsFragment;
    }

    @Override
    public void run() {
        fragment.resetState();
        GenResourceUrlResp genResourceUrlResp = new GenResourceUrlResp();
        genResourceUrlResp.setUrl(fragment.materialUrl);
        genResourceUrlResp.setWxAppInfo(fragment.wxAppInfo);
        ThirdAppLinkManager.getInstance().openJdResource(fragment.getContext(), genResourceUrlResp);
    }
}
