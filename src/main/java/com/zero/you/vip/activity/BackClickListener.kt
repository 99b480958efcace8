/*
 * Routes any click on the attached view to the login activity's back-press handling.
 */
package com.zero.you.vip.activity

import android.view.View

internal
class BackClickListener(
    private val activity: LoginByCaptchaActivity

) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
