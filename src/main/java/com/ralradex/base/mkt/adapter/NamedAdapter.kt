/*
 * Adapter variant that exposes a single name string through getName.
 */
package com.ralradex.base.mkt.adapter

interface NamedAdapter : Adapter {
    fun getName(): String
}
