/*
 * Holds at most one Adapter per Platform. register replaces any earlier entry under that key, and
 * get returns null when none exists, casting without checking clazz.
 */
package com.ralradex.base.mkt.adapter

class AdapterRegistry {

    enum class Platform {KS, TT}

    private var adapters: HashMap<Platform, Adapter>? = null


    fun <T : Adapter> register(key: Platform, adapter: T) {
        if (adapters == null) adapters = HashMap()
        adapters!!.put(key, adapter)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Adapter> get(key: Platform, clazz: Class<T>): T? {
        return adapters?.get(key) as T?
    }
}
