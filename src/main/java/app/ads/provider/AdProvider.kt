package app.ads.provider

import android.app.Activity
import app.ads.callback.ActionCallback

/**
 * 广告展示接口
 */
interface AdProvider {

    /**
     * 广告是否已经加载完成，加载完成后可以展示
     */
    val isReady: Boolean

    /**
     * 展示广告
     *
     * @param activity 上下文
     * @param placementId 广告展示位id
     * @param callback 回调
     */
    fun show(activity: Activity?, placementId: String, callback: ActionCallback)
}
