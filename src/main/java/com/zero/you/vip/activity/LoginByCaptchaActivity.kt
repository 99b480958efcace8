/*
 * Drives the SMS-code login screen. launch starts it for a result with the phone, a redirect flag
 * and a remaining countdown. onCreate reads the deep-link query parameters, then initLayout binds
 * views, shows the phone hint and starts the resend countdown from the passed time. Login outcomes
 * arrive in onLoginResult, which either returns RESULT_OK to the caller or, when not started for
 * redirect, resets the app to MainActivity. Back press returns the countdown's remaining
 * milliseconds under "time", and onDestroy stops the timer and cancels every coroutine in the
 * screen's scope.
 */
package com.zero.you.vip.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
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

import com.ralradex.analytics.event.EventReportor
import com.ralradex.base.common.log.Logger
import com.ralradex.base.mkt.MktManager
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.DeepLinkParams
import com.zero.you.vip.MainActivity
import com.zero.you.vip.api.ApiClient
import com.zero.you.vip.api.service.UserApi
import com.zero.you.vip.base.ActivityPresenter
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.cache.KeyValueCache
import com.zero.you.vip.coroutine.launchRequest
import com.zero.you.vip.manager.SessionManager
import com.zero.you.vip.manager.UserManager
import com.zero.you.vip.manager.VipManager
import com.zero.you.vip.net.bean.UserInfo
import com.zero.you.vip.storage.SpUtil
import com.zero.you.vip.utils.SpanUtil
import com.zero.you.vip.widget.view.PwdEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class LoginByCaptchaActivity : BaseActivity<ActivityPresenter<LoginByCaptchaActivity>>() {

    /**
     * Tracks the milliseconds left. It starts at the full duration, follows each tick and drops to
     * 0 on finish, so onBackPressed can report a value even before the first tick.
     */
    open class CaptchaCountDown(millis: Long, interval: Long) : CountDownTimer(millis, interval) {

        var remainingTime: Long = millis
            private set

        override fun onTick(millisUntilFinished: Long) {
            remainingTime = millisUntilFinished
        }

        override fun onFinish() {
            remainingTime = 0L
        }
    }

    private lateinit var deepLinkParams: DeepLinkParams
    private lateinit var phone: String
    /**
     * Parent of scope, so cancelling it in onDestroy cancels every coroutine launched there. Being
     * a SupervisorJob, one failed child does not cancel its siblings.
     */
    private val supervisorJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(supervisorJob + Dispatchers.Main)
    private val apiService: UserApi = ApiClient.getInstance().create(UserApi::class.java)

    @BindView(R.id.guide_bottom)
    lateinit var viewGuideBottom: View

    /**
     * Holds a ResendCountDownTimer, which is a CaptchaCountDown; it is null before startCountDown
     * and after onDestroy.
     */
    private var countDownTimer: CaptchaCountDown? = null

    companion object {
        private var TAG: String = "LoginByCaptchaActivity"

        @JvmStatic
        @JvmOverloads
        fun launch(context: Activity, phone: String, requestCode: Int, remainingTime: Long = 60000L, uri: Uri?) {
            val intent = Intent(context, LoginByCaptchaActivity::class.java).apply {
                putExtra("redirect", true)
                putExtra("phone", phone)
                putExtra("remainTime", remainingTime)
                data = uri
            }
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_login_captcha)
        ButterKnife.bind(this)
        // The phone extra is required; a missing one throws here because of the non-null
        // assertion.
        phone = intent.getStringExtra("phone")!!
        updateGuideVisibility()
        // showPhoneTips needs phone, so it must run after the line above.
        showPhoneTips()
        startCountDown()
        bindCaptchaButton()
        bindCodeInput()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<ConstraintLayout>(R.id.cl_root).setOnClickListener(ClearCodeClickListener(this))
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onBackPressed() {
        Intent().also {
            // Passes back the milliseconds still left, or null if no timer was created.
            it.putExtra("time", countDownTimer?.remainingTime)
            setResult(Activity.RESULT_CANCELED, it)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsed before super.onCreate so the lateinit deepLinkParams is set before anything reads
        // it, such as interceptBackPress, since reading it unset would throw. With no intent data,
        // every field is null.
        intent.data.let { uri ->
            val target = uri?.getQueryParameter("bind")
            val backToClickedItem = uri?.getQueryParameter("back")
            val skipUrl = uri?.getQueryParameter("currenturl")
            val activeVip = uri?.getQueryParameter("vipactivated")
            deepLinkParams = DeepLinkParams(target, backToClickedItem, skipUrl, activeVip)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching this destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        supervisorJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        window.decorView.postDelayed(ResetCodeRunnable(this), 100L)
    }

    override fun interceptBackPress(): Boolean {
        // Screens opened from a deep link never intercept back; all others defer to the base
        // class.
        if (deepLinkParams.isFromDeepLink()) {
            return false
        }
        return super.interceptBackPress()
    }

    private fun requestCaptcha(phoneNumber: String) {
        scope.launchRequest(block = SendSmsCoroutine(this, phoneNumber))
            .onError(LoginErrorHandler(this))
    }

    private fun verifyCaptcha(code: String, phoneNumber: String) {
        scope.launchRequest(block = LoginByPhoneCoroutine(this, phoneNumber, code))
            .onError(VerifyCaptchaErrorHandler(this))
    }

    fun onLoginResult(success: Boolean, user: UserInfo?, error: String?) {
        // The uid is saved whenever a user is present, even on the failure path below.
        user?.let {
            SpUtil.putString(BcBuyApplication.getAppContext(), "uid", "" + it.uid)
        }
        hideLoading()
        if (success && user != null) {
            // redirect is true when started through launch; then the user is stored and the caller
            // gets RESULT_OK. Otherwise the old session is cleared and other activities are
            // finished before the new user is set and MainActivity opens.
            if (intent.getBooleanExtra("redirect", false)) {
                UserManager.getInstance().setUserInfo(user)
                setResult(Activity.RESULT_OK)
            } else {
                clearSession()
                finishOtherActivities()
                UserManager.getInstance().setUserInfo(user)
                saveCurrentUrl()
                openActivity(MainActivity::class.java)
            }
            EventReportor.reportLogin()
            EventReportor.reportLoginResult(true)
            MktManager.getInstance().trackLogin("phone", true)
            finish()
        } else {
            // A null error falls back to a fixed network-error message.
            Toast.makeText(this, error ?: "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            Logger.d(TAG, "onFailure()--$error")
            EventReportor.reportLoginResult(false)
            MktManager.getInstance().trackLogin("phone", false)
        }
    }

    private fun clearSession() {
        SessionManager.clear()
    }

    private fun finishOtherActivities() {
        for (activity in BaseActivity.activityStack) {
            if (activity != this) {
                activity.finish()
            }
        }
    }

    /**
     * Writes CURRENT_URL only when getCurrentUrl finds a value; otherwise any earlier cached entry
     * is left as it is.
     */
    private fun saveCurrentUrl() {
        getCurrentUrl()?.let {
            KeyValueCache.put("CURRENT_URL", it)
        }
    }

    /**
     * Returns the currenturl query parameter, or null when there is no intent data or
     * SpanUtil.isEmpty rejects the value.
     */
    private fun getCurrentUrl(): String? {
        val uri = intent.data
        if (uri != null) {
            val url = uri.getQueryParameter("currenturl")
            if (!SpanUtil.isEmpty(url)) {
                return url
            }
        }
        return null
    }

    private fun bindCodeInput() {
        val pwdEditText = findViewById<PwdEditText>(R.id.et_code)
        pwdEditText.setOnInputListener(CaptchaInputListener(this))
    }

    private fun bindCaptchaButton() {
        val tvGetCaptcha = findViewById<TextView>(R.id.tv_get_captcha)
        tvGetCaptcha.setOnClickListener(ResendClickListener(this))
    }

    private fun startCountDown() {
        // -1 marks a missing extra and maps to 60000 ms. For example, remainTime 25000 starts the
        // countdown at 25 s, ticking every 1000 ms.
        val duration = intent.getLongExtra("remainTime", -1L).let {
            if (it == -1L) 60000L else it
        }
        countDownTimer = ResendCountDownTimer(this, duration, 1000L)
        val tvCountDown = findViewById<TextView>(R.id.tv_count_down)
        tvCountDown.text = "重新获取 0s，本次验证码十分钟内有效"
        tvCountDown.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_get_captcha).visibility = View.GONE
        countDownTimer?.start()
    }

    private fun showPhoneTips() {
        val phoneTip = "已发送4位验证码至$phone，请留意短信"
        val spannable = SpannableString(phoneTip)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#C4A457"))
        // The text before the phone is 9 characters long, so an 11-digit number gets the color
        // span over indices 9 to 20. indexOf finds the first occurrence.
        val startIndex = phoneTip.indexOf(phone)
        spannable.setSpan(colorSpan, startIndex, startIndex + phone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_tips).text = spannable
    }

    private fun updateGuideVisibility() {
        // Only ever makes the guide visible, for non-VIP users; it is never hidden here.
        if (!VipManager.getInstance().isVip()) {
            viewGuideBottom.visibility = View.VISIBLE
        }
    }
}
