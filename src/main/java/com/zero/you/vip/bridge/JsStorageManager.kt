/*
 * Keeps JS-side key-value data in an in-memory map, with a chain of interceptors that may claim
 * reads and writes before the map sees them. Interceptors are consulted in the order added,
 * starting with the three stores registered at initialization. A write stops at the first
 * interceptor returning true, and a read returns the first non-null interceptor value, else the
 * map entry.
 */
package com.zero.you.vip.bridge

import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.bridge.store.AchievementFlagStore
import com.zero.you.vip.bridge.store.InterstitialAdStore
import com.zero.you.vip.bridge.store.UserInfoStore

/**
 * JS储存管理类
 */
object JsStorageManager {
    private val storage by lazy(StorageMapProvider)
    private val interceptors by lazy(InterceptorListProvider)

    init {
        addInterceptor(AchievementFlagStore)
        addInterceptor(UserInfoStore)
        addInterceptor(InterstitialAdStore)
    }

    fun clear2() {
        storage.clear()
    }

    fun remove2(key: String) {
        // Removing an absent key is a no-op.
        if (storage.containsKey(key)) {
            storage.remove(key)
        }
    }

    fun addInterceptor(interceptor: StorageInterceptor) {
        interceptors.add(interceptor)
    }

    fun put2(key: String, value: Any) {
        try {
            for (interceptor in interceptors) {
                // True means the interceptor has taken the value, so the map never gets it.
                if (interceptor.write(key, value)) {
                    return
                }
            }
            storage[key] = value
        } catch (tr: Throwable) {
            LogUtil.error("JsStorageManager", tr.message, tr)
        }
    }

    operator fun get(key: String): Any? {
        try {
            for (interceptor in interceptors) {
                // A null result means not handled, so the next interceptor, then the map, is
                // tried.
                interceptor.read(key)?.let {
                    return@get it
                }
            }
            return storage[key]
        } catch (tr: Throwable) {
            LogUtil.error("JsStorageManager", tr.message, tr)
        }

        return null
    }
}
