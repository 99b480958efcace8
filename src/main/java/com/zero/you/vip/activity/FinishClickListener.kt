/*
 * Click handler that finishes the advise-collect activity when its view is tapped.
 */
package com.zero.you.vip.activity

import android.view.View

internal
class FinishClickListener(
    private val activity: AdviseCollectActivity

) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
