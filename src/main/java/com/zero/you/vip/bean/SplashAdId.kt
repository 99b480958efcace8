/*
 * Mutable holder of a date and three nullable strings, all starting empty.
 */
package com.zero.you.vip.bean

class SplashAdId {
    var date = 0
    var ks: String? = null
    var tt: String? = null
    var tencent: String? = null

    constructor()
}
