/*
 * Click handler that hides the soft keyboard and then clears the captcha code input on the login
 * activity.
 */
package com.zero.you.vip.activity

import android.view.View
import com.zero.you.vip.R
import com.zero.you.vip.utils.KeyboardUtils
import com.zero.you.vip.widget.view.PwdEditText

internal class ClearCodeClickListener(
    private val activity: LoginByCaptchaActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        KeyboardUtils.hideKeyboard(activity)
        activity.findViewById<PwdEditText>(R.id.et_code).clear()
    }
}
