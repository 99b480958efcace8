/*
 * Popup with an optional id and href and a non-null clientUrl.
 */
package com.zero.you.vip.net.bean

class PopupBean(
    val popupId: String?,
    val href: String?,
    val clientUrl: String
)
