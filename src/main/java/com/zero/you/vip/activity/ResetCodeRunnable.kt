/*
 * Runnable that resets the login activity's captcha code input each time it runs.
 */
package com.zero.you.vip.activity

import com.zero.you.vip.R
import com.zero.you.vip.widget.view.PwdEditText

internal class ResetCodeRunnable(
    private val activity: LoginByCaptchaActivity

) : Runnable {
    override fun run() {
        activity.findViewById<PwdEditText>(R.id.et_code).reset()
    }
}
