/*
 * Routes JavaScript bridge calls to the fragment by call name. "setWebviewLockToTopAble" and
 * "appendGoodList" go, with all their arguments, to the matching fragment methods, whose result is
 * returned; any other name returns false.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.bridge.dispatch.JsCallDispatcher;

class WebViewBridgeHandler implements JsCallDispatcher.JsCallListener {
  final BaseWebViewFragment fragment;

  WebViewBridgeHandler(BaseWebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handle(String function, String name, String params, JsCallDispatcher.Replyer replier) {
    switch (name) {
      case "setWebviewLockToTopAble":
        return fragment.setWebViewLockToTopAble(function, name, params, replier);
      case "appendGoodList":
        return fragment.updateAdsPage(function, name, params, replier);
    }

    return false;
  }
}
