/*
 * Routes a generated resource response by its isFirstOpenApp flag: true goes to openPddResource
 * and false goes to openResourceAlt, both called with the stored context, back and title.
 */
package com.zero.you.vip.ad

import android.content.Context
import com.zero.you.vip.net.bean.GenResourceUrlResp

internal class ResourceLauncherB(
    private val manager: ThirdAppLinkManager,
    private val context: Context,
    private val back: String,
    private val title: String,
) : (GenResourceUrlResp) -> Unit {
    override fun invoke(response: GenResourceUrlResp) {
        if (response.isFirstOpenApp) {
            manager.openPddResource(context, response, back, title)
        } else {
            manager.openResourceAlt(context, response, back, title)
        }
    }
}
