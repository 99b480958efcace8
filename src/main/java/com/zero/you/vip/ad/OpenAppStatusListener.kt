/*
 * Gives JD Kepler an OpenAppAction whose onStatus ignores each status and url.
 */
package com.zero.you.vip.ad

import com.kepler.jd.Listener.OpenAppAction

/**
 * 京东拉起 App 的状态回调（默认空实现）。
 */
class OpenAppStatusListener internal constructor() : OpenAppAction {
    override fun onStatus(status: Int, url: String) = Unit
}
