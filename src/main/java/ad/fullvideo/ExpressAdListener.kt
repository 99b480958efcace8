/*
 * Handles the render, show and click callbacks for one express native ad. Each callback logs
 * through MsdkManager.requestAd with the ad's network fields and reports to AdReporter.
 * onRenderSuccess builds the ad view from a factory and attaches it on the main handler. It uses
 * the container when one is given, and otherwise uses attachToWindow with fallbackView and
 * clipRect. The shared stateMap and manager.entrances are always changed while holding the
 * manager's lock.
 */
package ad.fullvideo

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.msdk.api.nativeAd.TTNativeAd
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener
import com.zero.ads.resource.MsdkManager
import com.zero.you.pin.R
import app.ads.callback.ResultCallback
import app.ads.config.StyledPlacement
import app.sdk.ad.util.AdLoadState
import app.sdk.ad.util.DensityUtil

class ExpressAdListener(
    private val manager: NativeAdManager,
    private val stateMap: HashMap<StyledPlacement, AdLoadState>,
    private val adData: NativeAdManager.CachedAd,
    private val placementId: String,
    internal val nativeAd: TTNativeAd,
    private val listener: ResultCallback?,
    private val container: ViewGroup?,
    private val fallbackView: View?,
    private val clipRect: Rect?
) : TTNativeExpressAdListener {

    /**
     * Guards onAdShow so the Showing state, reporting and onStart run only on the first show
     * callback.
     */
    private var shown = false
    /**
     * Guards onRenderSuccess so a repeated render callback does not build or attach a second view.
     */
    private var rendered = false

    override fun onAdClick() {
        // Logs the click with the ad network's rit id, platform id, pre-ecpm and source, then
        // reports it against placementId.
        MsdkManager.requestAd("onAdClick(用户点击)", "native", adData.entrance.getPlacementId(), placementId) {
            add("adNetworkRitId" to nativeAd.adNetworkRitId)
            add("adNetworkPlatformId" to nativeAd.adNetworkPlatformId)
            add("preEcpm" to nativeAd.preEcpm)
            add("source" to nativeAd.source)
        }
        AdReporter.reportClick(placementId, "native", adData.toEventInfo())
    }

    override fun onAdShow() {
        if (shown) return
        shown = true
        // Written under the manager lock, like every other write to stateMap in this class.
        synchronized(manager) { stateMap[adData.entrance] = AdLoadState.Showing }
        MsdkManager.requestAd("onAdShow(开始播放)", "native", adData.entrance.getPlacementId(), placementId) {
            add("adNetworkRitId" to nativeAd.adNetworkRitId)
            add("adNetworkPlatformId" to nativeAd.adNetworkPlatformId)
            add("preEcpm" to nativeAd.preEcpm)
            add("source" to nativeAd.source)
        }
        AdReporter.reportPlayStart(placementId, "native", adData.toEventInfo())
        listener?.onStart()
        synchronized(manager) {
            // After the first show, this entrance is dropped from manager.entrances. The check and
            // the remove happen inside one lock.
            if (manager.entrances.contains(adData.entrance)) {
                manager.entrances.remove(adData.entrance)
            }
        }
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        // Has no once-only guard, so each render failure sets ShowFail, reports and calls
        // onFailed.
        synchronized(manager) { stateMap[adData.entrance] = AdLoadState.ShowFail }
        MsdkManager.requestAd("onRenderFail(渲染成功)", "native", adData.entrance.getPlacementId(), placementId) {
            add("msg" to msg)
            add("code" to code)
            add("adNetworkRitId" to nativeAd.adNetworkRitId)
            add("adNetworkPlatformId" to nativeAd.adNetworkPlatformId)
            add("preEcpm" to nativeAd.preEcpm)
            add("source" to nativeAd.source)
        }
        AdReporter.reportPlayFailed(placementId, "native", code, msg)
        listener?.onFailed(msg)
    }

    override fun onRenderSuccess(width: Float, height: Float) {
        if (rendered) return
        rendered = true
        MsdkManager.requestAd("onRenderSuccess(渲染成功)", "native", adData.entrance.getPlacementId(), placementId) {
            add("adNetworkRitId" to nativeAd.adNetworkRitId)
            add("adNetworkPlatformId" to nativeAd.adNetworkPlatformId)
            add("preEcpm" to nativeAd.preEcpm)
            add("source" to nativeAd.source)
        }
        // Builds the view for a given context. It first rebinds the cached context wrapper to that
        // context, then places the SDK's express view inside the inflated layout. It returns null
        // when the ad has no express view.
        val viewFactory = { ctx: Context ->
            adData.contextWrapper.setBaseContext(ctx)
            val expressView = adData.ad.expressView
            if (expressView != null) {
                val adView = manager.inflateAdView(ctx)
                val adViewLayout = adView.findViewById<FrameLayout>(R.id.iv_listitem_express)
                // MATCH_PARENT x WRAP_CONTENT is passed through unchanged; other sizes are dp values
                if (width.toInt() == ViewGroup.LayoutParams.MATCH_PARENT && height.toInt() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    adViewLayout.addView(expressView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                } else {
                    // Sizes are treated as dp. For example, width 300 and height 250 at density 2
                    // become 600 by 500 pixels through DensityUtil.toPx.
                    adViewLayout.addView(
                        expressView, ViewGroup.LayoutParams(
                            DensityUtil.toPx(width), DensityUtil.toPx(height)
                        )
                    )
                }
                adView
            } else null
        }
        // A DislikeHandler is set only when the ad supports dislike and manager.isVivo() returns
        // true. Picking a dislike option then removes this view.
        val viewBinder = { adView: View ->
            if (nativeAd.hasDislike() && manager.isVivo()) {
                nativeAd.setDislikeCallback(MsdkManager.currentActivity, DislikeHandler(adView))
            }
        }
        // The view is built on the calling thread. Binding, attaching and onSuccess are posted to
        // the main handler, and the container path takes precedence over fallbackView.
        if (container != null) {
            val adView = viewFactory.invoke(container.context)
            if (adView == null) {
                listener?.onFailed("cached expired")
                // Only the container path records ShowFail when the view can't be built. The
                // fallback path only calls onFailed.
                synchronized(manager) { stateMap[adData.entrance] = AdLoadState.ShowFail }
                return
            }
            manager.mainHandler.post {
                viewBinder.invoke(adView)
                manager.addToContainer(adView, container)
                listener?.onSuccess()
            }
        } else if (fallbackView != null) {
            val adView = viewFactory.invoke(fallbackView.context)
            if (adView == null) {
                listener?.onFailed("cached expired")
                return
            }
            // attachToWindow needs clipRect. When it is null, nothing is posted and no listener
            // method runs.
            if (clipRect != null) {
                manager.mainHandler.post {
                    viewBinder.invoke(adView)
                    manager.attachToWindow(adView, fallbackView, clipRect, listener)
                    listener?.onSuccess()
                }
            }
        }
    }
}
