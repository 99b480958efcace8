/*
 * Hook that may handle a key's read or write instead of the default map.
 */
package com.zero.you.vip.bridge

interface StorageInterceptor {
    fun read(key: String): Any?
    fun write(key: String, value: Any): Boolean
}
