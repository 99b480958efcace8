/*
 * Closes the fragment's jump dialog, then opens the given link through
 * ThirdAppLinkManager.openTbUrl in the fragment's activity. TaobaoDetailsHandler schedules it one
 * second after showing that dialog.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.ad.ThirdAppLinkManager;

class OpenUrlRunnable2 implements Runnable {
  final TaobaoDetailsHandler handler;

  final String url;

  OpenUrlRunnable2(TaobaoDetailsHandler handler, String url) {
    this.handler = handler;
    this.url = url;
  }

  @Override
  public void run() {
    this.handler.fragment.dismissJumpDialog();
    ThirdAppLinkManager.getInstance().openTbUrl(this.handler.fragment.getActivity(), this.url);
  }
}
