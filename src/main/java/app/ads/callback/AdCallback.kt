package app.ads.callback

import app.ads.provider.AdProvider

/**
 * 广告加载回调
 * 调用时机为广告加载完成后
 */
interface AdCallback {

    /**
     * 广告加载完成，调用show方法可以展示
     * 参数：[AdProvider]对象，可以调用其中的[AdProvider.show]展示广告
     */
    fun onReady(adProvider: AdProvider)

    /**
     * 加载失败回调
     */
    fun onError(code: Int, msg: String?)
}
