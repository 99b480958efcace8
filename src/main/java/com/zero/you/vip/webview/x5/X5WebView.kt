/*
 * A Tencent X5 web view that serves as a BridgeHost. It sends results back to the page by
 * evaluating a script, and it registers JavaScript-call listeners on one JsCallDispatcher held by
 * each view.
 */
package com.zero.you.vip.webview.x5

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView
import com.zero.you.vip.bridge.BridgeHost
import com.zero.you.vip.bridge.dispatch.JsCallDispatcher

class X5WebView : WebView, BridgeHost {

    private var jsCallManager: JsCallDispatcher? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun sendResult(script: String?) {
        // No callback is passed, so the script's return value is dropped.
        evaluateJavascript(script, null)
    }

    fun addOnJsCallListener(listener: JsCallDispatcher.JsCallListener?) {
        // A null listener throws NullPointerException here, before the dispatcher sees it.
        getOnJsCallManager().addOnJsCallListener(listener!!)
    }

    // Created lazily on first access
    fun getOnJsCallManager(): JsCallDispatcher {
        if (jsCallManager == null) {
            jsCallManager = JsCallDispatcher()
        }
        return jsCallManager!!
    }

}
