/*
 * Routes a generated resource response by its isFirstOpenApp flag: true goes to
 * openResourceWithBack and false goes to openResourceWithFallback, both called with the stored
 * context, back and title.
 */
package com.zero.you.vip.ad

import android.content.Context
import com.zero.you.vip.net.bean.GenResourceUrlResp

internal class ResourceLauncherA(
    private val manager: ThirdAppLinkManager,
    private val context: Context,
    private val back: String,
    private val title: String,
) : (GenResourceUrlResp) -> Unit {
    override fun invoke(response: GenResourceUrlResp) {
        if (response.isFirstOpenApp) {
            manager.openResourceWithBack(context, response, back, title)
        } else {
            manager.openResourceWithFallback(context, response, back, title)
        }
    }
}
