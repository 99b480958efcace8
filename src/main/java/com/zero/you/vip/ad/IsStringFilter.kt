/*
 * Keeps only String values; null and all other types return false.
 */
package com.zero.you.vip.ad

val IsStringFilter = {
        it: Any? -> it is String
}
