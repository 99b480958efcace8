/*
 * WebView callback that resumes a suspended coroutine on the first onPageFinished and ignores
 * later calls, because a continuation may be resumed only once; onPageStarted does nothing.
 */
package com.zero.you.vip.coroutine

import android.graphics.Bitmap
import android.webkit.WebView
import com.zero.you.vip.fragments.IWebViewFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 只能用一次
 * 简单的webviewCallback且只订阅onPageFinished，只履行一次
 */
class PageFinishedContinuation(private val continuation: Continuation<Unit>) :
    IWebViewFragment.WebViewCallback<WebView>() {

    private var resumed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {

    }

    override fun onPageFinished(view: WebView, url: String?) {
        if (resumed) {
            return
        }

        continuation.resume(Unit)
        resumed = true
    }
}
