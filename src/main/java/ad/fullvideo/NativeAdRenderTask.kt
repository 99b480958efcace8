/*
 * A Runnable that calls render() on the given native ad each time it runs.
 */
package ad.fullvideo

import com.bytedance.msdk.api.nativeAd.TTNativeAd

internal class NativeAdRenderTask constructor(
    private val nativeAd: TTNativeAd
) : Runnable {

    override fun run() {
        nativeAd.render()
    }

}
