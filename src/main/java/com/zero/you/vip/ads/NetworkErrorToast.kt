/*
 * Function object that ignores the throwable it receives and shows the network-error string as a
 * long toast on the current activity.
 */
package com.zero.you.vip.ads

import android.widget.Toast
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication

/**
 * 统一的网络错误 Toast
 */
internal object NetworkErrorToast : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val currentActivity = BcBuyApplication.getApp().currActivity
        Toast.makeText(currentActivity, R.string.str_network_err, Toast.LENGTH_LONG).show()
    }
}
