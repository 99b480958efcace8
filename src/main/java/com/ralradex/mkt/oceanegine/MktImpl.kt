/*
 * MktImpl implements MktService by forwarding its calls to the AppLog SDK. init stores the
 * application, user and channel, then takes the app key from the TT-platform NamedAdapter and
 * starts AppLog once. Event calls that arrive before that start are queued as closures in
 * pendingTasks and replayed in order when initOceanEngine finishes; after that they go straight to
 * a_2 and log their arguments. bindActivity requests READ_PHONE_STATE for FragmentActivity hosts
 * and, in the permission callback, passes getDeviceImei's result to config.a once config exists.
 */
package com.ralradex.mkt.oceanegine

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.applog.AppLog
import com.bytedance.applog.l
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.common.fragment.DelegateFragment
import com.ralradex.base.mkt.MktService
import com.ralradex.base.mkt.adapter.AdapterRegistry
import com.ralradex.base.mkt.adapter.NamedAdapter
import java.util.LinkedList
import java.util.Queue

class MktImpl : MktService {

	companion object {
		private const val TAG = "OceanEngineImpl"
	}

	/**
	 * Set only at the end of initOceanEngine; it decides whether event calls run now or are
	 * queued.
	 */
	private var initialized = false
	private var application: Application? = null
	private var userId: String? = null
	private var channel: String? = null
	/**
	 * Filled from the TT adapter's name; while it is null, initOceanEngine returns without
	 * starting anything.
	 */
	private var appKey: String? = null
	/**
	 * Reading this before initOceanEngine throws, which is why the permission callback checks
	 * isInitialized first.
	 */
	lateinit var config: l
	private val pendingTasks: Queue<() -> Unit> = LinkedList()

	/**
	 * Polls until the queue is empty, so each deferred call runs once, in the order it was added.
	 */
	private fun runPendingTasks() {
		var task = pendingTasks.poll()
		while (task != null) {
			task()
			task = pendingTasks.poll()
		}
	}

	/**
	 * application stays null until init has run.
	 */
	override fun onPause() {
		Log.e(TAG, "AppLog.onPause(mApp)被调用")
		AppLog.onPause(application)
	}

	override fun onResume() {
		Log.e(TAG, "AppLog.onResume(mApp)被调用")
		AppLog.onResume(application)
	}

	/**
	 * 初始化巨量引擎SDK  在Application中初始化SDK
	 */
	private fun initOceanEngine(context: Context, userId: String?, channel: String?, appKey: String?) {
		// A second call does nothing, and a null appKey leaves initialized false so later events
		// keep queueing.
		if (initialized || appKey == null) return
		LogUtil.debug(TAG, "initOceanEngine")
		LogUtil.error("MktManager", "巨量引擎SDK初始化 $appKey")
		AppLog.setUserUniqueID(userId)
		// A null channel becomes an empty string.
		config = l(appKey, channel ?: "")
		config.a(0)
		config.b("demoshop")
		config.a(AppLogLogger) //sdk内部日志监控
		config.c(true)
		config.a(true)
		config.b(true)
		AppLog.init(context, config)
		// This must come before runPendingTasks: otherwise each replayed call would see
		// initialized as false, queue itself again, and the loop would never end.
		initialized = true
		runPendingTasks()
	}

	/**
	 * Returns true below API 23 without asking, because runtime permission checks apply only from
	 * M onward; for example, on API 21 this is always true.
	 */
	private fun hasPhoneStatePermission(context: Context): Boolean = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
		|| context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)

	override fun setFlag(method: String, isSuccess: Boolean) {
		if (!initialized) {
			// The closure captures the arguments and calls setFlag again when it is replayed.
			pendingTasks.add({ setFlag(method, isSuccess) })
			return
		}
		com.bytedance.applog.a_2.b(method, isSuccess)
		LogUtil.debug(TAG, "onEventRegister \n isSuccess : $isSuccess")
	}

	/**
	 * 请求READ_PHONE_STATE权限
	 */
	private fun requestPhonePermission(activity: FragmentActivity) {
		// Asks only when the device is on M or later and the permission is still missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPhoneStatePermission(activity)) {
			DelegateFragment.requestPermissionsFor(
				activity, arrayOf(Manifest.permission.READ_PHONE_STATE)
			) { granted ->
				if (::config.isInitialized) {
					config.a(getDeviceImei(activity))
				}
			}
		}
	}

	/**
	 * 获取手机设备IMEI
	 */
	fun getDeviceImei(context: Context): String {
		// Returns an empty string if the permission is not granted, if the telephony call returns
		// null, or if a SecurityException is caught. API 26 and above use getImei; older versions
		// use getDeviceId.
		val telephonyManager: TelephonyManager =
			context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		var deviceImei: String = ""
		val permission = ContextCompat.checkSelfPermission(
			context, Manifest.permission.READ_PHONE_STATE
		)
		if (permission == PackageManager.PERMISSION_GRANTED) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				try {
					if (telephonyManager.getImei() != null) {
						deviceImei = telephonyManager.getImei()
					}
				} catch (e: SecurityException) {
					Log.e(TAG, "getImei not permitted", e)
				}
			} else {
				if (telephonyManager.getDeviceId() != null) {
					deviceImei = telephonyManager.getDeviceId()
				}
			}
		}
		return deviceImei
	}

	override fun init(
		application: Application, userId: String?, channel: String?, adapterRegistry: AdapterRegistry?
	) {
		this.application = application
		this.userId = userId
		this.channel = channel
		if (adapterRegistry != null) {
			// This adapter's name becomes the AppLog app key.
			val adp = adapterRegistry.get(AdapterRegistry.Platform.TT, NamedAdapter::class.java)
			if (adp != null) {
				appKey = adp.getName()
				// Runs only when both the registry and the adapter exist; otherwise queued events
				// wait.
				initOceanEngine(application, userId, channel, appKey)
				LogUtil.debug(TAG, "${hasPhoneStatePermission(application)}")
			}
		}
	}

	override fun bindActivity(activity: Activity) {
		// Other activity types get no permission request.
		if (activity is FragmentActivity) {
			requestPhonePermission(activity)
		}
	}

	override fun register(method: String, isSuccess: Boolean) {
		if (!initialized) {
			pendingTasks.add({ register(method, isSuccess) })
			return
		}
		com.bytedance.applog.a_2.a(method, isSuccess)
		LogUtil.debug(TAG, "onEventLogin \n isSuccess : $isSuccess")
	}

	override fun trackEvent(
		contentType: String,
		contentName: String,
		contentId: String,
		contentNumber: Int,
		paymentChannel: String,
		currency: String,
		isSuccess: Boolean,
		currencyAmount: Int
	) {
		// Queued with all eight arguments, then replayed through this same method.
		if (!initialized) {
			pendingTasks.add({
				trackEvent(
					contentType,
					contentName,
					contentId,
					contentNumber,
					paymentChannel,
					currency,
					isSuccess,
					currencyAmount
				)
			})
			return
		}
		com.bytedance.applog.a_2.a(
			contentType,
			contentName,
			contentId,
			contentNumber,
			paymentChannel,
			currency,
			isSuccess,
			currencyAmount
		)
		LogUtil.debug(
			TAG,
			"onEventPurchase : \n" + buildLogMessage(
				"contentType" to contentType,
				"contentName" to contentName,
				"contentId" to contentId,
				"contentNumber" to contentNumber,
				"paymentChannel" to paymentChannel,
				"currency" to currency,
				"isSuccess" to isSuccess,
				"currencyAmount" to currencyAmount
			)
		)
	}

	override fun trackExtendedEvent(
		contentType: String,
		contentName: String,
		contentId: String,
		contentNumber: Int,
		isVirtualCurrency: Boolean,
		virtualCurrency: String,
		currency: String,
		isSuccess: Boolean,
		currencyAmount: Int
	) {
		// Same queueing as trackEvent, with all nine arguments captured.
		if (!initialized) {
			pendingTasks.add({
				trackExtendedEvent(
					contentType,
					contentName,
					contentId,
					contentNumber,
					isVirtualCurrency,
					virtualCurrency,
					currency,
					isSuccess,
					currencyAmount
				)
			})
			return
		}
		com.bytedance.applog.a_2.a(
			contentType,
			contentName,
			contentId,
			contentNumber,
			isVirtualCurrency,
			virtualCurrency,
			currency,
			isSuccess,
			currencyAmount
		)
		LogUtil.debug(
			TAG,
			"onEventCheckOut : \n" + buildLogMessage(
				"contentType" to contentType,
				"contentName" to contentName,
				"contentId" to contentId,
				"contentNumber" to contentNumber,
				"isVirtualCurrency" to isVirtualCurrency,
				"virtualCurrency" to virtualCurrency,
				"currency" to currency,
				"isSuccess" to isSuccess,
				"currencyAmount" to currencyAmount
			)
		)
	}

	/**
	 * Writes one "key : value" line per pair. For example, ("currency" to "CNY", "isSuccess" to
	 * true) gives "currency : CNY\nisSuccess : true\n". No pairs gives an empty string.
	 */
	private fun buildLogMessage(vararg pairs: Pair<String, Any?>): String {
		return pairs.fold(StringBuilder()) { acc, (key, value) ->
			acc.append("$key : $value").append("\n")
		}.toString()
	}
}
