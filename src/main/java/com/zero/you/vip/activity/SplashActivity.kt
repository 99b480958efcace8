/*
 * Splash screen that drives app startup. onResume posts SplashLoginCheckRunnable once, and
 * requestPermissionsIfNeeded asks for READ_PHONE_STATE when needed. Whether the permission is
 * granted, denied or not needed, startup continues into device-id setup and a coroutine running
 * handleLogic, whose failures go to SplashErrorHandler. jumpToNext opens the main screen or the
 * login ad screen depending on the token, unless dontJumpNext is set, and finishes in every case.
 * A network error swaps in a retry layout at most once per instance, and the coroutine scope is
 * cancelled in onDestroy.
 */
package com.zero.you.vip.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.common.util.ThreadUtils
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.MainActivity
import com.zero.you.vip.ad.AdIdConfigManager
import com.zero.you.vip.ad.LocalConfig
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.base.MvpPresenter
import com.zero.you.vip.base.MvpView
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.UserApi
import com.zero.you.vip.login.PrivacyDialog
import com.zero.you.vip.net.bean.HeaderInfo
import com.zero.you.vip.utils.DeviceIdUtils
import com.zero.you.vip.widget.LoadingDialog2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.ads.provider.AdFacade
import analytics.appsflyer.AppsFlyerHelper

class SplashActivity : AppCompatActivity(), MvpPresenter<MvpView<*>> {

    companion object {
        /**
         * Builds the launch intent; when dontJumpNext is true, jumpToNext finishes this screen
         * without opening another.
         */
        fun buildIntent(context: Context, dontJumpNext: Boolean): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                putExtra("dontJumpNext", dontJumpNext)
            }
        }
    }

    /**
     * Main-thread scope for the startup coroutine; it is cancelled in onDestroy so the work stops
     * with the activity.
     */
    private val scope = MainScope()
    /**
     * Created on the main thread by runOnUiThread, and set back to null by dismissLoadingDialog
     * after it is dismissed.
     */
    internal var loadingDialog: LoadingDialog2? = null
    private var isNetworkErrorShown = false ///是否已展示网络错误页面
    private var hasPostedResume = false     ///是否已在 onResume 中发起过权限请求

    private val api: UserApi = RetrofitClient.getInstance().createService<UserApi>(UserApi::class.java)
    private var TAG = "SplashActivity"

    /* ------------------------------------------------------------------ */
    /* 生命周期                                                           */
    /* ------------------------------------------------------------------ */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.debug(
            "BaseActivity",
            SplashActivity::class.java.name + " onCreate"
        )

        // When FLAG_ACTIVITY_BROUGHT_TO_FRONT is set, finish() is called, and the isFinishing
        // check in onResume then keeps the startup check from being posted.
        val flags = intent.flags
        //当前是从点击 icon 启动的
        if (flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //终止当前界面
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the startup coroutine and anything else launched on scope.
        scope.cancel()
    }

    /**
     * Passes the reward, all-ad, splash and logout-video placements from AdIdConfigManager to
     * AdFacade in one call, with null for the second and fifth arguments.
     */
    internal fun reportLaunchEvent() {

        /// 汇总所有存在的广告ID，一次性派发给三方SDK
        AdFacade.dispatchAds(
            AdIdConfigManager.getRewardPlacements(),
            null,
            AdIdConfigManager.getAllAds(),
            AdIdConfigManager.getSplashPlacements(),
            null,
            AdIdConfigManager.getLogoutVideoPlacements()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            // An empty grantResults array skips the logging and event tracking, but startup still
            // continues below.
            for (i in grantResults.indices) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.error(TAG, permissions[0] + "获得授权.")
                    PageEvents.clickButton("启动页", "接受")
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    LogUtil.error(TAG, permissions[0] + "未获得授权.")
                    PageEvents.clickButton("启动页", "拒绝")
                }
            }

            // Deferred initialisation runs only for delay-load channels, and only once privacy has
            // been agreed, before startup continues.
            if (LocalConfig.isDelayLoadChannel() && PrivacyDialog.instance.isAgreed(this)) {
                BcBuyApplication.getInstance().initAfterPrivacy()
            }
            // Startup continues whether the permission was granted or denied.
            continueStartup()
        }
    }

    override fun onResume() {
        super.onResume()
        // 只在首次回到前台时请求一次权限
        if (!isFinishing && !hasPostedResume) {
            // Set before posting, so a later onResume, such as the one after the permission dialog
            // closes, does not post the check again.
            hasPostedResume = true
            // Posted so the privacy check and the request run after onResume has returned.
            window.decorView.post(SplashLoginCheckRunnable(this))
        }
    }

    /* ------------------------------------------------------------------ */
    /* 导航 / 工具方法                                                     */
    /* ------------------------------------------------------------------ */

    internal fun jumpToNext() {
        // Defaults to false, so intents not built by buildIntent go on to the next screen.
        val dontJumpNext = intent.getBooleanExtra("dontJumpNext", false)
        if (!dontJumpNext) {
            // With a stored token, opens MainActivity with no transition animation; otherwise
            // opens SplashAdActivity with the login action.
            if (UserManager.getInstance().hasToken()) {
                MainActivity.start(this)
                overridePendingTransition(0, 0)
            } else {
                SplashAdActivity.startWithAction(this, "login")
            }
        }
        // Runs in every case, including when dontJumpNext is true.
        finish()
    }


    //初始化设备相关id:oaid、imei
    private fun initDeviceIds() {
        // HeaderInfo must be initialised before its oaid is handed to AppsFlyerHelper, and
        // AppsFlyer is started only after both ids are set.
        HeaderInfo.getInstance().init(this)
        AppsFlyerHelper.setupUserTracking()
        AppsFlyerHelper.setOaid(HeaderInfo.getInstance().oaid)
        AppsFlyerHelper.setImei(DeviceIdUtils.getImei(this))
        AppsFlyerHelper.start(BcBuyApplication.getAppContext())
    }

    internal fun showNetworkError() {
        // Keeps repeated failures from inflating the layout and binding the retry button again;
        // the flag is never reset in this class.
        if (isNetworkErrorShown) return //已经展示了网络错误，直接返回
        isNetworkErrorShown = true

        // Replaces the whole content view, so btn_retry must exist in activity_network_error.
        setContentView(R.layout.activity_network_error)
        // 显示错误布局并设置重试按钮监听
        val retryBtn: Button = findViewById(R.id.btn_retry)
        retryBtn.setOnClickListener(SplashRetryClickListener(this))
    }

    /* ------------------------------------------------------------------ */
    /* 权限 & 启动流程                                                    */
    /* ------------------------------------------------------------------ */

    /**
     * 请求运行时权限，已授权或无需授权时继续启动流程
     */
    internal fun requestPermissionsIfNeeded() {
        val requirePermission = arrayOf(Manifest.permission.READ_PHONE_STATE)
        //6.0之后许多的权限需要动态申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (value in requirePermission) {
                if (ContextCompat.checkSelfPermission(this, value)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //未获得授权，立即请求权限
                    LogUtil.debug(TAG, "${value}未获得授权，请求权限...")
                    // Sends the whole array with request code 0; the answer arrives in
                    // onRequestPermissionsResult, which continues startup.
                    ActivityCompat.requestPermissions(
                        this,
                        requirePermission,
                        0
                    )
                } else {
                    LogUtil.debug(TAG, "已获得授权，无需重复请求权限...")
                    // Already granted, so startup continues at once with no permission dialog.
                    continueStartup()
                }
            }
        } else {
            LogUtil.debug(TAG, "android版本低于23，无需请求运行时权限...")
            continueStartup()
        }
    }

    /**
     * Shared entry point for the permission-result path and the paths that need no request.
     */
    private fun continueStartup() {
        initAndHandleLogic()
    }

    private fun initAndHandleLogic() {
        // Device ids are set up before handleLogic starts.
        initDeviceIds()
        startLogicFlow()
    }

    /**
     * 启动主流程协程
     */
    internal fun startLogicFlow() {
        LogUtil.debug(TAG, "handleLogic")
        // Failures from handleLogic go to SplashErrorHandler through the attached throwable
        // callback.
        scope.launchSafe {
            handleLogic()
        }.attachThrowableCallback(SplashErrorHandler(this))
    }

    /**
     * Creates and shows a LoadingDialog2 on the main thread through ThreadUtils, and stores it in
     * loadingDialog for dismissLoadingDialog.
     */
    fun runOnUiThread() {
        ThreadUtils.runOnMainThread {
            loadingDialog = LoadingDialog2(
                this@SplashActivity
            )
            loadingDialog?.show()
        }
    }


    fun dismissLoadingDialog() {
        if (isDestroyed && isFinishing) return

        // Dismisses and clears the dialog only while it is showing; a dialog that is already
        // hidden stays referenced.
        loadingDialog?.takeIf { it.isShowing }?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

}
