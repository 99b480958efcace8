package com.zero.you.vip.ad

import android.app.Activity
import com.zero.you.vip.net.bean.GenResourceUrlResp

internal class HttpUrlOpener(
    private val manager: ThirdAppLinkManager,
    private val activity: Activity,
) : (GenResourceUrlResp) -> Unit {
    override fun invoke(it: GenResourceUrlResp) {
        // The check matches "http" anywhere in the url, so any url already containing it passes
        // unchanged. Only other urls, such as a protocol-relative "//host/path", get "https:"
        // prepended.
        if (!it.url.contains("http")) {
            it.url = "https:${it.url}"
        }
        manager.openTaobao(activity, it.url)
    }
}
