/*
 * Opens a url with the Baichuan AlibcTrade.openByUrl call, using the native open type, new web
 * clients, an empty extra map and a callback that ignores the result.
 */
package com.zero.you.vip.ad

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType

/**
 * 通过百川 Trade SDK 以 Native 方式打开淘宝链接。
 */
internal class OpenTaobaoRunnable(
    private val activity: Activity,
    private val url: String?
) : Runnable {
    override fun run() {
        val alibcShowParams = AlibcShowParams(OpenType.Native)
        alibcShowParams.setBackUrl("alisdk://")
        // url may be null and is passed through unchanged.
        AlibcTrade.openByUrl(
            activity,
            "",
            url,
            null,
            WebViewClient(),
            WebChromeClient(),
            alibcShowParams,
            null,
            HashMap(),
            AlibcTradeEmptyCallback()
        )
    }
}
