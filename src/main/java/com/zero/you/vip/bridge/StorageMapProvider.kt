/*
 * Supplies a new empty hash map each time it is invoked.
 */
package com.zero.you.vip.bridge

import java.util.HashMap

internal object StorageMapProvider : () -> HashMap<String, Any> {
    override fun invoke() = HashMap<String, Any>()
}
