/*
 * Open request base whose constructor fills install_attr from AttributionManager in this order:
 * package, scheme, then clipboard attributes.
 */
package com.zero.you.vip.net.bean

import com.zero.you.vip.ad.AttributionManager

open class LoginAttrReqBean {
    var install_attr : MutableList<Map<String, String?>?> = mutableListOf()

    init {
        val attributionManager = AttributionManager.instance
        // Adds null when absent, so index 0 still holds the package slot.
        install_attr.add(attributionManager.getPkgAttr2()?.toMap())
        run {
            // A null list adds nothing, and null entries stay null.
            attributionManager.getSchemeAttrs()?.map {
                it?.toMap()
            }?.forEach {
                install_attr.add(it)
            }
        }
        run {
            attributionManager.getClipboardAttrs()?.map {
                it?.toMap()
            }?.forEach {
                install_attr.add(it)
            }
        }
    }
}
