/*
 * Wraps the AppsFlyer SDK singleton. init creates an AttributionListener and gives it shared Ref
 * holders for a start time and a pending flag. Because the listener clears the flag in place, the
 * callback receives at most one result. The other methods forward identifiers, the customer user
 * id and start() to AppsFlyerLib.
 */
package analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.ad.AppUpdateHelper
import kotlin.jvm.internal.Ref

class AppsFlyerHelper {

    companion object {
        private var TAG = "AfInit"

        @JvmStatic
        public fun getTag(): String {
            return TAG
        }

        /**
         * Initializes AppsFlyer with a conversion listener.
         *
         * @param key AppsFlyer dev key
         * @param context context passed to AppsFlyer
         * @param listener Attribution result callback
         */
        fun init(key: String, context: Context, listener: AttributionCallback) {
            //记录下开始调用的时间
            val startTime = Ref.LongRef()
            // The start time is handed to AttributionCallback.onSuccess, so the caller gets the
            // moment attribution was requested.
            startTime.element = System.currentTimeMillis()
            //设置一个标志位，标记是否已经返回过结果
            val pending = Ref.BooleanRef()
            // Starts as true. The listener sets it to false after the first success or failure,
            // and later results are then ignored.
            pending.element = true
            //监听实例
            val conversionDataListener: AppsFlyerConversionListener =
                AttributionListener(pending, listener, startTime)
            //加载归因模块
            AppsFlyerLib.getInstance().setDebugLog(LogUtil.isEnabled())
            // SDK debug logging follows the app's LogUtil switch.
            AppsFlyerLib.getInstance().init(key, conversionDataListener, context)
        }

        fun setOaid(oaid: String) {
            AppsFlyerLib.getInstance().setOaidData(oaid)
        }

        fun start(context: Context) {
            AppsFlyerLib.getInstance().start(context)
        }

        fun setImei(imei: String) {
            AppsFlyerLib.getInstance().setImeiData(imei)
        }

        fun setupUserTracking() {
            // Uses the app's puid as the AppsFlyer customer user id and logs it at error level. It
            // then turns on IMEI and OAID collection.
            val userId = AppUpdateHelper.getPuid(BcBuyApplication.getAppContext())
            LogUtil.error(getTag(), "puid is: $userId")
            AppsFlyerLib.getInstance().setCustomerUserId(userId)
            // 关键：开启设备标识符收集
            AppsFlyerLib.getInstance().setCollectIMEI(true)
            AppsFlyerLib.getInstance().setCollectOaid(true)
        }
    }

    /**
     * onSuccess receives the conversion data as a JSON string plus the start time in epoch
     * milliseconds. onFailure receives a message.
     */
    public interface AttributionCallback {
        fun onSuccess(infoJson: String, start: Long)
        fun onFailure(msg: String)
    }
}
