/*
 * Asks the user for feedback, as a MarketScoreDialog with no smile. The good button opens
 * AdviseCollectActivity, dismisses the dialog and logs a score skip event. The normal button only
 * dismisses.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.content.Intent
import com.ralradex.analytics.event.AppEvents
import com.zero.you.vip.activity.AdviseCollectActivity

class AdviseDialog(context: Context) : MarketScoreDialog(context) {
    override fun onNormalClicked() {
        dismiss()
    }

    override fun onGoodClicked() {
        context.startActivity(Intent(context, AdviseCollectActivity::class.java))
        dismiss()
        AppEvents.ScoreEvents.skip()
    }

    override fun getNormalText(): String {
        return "不用了，谢谢"
    }

    override fun getGoodText(): String {
        return "好的"
    }

    override fun getQuestionText(): String {
        return "可以给些宝贵意见嘛~"
    }

    override fun shouldShowSmile(): Boolean {
        return false
    }
}
