/*
 * Resolves relative API paths against the default host under /bc/v1.
 */
package com.zero.you.vip.utils

import com.zero.you.vip.config.HostConfig

class ApiUrls {
    companion object{
        fun buildUrl(url: String): String {
            // For example, /goods becomes defaultApiHost + /bc/v1/goods, while http and https URLs
            // pass through unchanged.
            return if (url.startsWith("http")) url else HostConfig.defaultApiHost + "/bc/v1" + url
        }
    }
}
