/*
 * Runnable that clears the et_code password field on the given login activity.
 */
package com.zero.you.vip.login

import com.zero.you.pin.R
import com.zero.you.vip.widget.view.PwdEditText

internal class ClearPwdRunnable(private val activity: LoginByCaptchaActivity): Runnable {
    override fun run() {
        activity.findViewById<PwdEditText>(R.id.et_code).clearPwd()
    }
}
