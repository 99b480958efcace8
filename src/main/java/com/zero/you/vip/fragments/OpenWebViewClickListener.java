/*
 * On click, opens BaseWebViewActivity on the card URL from HostConfig, using the fragment's
 * context. The URL is read at click time, not when the listener is built.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.config.HostConfig;

class OpenWebViewClickListener implements View.OnClickListener {

  final TaobaoZeroDetailsFragment fragment;

  OpenWebViewClickListener(TaobaoZeroDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    BaseWebViewActivity.start(fragment.getContext(), HostConfig.WebUrls.getCardUrl());
  }
}
