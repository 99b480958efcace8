/*
 * Runs the WeChat login screen, configured by the launching URI's bind, back, currenturl and
 * vipactivated parameters, which onCreate parses into deepLinkParams before the base onCreate.
 * Outside bind mode, entering the screen logs out silently and closes every other activity. The
 * login action needs the terms checkbox ticked and then starts a WxLoginPresenter login whose
 * results arrive through WxLoginResultCallback. onAppsFlyerResult records the report outcome in
 * the AppsFlyer preferences and routes onward through DeepLinkRouter.
 */
package com.zero.you.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.pin.R
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.ad.LocalConfig
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.SessionReset
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.bridge.JsStorageManager
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.log.LogTag
import com.zero.you.vip.login.LoginUiHelper
import com.zero.you.vip.net.bean.AppsFlyerResp
import com.zero.you.vip.net.bean.UserInfo
import com.zero.you.vip.presenter.WxLoginPresenter
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.utils.StatusBarHelper
import com.zero.you.vip.utils.TextStyleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class WxLoginActivity : BaseActivity<WxLoginPresenter>() {

    interface WxLoginCallback {
        fun onLoginSuccess(userInfo: UserInfo)
        fun onCancel()
    }

    /**
     * Cancelled in onDestroy; it runs the VIP status load started when online params are not yet
     * loaded.
     */
    val scope: CoroutineScope = MainScope()

    override fun createPresenter(): WxLoginPresenter {
        return WxLoginPresenter(this)
    }

    /**
     * Returns a new presenter on every call, so startWxLogin uses one per login attempt.
     */
    fun newPresenter(): WxLoginPresenter {
        return WxLoginPresenter(this)
    }

    @BindView(R.id.tv_userAgreement)
    lateinit var tvUserAgreement: TextView

    @BindView(R.id.tv_hide)
    lateinit var tvHide: TextView

    @BindView(R.id.tv_phone_login)
    lateinit var tvPhoneLogin: TextView

    @BindView(R.id.view_text_bg)
    lateinit var viewWxLogin: View

    @BindView(R.id.checkbox_hide)
    lateinit var checkBoxHide: CheckBox

    /**
     * Filled from the launching URI in onCreate; being lateinit, reading it before that throws.
     */
    internal lateinit var deepLinkParams: DeepLinkParams

    override fun initData() {
        super.initData()
        tvUserAgreement.setOnClickListener(PrivacyLinkClickListener(this))
        tvHide.setOnClickListener(UserAgreementClickListener(this))
        checkBoxHide!!.setOnCheckedChangeListener(CheckedChangeReporter)
        tvPhoneLogin.setOnClickListener(PhoneLoginClickListener(this))
        viewWxLogin.setOnClickListener(WxLoginClickListener(this))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            CloseClickListener(this)
        )
    }

    private var unbinder: Unbinder? = null

    override fun initView() {
        super.initView()
        dismissLoading()

        // Outside bind mode, the login screen becomes the only activity left in activityStack.
        if (!deepLinkParams.isBind()) {
            finishOtherActivities()
        }

        LoginUiHelper.showExpiredLoginTip(this)
        setContentView(R.layout.activity_wx_login)
        unbinder = ButterKnife.bind(this)
        findViewById<ImageView>(R.id.im_top).setImageResource(R.mipmap.top_bind)

        if (deepLinkParams.hasBack()) {
            findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            // The top margin is the status bar height plus 6dp, which keeps the back icon clear of
            // the status bar.
            val layoutParams = findViewById<ImageView>(R.id.iv_back).layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(this) + AppUtils.dpToPx(6F)
        }

        // An explicit isCheck extra wins. Otherwise the default comes from the online param
        // autoCallbackKey, and true is used if that is absent.
        checkBoxHide.isChecked = intent.getBooleanExtra(
            "isCheck",
            OnlineParamsManager.getInstance().getDecryptedValueOrDefault(
                OnlineParamsManager.ConfigKeys.autoCallbackKey,
                Boolean::class.java,
                true
            )
        )
        // When online params are not loaded yet, the VIP status loads behind a spinner, and any
        // error is passed to IgnoreErrorHandler.
        if (!OnlineParamsManager.getInstance().isLoaded){
            showLoading()
            scope.launchSafe { loadVipStatus(this@WxLoginActivity) }.attachThrowableCallback(IgnoreErrorHandler)
        }
        PageEvents.viewPage("微信登陆页")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val data = getIntent().getData()
        // A missing URI or missing parameters give nulls, and DeepLinkParams decides how they
        // count for isBind and hasBack.
        deepLinkParams= DeepLinkParams(data?.getQueryParameter("bind"), data?.getQueryParameter("back"),data?.getQueryParameter("currenturl"),data?.getQueryParameter("vipactivated"))
        // Skips the silent logout when the saved state carries isRecycled = true, so recreating
        // the activity does not log the user out again.
        if (savedInstanceState == null || !savedInstanceState!!.getBoolean("isRecycled", false)) {
            if (!deepLinkParams.isBind()) {
                markEnterFromWx()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        unbinder?.unbind()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getCurrentUrl reads the newer URI, but deepLinkParams is
        // not re-parsed.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.resetStatusBar(this)
    }

    override fun handleBackPress(): Boolean {
        // When not logged in, back opens the logout dialog, whose action runs onWxLoginTap, and
        // the press is consumed.
        if (LoginUiHelper.isNotLoggedIn()) {
            LoginUiHelper.showLogoutDialog(this) { onWxLoginTap() }
            return true
        }
        if (deepLinkParams.hasBack()) {
            return false
        }
        return super.handleBackPress()
    }

    /**
     * Logs out silently and clears the isEnterFromWx flag; onCreate calls it only on fresh
     * creation outside bind mode.
     */
    private fun markEnterFromWx() {
        SessionReset.logoutSilently()

        SpUtils.putBoolean(this, "isEnterFromWx", false)
    }

    private fun onExitCancel() {
        SessionReset.resetSessionState()
        SpUtils.putBoolean(this, "isEnterFromWx", false)
    }

    private fun onWxLoginTap() {
        PageEvents.clickButton("微信登陆页","微信登陆")
        // Login needs the terms checkbox ticked; otherwise runAsyncTask gets the prompt text and
        // no login starts.
        if (!checkBoxHide.isChecked) {
            runAsyncTask("请阅读并同意服务条款")
        } else {
            // With ads disabled and a delay-load channel, the delayed main-process init runs
            // before the login starts.
            if (OnlineParamsManager.getInstance().isAdDisabled){
                val interrupt = LocalConfig.isDelayLoadChannel()
                if (interrupt){
                    BcBuyApplication.getInstance().initDelayedMainProcess()
                    LogUtil.error("onCheckedChanged=============================")
                }
            }
            startWxLogin()

        }
    }

    internal fun finishOtherActivities() {
        for (activity in activityStack) {
            if (activity != this) {
                activity.finish()
            }
        }
    }

    /**
     * Returns currenturl from the current intent's URI, or null when the URI, the parameter or its
     * text is empty.
     */
    private fun getCurrentUrl(): String? {
        val intent = getIntent()
        val data: Uri?
        var url: String? = null
        data = intent.getData()
        if (data != null) {
            val currenturl: String? = data.getQueryParameter("currenturl")
            if (!TextStyleUtils.isEmptyString(currenturl)) {
                url = currenturl
            }
        }
        return url
    }

    internal fun saveCurrentUrl() {
        val url = getCurrentUrl()
        if (url != null) {
            JsStorageManager.put2("CURRENT_URL", url)
        }
    }

    internal fun startWxLogin() {
        // Passes the bind mode to the presenter, and results come back through
        // WxLoginResultCallback.
        newPresenter().wxLogin(this, WxLoginResultCallback(this), deepLinkParams.isBind())
    }

    private fun handleUserInfo(userInfo: UserInfo) {
        if (OnlineParamsManager.getInstance().isAdDisabled){
            openActivity(MainActivity::class.java)
            finish()
            return
        }
        val channel = LogTag.tag
        if (channel.isNullOrEmpty()) {
            DeepLinkRouter.getInstance().openLink(this, userInfo.action)
            finish()
        } else {
            val dto = UserManager.getInstance().getUserInfo()
            val lastLoginTime = dto.lastLoginTime
            if (!lastLoginTime.isNullOrEmpty()) {
                DeepLinkRouter.getInstance().openLink(this, userInfo.action)
                finish()
                return
            } else {
                showLoading()
                newPresenter().reportAppsFlyer()
            }
        }
    }

    /**
     * Hides the spinner, records isUpdateUser in the AppsFlyer preferences and opens a link. On
     * failure the link is the stored user's action, and on success it is the response's action;
     * the activity finishes either way.
     */
    fun onAppsFlyerResult(success: Boolean, appsFlyerResp: AppsFlyerResp) {
        dismissLoading()
        val sharedPreferences = getSharedPreferences("AppsFlyer", MODE_PRIVATE)
        if (!success) {
            PageEvents.LoginEvents.trackLoginAfStatus(0,null)
            sharedPreferences.edit().putBoolean("isUpdateUser", false).apply()
            DeepLinkRouter.getInstance().openLink(this, UserManager.getInstance().getUserInfo().action)
            finish()
        } else {
            PageEvents.LoginEvents.trackLoginAfStatus(1,appsFlyerResp.action)
            sharedPreferences.edit().putBoolean("isUpdateUser", true).apply()
            DeepLinkRouter.getInstance().openLink(this, appsFlyerResp.action)
            finish()
        }
    }
}
