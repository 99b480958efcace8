/*
 * Runs an SMS-code login screen: it shows the number the code was sent to, runs a resend
 * countdown, and submits the code once the PwdEditText input completes. Deep-link query parameters
 * are read into deepLinkParams in onCreate, and the phone and countdown come from intent extras
 * that launch writes. A login outcome arrives through onLoginResult. With the redirect extra set,
 * it passes through onLoginSuccess and routeAfterLogin, which may ask the presenter for AppsFlyer
 * data and then continue in onAppsFlyerResult. Each success path opens MainActivity or a deep link
 * through DeepLinkRouter, and back press returns the remaining countdown to the caller.
 */
package com.zero.you.vip.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.zero.you.pin.R
import com.zero.you.vip.DeepLinkParams
import com.zero.you.vip.MainActivity
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.ad.MarketingManager
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.ad.SessionReset
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.log.LogTag
import com.zero.you.vip.bridge.JsStorageManager
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.dialog.AppInitializer
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.UserApi
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.AppsFlyerResp
import com.zero.you.vip.net.bean.SendSmsReqBean
import com.zero.you.vip.net.bean.UserInfo
import com.zero.you.vip.presenter.LoginAppsFlyerPresenter
import com.zero.you.vip.utils.KeyboardUtils
import com.zero.you.vip.utils.TextStyleUtils
import com.zero.you.vip.widget.view.PwdEditText

import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.common.util.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LoginByCaptchaActivity : BaseActivity<LoginAppsFlyerPresenter>() {
    /**
     * Holds the running timer that startCountDown creates; onBackPressed reads its remainingTime
     * and onDestroy cancels it.
     */
    private var countDownTimer : RemainTimer? = null
    /**
     * Set in initView from the required "phone" extra; showSentTips, the resend button and
     * verifyCode all read it.
     */
    private lateinit var phone: String
    /**
     * Filled in onCreate before super.onCreate, so it is already set by the time handleBackPress
     * reads it.
     */
    internal lateinit var deepLinkParams: DeepLinkParams

    // 协程相关
    private val job = Job()
    /**
     * Uses the main dispatcher, so the coroutines can touch views directly; the shared job is
     * cancelled in onDestroy, which stops any pending send or login request.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    internal val api = RetrofitClient.getInstance().createService(UserApi::class.java)

    /**
     * Shown only when ads are not disabled, in showGuideIfNeeded.
     */
    @BindView(R.id.guide_bottom)
    lateinit var viewGuideBottom: View

    // ==================== 初始化 ====================

    override fun initView() {
        setContentView(R.layout.activity_login_captcha)
        ButterKnife.bind(this)
        
        // The !! throws if the activity was started without a "phone" extra; phone must be set
        // before showSentTips and the listeners below use it.
        phone = intent.getStringExtra("phone")!!
        
        showGuideIfNeeded()
        showSentTips()
        // Starts the countdown as soon as the screen opens, so the resend button stays hidden
        // until it finishes.
        startCountDown()
        setupCaptchaButton()
        setupCodeInput()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // Tapping empty space hides the keyboard and also discards any digits already typed.
        findViewById<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            findViewById<PwdEditText>(R.id.et_code).clearText()
        }
    }

    override fun initData() {}

    override fun initListener() {}

    override fun onBackPressed() {
        val intent = Intent()
        // The value is the last tick's millisUntilFinished, for example about 42000 when leaving
        // with 42 seconds left, or 0 once the timer has finished.
        intent.putExtra("time", countDownTimer?.remainingTime)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val uri = intent.data
        // Each missing parameter becomes null, and a null uri makes all four null.
        deepLinkParams = DeepLinkParams(
            uri?.getQueryParameter("bind"),
            uri?.getQueryParameter("back"),
            uri?.getQueryParameter("currenturl"),
            uri?.getQueryParameter("vipactivated")
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job and the timer keeps late network results and ticks from reaching
        // views of a destroyed activity.
        job.cancel()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Posted 100 ms after each resume with this activity as its argument.
        window.decorView.postDelayed(ClearPwdRunnable(this), 100)
    }

    override fun handleBackPress(): Boolean {
        // When the deep link carries the bind flag, this returns false instead of deferring to the
        // base behavior.
        if (deepLinkParams.isBind) return false
        return super.handleBackPress()
    }

    override fun createPresenter(): LoginAppsFlyerPresenter {
        return LoginAppsFlyerPresenter(this)
    }

    // ==================== 关键方法: verifyCode() ====================

    /**
     * 验证码登录。
     */
    private fun verifyCode(phone: String, code: String) {
        // Throwables from the login call go to LoginErrorHandler instead of crashing the scope.
        scope.launchSafe {
            loginByPhone(code, phone)
        }.attachThrowableCallback(LoginErrorHandler(this))
    }

    // ==================== 关键方法: onAppsFlyerResult() ====================

    fun onAppsFlyerResult(success: Boolean, data: AppsFlyerResp) {
        // Both branches record the status, store isUpdateUser in the "AppsFlyer" preferences, open
        // a link and finish. Failure falls back to the stored user's action, while success uses
        // the action from the response.
        dismissLoading()
        val sp = getSharedPreferences("AppsFlyer", Context.MODE_PRIVATE)
        if (!success) {
            PageEvents.LoginEvents.trackLoginAfStatus(0, null)
            sp.edit().putBoolean("isUpdateUser", false).apply()
            val userInfo = UserManager.getInstance().userInfo
            DeepLinkRouter.getInstance().openLink(this, userInfo.action)
            finish()
        } else {
            PageEvents.LoginEvents.trackLoginAfStatus(1, data.action)
            sp.edit().putBoolean("isUpdateUser", true).apply()
            DeepLinkRouter.getInstance().openLink(this, data.action)
            finish()
        }
    }

    // ==================== 关键方法: onLoginResult() ====================

    /**
     * 登录结果回调
     */
    fun onLoginResult(success: Boolean, userInfo: UserInfo?, message: String?) {
        // The uid is saved whenever user info came back, even when success is false.
        if (userInfo != null) {
            SpUtils.put(BcBuyApplication.getAppContext(), "uid", "${userInfo.uid}")
        }
        dismissLoading()
        // Runs on success and failure alike.
        AppInitializer.getInstance().init()
        if (success && userInfo != null) {
            // The "redirect" extra is true only when the screen was started through launch. That
            // path can defer routing to the AppsFlyer request, whereas the else branch routes and
            // finishes right away.
            if (intent.getBooleanExtra("redirect", false)) {
                UserManager.getInstance().onUserLoaded(userInfo)
                onLoginSuccess(userInfo)
                reportLoginEvent()
            } else {
                // Session state and the other activities are cleared before the new user is loaded
                // and the next screen is opened.
                clearLoginState()
                finishOtherActivities()
                UserManager.getInstance().onUserLoaded(userInfo)
                saveCurrentUrl()

                val action = userInfo.action
                if (action.isNullOrEmpty()) {
                    openActivity(MainActivity::class.java)
                } else {
                    DeepLinkRouter.getInstance().openLink(this, userInfo.action)
                }
                reportLoginEvent()
                finish()
            }
        } else {
            // On failure the screen stays open, so the user can retry or request a new code.
            Toast.makeText(this, message ?: "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            LogUtil.error("LoginByCaptchaActivity", "onFailure()--$message")
            AppEvents.LoginEvents.trackNormalLoginResult(false)
            MarketingManager.getInstance().setFlag("phone", false)
        }
    }

    /**
     * An empty action always leads to MainActivity. Otherwise the user is loaded again and
     * routeAfterLogin decides whether the AppsFlyer request is needed.
     */
    private fun onLoginSuccess(userInfo: UserInfo) {
        clearLoginState()
        finishOtherActivities()
        saveCurrentUrl()
        if (StringUtils.isEmpty(userInfo.action)) {
            openActivity(MainActivity::class.java)
            finish()
        } else {
            UserManager.getInstance().onUserLoaded(userInfo)
            routeAfterLogin(userInfo)
        }
    }

    /** Opens the login action directly, or requests AppsFlyer data first for a first login. */
    private fun routeAfterLogin(userInfo: UserInfo) {
        // A disabled ad setting skips all deep-link routing.
        if (OnlineParamsManager.getInstance().isAdDisabled) {
            openActivity(MainActivity::class.java)
            finish()
            return
        }
        // An empty LogTag.tag, or a user who already has a lastLoginTime, opens the action
        // directly. Only a tagged first login waits on presenter.reportAppsFlyer, and the loading
        // shown here is dismissed in onAppsFlyerResult.
        if (StringUtils.isEmpty(LogTag.tag)) {
            DeepLinkRouter.getInstance().openLink(this, userInfo.action)
            finish()
        } else {
            val currentUser = UserManager.getInstance().userInfo
            if (!StringUtils.isEmpty(currentUser.lastLoginTime)) {
                DeepLinkRouter.getInstance().openLink(this, userInfo.action)
                finish()
            } else {
                showLoading()
                presenter.reportAppsFlyer()
            }
        }
    }

    // ==================== 关键方法: sendCaptcha() ====================

    private fun sendCaptcha(phone: String) {
        scope.launchSafe {
            // Loading wraps only the request; each outcome dismisses it, including the throwable
            // callback below.
            val reqBean = SendSmsReqBean().apply { this.phone = phone }
            showLoading()
            val result = awaitResponse(api.sendSms(reqBean))
            dismissLoading()
            if (result.isSuccess) {
                runAsyncTask(resources.getString(R.string.get_verification_code_success))
                // The restart reads the "remainTime" extra again. A screen launched with 30000
                // restarts at 30 s, while one launched without the extra restarts at 60 s.
                startCountDown()
            } else {
                runAsyncTask(result.msg ?: "网络异常，请稍后重试")
            }
        }.attachThrowableCallback { t ->
            dismissLoading()
            runAsyncTask("网络异常，请稍后重试!")
            LogUtil.error("LoginByCaptchaActivity", t.message, t)
        }
    }

    // ==================== 关键方法: clearLoginState() ====================

    private fun clearLoginState() {
        SessionReset.resetSessionState()
    }

    // ==================== 关键方法: finishOtherActivities() ====================

    private fun finishOtherActivities() {
        // The identity check keeps this activity alive so it can open the next screen and then
        // finish itself.
        for (activity in activityStack) {
            if (activity !== this) activity.finish()
        }
    }

    // ==================== 关键方法: getCurrentUrl() ====================

    /** Reads the currenturl query parameter of the deep-link intent, if any. */
    private fun getCurrentUrl(): String? {
        // Returns null when there is no intent data or the parameter is missing or empty.
        val data = intent.data
        if (data != null) {
            val url = data.getQueryParameter("currenturl")
            if (!TextStyleUtils.isEmptyString(url)) return url
        }
        return null
    }

    // ==================== UI 辅助方法 ====================

    private fun setupCodeInput() {
        findViewById<PwdEditText>(R.id.et_code).setOnInputListener(object : PwdEditText.OnInputListener {
            // Tracks the input-start events only on the first onInputStart for this listener.
            private var hasStarted = false
            override fun onInputStart() {
                if (!hasStarted) {
                    PageEvents.LoginEvents.clickInputVerificationCode()
                    PageEvents.inputContent("验证码输入页面", "输入验证码")
                }
                hasStarted = true
            }

            override fun onInputComplete(code: String) = verifyCode(phone, code)
        })
    }

    private fun setupCaptchaButton() {
        findViewById<TextView>(R.id.tv_get_captcha).setOnClickListener {

            PageEvents.LoginEvents.clickResendVerificationCode()
            sendCaptcha(phone)
        }
    }

    private fun startCountDown() {
        // The -1 sentinel means no extra was passed, so the countdown defaults to 60000 ms.
        var remainingTime = intent.getLongExtra("remainTime", -1L)
        if (remainingTime == -1L) remainingTime = 60000L
        // With a one-second interval, the label shows whole seconds; a tick at 59500 ms shows 59s.
        countDownTimer = object : RemainTimer(remainingTime, 1000L) {
            override fun onFinish() {
                super.onFinish()
                findViewById<TextView>(R.id.tv_count_down).visibility = View.GONE
                findViewById<TextView>(R.id.tv_get_captcha).visibility = View.VISIBLE
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                super.onTick(millisUntilFinished)
                findViewById<TextView>(R.id.tv_count_down).text = "重新获取 " + millisUntilFinished / 1000 + "s，本次验证码十分钟内有效"
            }
        }

        // A placeholder fills the label until the first tick, and the resend button stays hidden
        // until onFinish swaps the views back.
        findViewById<TextView>(R.id.tv_count_down).text = "重新获取 0s，本次验证码十分钟内有效"
        findViewById<TextView>(R.id.tv_count_down).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_get_captcha).visibility = View.GONE
        countDownTimer?.start()
    }

    private fun showSentTips() {
        val tips = "已发送4位验证码至${phone}，请留意短信"
        val result = SpannableString(tips)
        // The span runs from the first occurrence of the phone. For 13800000000 that is 9 to 20,
        // because the prefix before the number is nine characters long.
        result.setSpan(ForegroundColorSpan(Color.parseColor("#C4A457")), tips.indexOf(phone), tips.indexOf(phone) + phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        (findViewById<View>(R.id.tv_tips) as TextView).text = result
    }

    private fun showGuideIfNeeded() {
        // The guide shows unless the online parameters disable ads.
        if (!OnlineParamsManager.getInstance().isAdDisabled) {
            viewGuideBottom.visibility = View.VISIBLE
        }
    }

    private fun reportLoginEvent() {
        AppEvents.LoginEvents.trackLoginViewFinished()
        AppEvents.LoginEvents.trackNormalLoginResult(true)
        // Marks a successful phone login; the failure branch of onLoginResult sets the same flag
        // to false.
        MarketingManager.getInstance().setFlag("phone", true)
    }

    private fun saveCurrentUrl() {
        val url = getCurrentUrl()
        if (url != null) {
            // Nothing is stored when the deep link has no currenturl.
            JsStorageManager.put2("CURRENT_URL", url)
        }
    }

    // ==================== Data ====================

    /** CountDownTimer subclass that remembers how much time is left. */
    open class RemainTimer(millisInFuture: Long, interval: Long) : CountDownTimer(millisInFuture, interval) {
        /**
         * Starts at the full duration, so a back press before the first tick returns the whole
         * time.
         */
        var remainingTime: Long = millisInFuture
            private set

        override fun onFinish() {
            // Set to 0 at the end, so the caller sees that the countdown is over.
            remainingTime = 0L
        }

        override fun onTick(millisUntilFinished: Long) {
            remainingTime = millisUntilFinished
        }
    }

    // ==================== Companion ====================

    companion object {
        @JvmStatic
        @JvmOverloads
        fun launch(context: Activity, phone: String, requestCode: Int,
                   remainTime: Long = 60000L, uri: Uri?) {
            val intent = Intent(context, LoginByCaptchaActivity::class.java)
            intent.putExtra("redirect", true)
            intent.putExtra("phone", phone)
            intent.putExtra("remainTime", remainTime)
            intent.data = uri
            context.startActivityForResult(intent, requestCode)
        }
    }

}
