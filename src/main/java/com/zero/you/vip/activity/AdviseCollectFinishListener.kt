package com.zero.you.vip.activity

import android.view.View

/** Click handler: closes this advice-collection activity */
internal class AdviseCollectFinishListener(
    private val activity: AdviseCollectActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ignores the clicked view. Any click on it closes the activity.
        activity.finish()
    }
}
