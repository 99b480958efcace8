/*
 * Receives AppsFlyer attribution callbacks and forwards only the first conversion result, success
 * or failure, to the AttributionCallback. The pending flag is shared with AppsFlyerHelper.init and
 * is cleared after the first result. App-open attribution data and attribution failures are only
 * logged.
 */
package analytics.appsflyer

import com.appsflyer.AppsFlyerConversionListener
import com.ralradex.base.common.util.LogUtil
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AttributionListener(
    private val pending: Ref.BooleanRef,
    private val listener: AppsFlyerHelper.AttributionCallback,
    private val startTime: Ref.LongRef
) : AppsFlyerConversionListener {
    companion object {
        private val TAG = AppsFlyerHelper.getTag()
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        attributionData?.forEach { (k, v) -> LogUtil.error(TAG, "onAppOpen_attribute: $k = $v") }
    }

    override fun onAttributionFailure(msg: String?) {
        LogUtil.error(TAG, "error onAttributionFailure :  $msg")
    }

    override fun onConversionDataFail(msg: String?) {
        LogUtil.error(TAG, "error onAttributionFailure :  $msg")
        if (pending.element) {
            // A null or empty message is replaced with a fixed fallback text, so onFailure always
            // gets a non-empty string.
            if (msg.isNullOrEmpty()) {
                listener.onFailure("获取转化数据失败")
            } else {
                listener.onFailure(msg)
            }
            pending.element = false
        }
    }

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // The map is serialized before the pending check, so the JSON is built even when the
        // result is then ignored.
        val infoJson = JSONObject(data as Map<*, *>).toString()
        LogUtil.error(TAG, "conversion_attribute: $data")
        if (pending.element) {
            listener.onSuccess(infoJson, startTime.element)
            pending.element = false
        }
    }
}
