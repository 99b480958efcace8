/*
 * Bridges a LoadTimer poll to display: once a matching ad is ready, it asks the manager to show it
 * in the container; otherwise it reports a load timeout to the listener.
 */
package ad.fullvideo

import android.view.ViewGroup
import app.ads.callback.ResultCallback

class ShowOnLoadCallback(
    private val manager: NativeAdManager,
    private val style: String,
    private val entrance: String,
    private val container: ViewGroup,
    private val listener: ResultCallback?
) : NativeAdManager.LoadCallback {
    override fun onLoaded() {
        manager.showAd(style, entrance, container, null, null, listener)
    }
    override fun onTimeout() {
        listener?.onFailed("load timeout")
    }
}
