/*
 * First step of the rating flow, a MarketScoreDialog with a smile. The normal answer opens
 * AdviseDialog and the good answer opens RatingDialog, each shown before this dialog dismisses.
 * Showing it marks the "isCommentApp" achievement and logs an ignore event. The companion decides
 * whether the dialog should appear at all.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import com.ralradex.analytics.event.AppEvents
import com.zero.you.pin.R
import com.zero.you.vip.ad.UserManager

class CommentDialog(context: Context) : MarketScoreDialog(context) {
    override fun getQuestionText(): String {
        return context.getString(R.string.how_the_evaluation)
    }

    override fun onNormalClicked() {
        AdviseDialog(context).show()
        dismiss()
    }

    override fun onGoodClicked() {
        RatingDialog(context).show()
        dismiss()
    }

    override fun show() {
        super.show()
        UserManager.getInstance().updateAchievement("isCommentApp", null)
        AppEvents.ScoreEvents.ignore()
    }

    override fun getNormalText(): String {
        return "一般般"
    }

    override fun getGoodText(): String {
        return "还不错"
    }

    override fun shouldShowSmile(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun showRatingIfNeeded(context: Context): Boolean {
            // With no cached achievement, it starts a fetch and returns false, so a later call can
            // decide once the data is there.
            if (UserManager.getInstance().getAchievement() == null) {
                UserManager.getInstance().fetchAchievement(null)
                return false
            }

            val bean = UserManager.getInstance().getAchievement()!!
            if (!bean.isCommentApp()) {
                CommentDialog(context).show()
                return true
            }
            return false
        }
    }
}
