/*
 * Drives the captcha countdown on the login screen: each tick rewrites the countdown label, and
 * finishing hides that label and shows the get-captcha label again.
 */
package com.zero.you.vip.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.zero.you.vip.R

class CaptchaCountDownTimer(
    private val activity: LoginByCaptchaActivity,
    private val callback: kotlin.jvm.b.p,
    millisInFuture: Long,
    countDownInterval: Long
)
    : LoginByCaptchaActivity.CountDownTimerBase(millisInFuture, countDownInterval) {

    override fun onFinish() {
        super.onFinish()
        activity.findViewById<TextView>(R.id.tv_count_down).visibility = View.GONE
        activity.findViewById<TextView>(R.id.tv_get_captcha).visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        activity.findViewById<TextView>(R.id.tv_count_down).text = "重新获取 ${millisUntilFinished/1000}s，本次验证码十分钟内有效"
    }
}
