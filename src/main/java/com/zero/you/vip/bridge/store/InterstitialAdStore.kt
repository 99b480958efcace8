/*
 * Holds one JSON config in memory under the key INTERSTITIALAD_SHOW, starting as needShow true,
 * and keeps it only while the process lives.
 */
package com.zero.you.vip.bridge.store

import com.zero.you.vip.bridge.StorageInterceptor
import org.json.JSONObject

/**
 * 插屏广告存储拦截器
 *
 * 内存存储，默认 needShow=true。
 */
object InterstitialAdStore : StorageInterceptor {

    private var config = JSONObject().apply {
        put("needShow", true)
    }

    override fun write(key: String, value: Any): Boolean {
        return when (key) {
            "INTERSTITIALAD_SHOW" -> {
                // A value that is not a JSONObject is ignored, yet the write still reports true.
                if (value is JSONObject) config = value
                true
            }
            else -> false
        }
    }

    override fun read(key: String): Any? {
        // Returns the held object itself, so a caller that changes it changes the stored config.
        return when (key) {
            "INTERSTITIALAD_SHOW" -> config
            else -> null
        }
    }
}
