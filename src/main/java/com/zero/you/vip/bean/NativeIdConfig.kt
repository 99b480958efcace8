/*
 * Groups native ad slot ID lists by layout; each list stays null until assigned.
 */
package com.zero.you.vip.bean

/**
 * <h3>feeds流广告（自渲染信息流广告类型）</h3>
 */
class NativeIdConfig {
    var marquee: List<NormalAdId>? = null
    var vertical: List<NormalAdId>? = null //竖向广告
    var leftPicRightText: List<NormalAdId>? = null //左图右文
    var topPicBottomText: List<NormalAdId>? = null //顶图底文
}
