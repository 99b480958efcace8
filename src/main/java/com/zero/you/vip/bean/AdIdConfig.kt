/*
 * Holds lists of ad slot IDs grouped by ad format, with native formats nested in their own config
 * object.
 */
package com.zero.you.vip.bean

/**广告位ID配置*/
class AdIdConfig {
    var interstitial: List<NormalAdId>? = null //插屏
    var reward: List<NormalAdId>? = null //激励视频
    var splash: List<SplashAdId>? = null //开屏
    var mSplash: List<NormalAdId>? = null
    var native: NativeIdConfig? = null //原生配置
    var logoutvideo:List<NormalAdId>? = null
}
