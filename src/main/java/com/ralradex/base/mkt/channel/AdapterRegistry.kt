/*
 * Maps each channel type to one adapter, where re-registering a type replaces the earlier one and
 * lookups cast it to the caller's type.
 */
package com.ralradex.base.mkt.channel

class AdapterRegistry {
    /**
     * 渠道类型
     */
    enum class ChannelType {
        KS,
        TT
    }

    private var adapters: HashMap<ChannelType, ChannelAdapter>? = null

    /**
     * 注册渠道适配器
     */
    fun <T: ChannelAdapter> register(key: ChannelType, adapter: T) {
        val adapters = this.adapters ?: HashMap<ChannelType, ChannelAdapter>().also { this.adapters = it }
        adapters[key] = adapter
    }

    /**
     * 查找渠道适配器
     */
    fun <T : ChannelAdapter> find(key: ChannelType, clazz: Class<T>): T? {
        // Null if nothing was registered yet.
        val adapter = adapters?.get(key)
        return adapter as T?
    }
}
