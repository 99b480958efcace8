/*
 * Answers JavaScript bridge calls for the fragment: two function names go to the fragment's
 * page-info and lock-to-top handlers, whose results are returned, and any other name returns
 * false.
 */
package com.zero.you.vip.webview.x5;

import com.zero.you.vip.bridge.dispatch.JsCallDispatcher;

class JsBridgeDispatcher implements JsCallDispatcher.JsCallListener {

    final X5WebViewFragment fragment;

    JsBridgeDispatcher(X5WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handle(String jsbridge, String func, String params, JsCallDispatcher.Replyer replyer) {

        switch (func) {
            case "appendGoodList":
                return fragment.onSetPageInfo(jsbridge, func, params, replyer);

            case "setWebviewLockToTopAble":
                return fragment.onSetLockToTop(jsbridge, func, params, replyer);

            default:
                return false;
        }
    }

}
