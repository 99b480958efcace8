/*
 * MarketScoreDialog step that asks for a score. The good button opens the app market or detail
 * page, shows ScoreRewardDialog, dismisses and logs a drop event. The normal button only
 * dismisses.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import com.ralradex.analytics.event.AppEvents
import com.zero.you.vip.utils.MarketUtils

class RatingDialog(context: Context) : MarketScoreDialog(context) {

    override fun onNormalClicked() {
        dismiss()
    }

    override fun onGoodClicked() {
        MarketUtils.openAppMarketOrDetail()
        ScoreRewardDialog(context).show()
        dismiss()
        AppEvents.ScoreEvents.drop()
    }

    override fun getNormalText(): String {
        return "不用了，谢谢"
    }

    override fun getGoodText(): String {
        return "去打分"
    }

    override fun getQuestionText(): String {
        return "打个分怎么样？\n评价完再领取特殊奖励"
    }

    override fun shouldShowSmile(): Boolean {
        return false
    }
}
