/*
 * Base for splash ads. show() puts in an empty SplashMarker when none is given and hands off to
 * the subclass's doShowInternal. log() prints a boxed debug block with the ad source, the id and
 * any extra pairs. Subclasses must set prefix, eventInfo and adId before show or log runs.
 */
package com.zero.ads.splash

import android.app.Activity
import app.ads.model.AdRecord
import com.ralradex.base.common.util.LogUtil
import java.util.LinkedList

abstract class BaseSplashAd {

    protected lateinit var prefix: String
    protected lateinit var eventInfo: Lazy<AdRecord>

    protected lateinit var adId: String

    var adSource: Int = 0

    val reportInfo
        get() = eventInfo.value

    fun show(activity: Activity, marker: SplashMarker?) {
        log("startShow")
        doShowInternal(activity, marker ?: object : SplashMarker {})
    }

    abstract fun doShow(activity: Activity)

    protected abstract fun doShowInternal(activity: Activity, marker: SplashMarker)

    fun log(prefix: String, block: ((info: MutableList<Pair<Any, Any>>) -> Unit)? = null) {
        if (! LogUtil.isEnabled()) {
            return
        }

        // The block runs only when logging is on. For example, a block adding Pair("ecpm", 12)
        // puts the line "║ ecpm : 12" under the id line; with no block, only the source and id
        // lines appear.
        val params: List<Pair<Any, Any>>? = if (block != null) {
            val info = LinkedList<Pair<Any, Any>>()
            block.invoke(info)
            info
        } else {
            null
        }

        val info = params?.let {
            val sb = StringBuilder()
            for (pair in params) {
                sb.append("\n║ ${pair.first} : ")
                sb.append(pair.second)
            }
            sb
        }

        // The tag is the class's prefix property, while the header line uses the prefix argument.
        LogUtil.debug(
            this.prefix,
            " \n" +
                    "╔════════════════════════════════════════════════════════════════\n" +
                    "║ $prefix \n" +
                    "║\n" +
                    "║ adSource : $adSource\n" +
                    "║ id : $adId" + (info?.toString().orEmpty()) + "\n" +
                    "╚════════════════════════════════════════════════════════════════"
        )
    }

}
