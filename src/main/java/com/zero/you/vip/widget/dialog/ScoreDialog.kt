/*
 * Market-score prompt dialog whose texts, smile visibility and click handling all come from six
 * abstract hooks in subclasses. The init block inflates the layout, adjusts the window and then
 * binds views, so the text and smile hooks are read once during superclass construction. This runs
 * before any subclass property initializers, so the hooks must not depend on subclass state. A
 * click on the normal label or on the positive area goes through onClick, which may report an
 * analytics event and then calls the matching hook.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralradex.analytics.event.NewEventReportor
import com.zero.you.pin.R
import com.zero.you.vip.manager.UserManager
import kotlinx.android.synthetic.main.dialog_market_score.*

/**
 * 应用市场评分弹窗
 */
abstract class ScoreDialog(context: Context) : BaseDialog(context, R.style.dialogstyle), View.OnClickListener {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_market_score, null, false)
        setContentView(view)
        applyWindowParams(context)
        initViews()
    }

    private fun applyWindowParams(context: Context) {
        // Without a window the layout adjustments are skipped, and the views are still bound.
        val window = window ?: return
        val lp = window.attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initViews() {
        tv_normal.setOnClickListener(this)
        view_positive.setOnClickListener(this)

        tv_normal.text = getNormalText()
        tv_good.text = getGoodText()
        iv_smile.visibility = if (shouldShowSmile()) View.VISIBLE else View.GONE
        tv_question.text = getQuestionText()
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_normal -> {
                // The event is reported only when the label shows exactly this text, and other
                // subclass texts still reach onNormalClicked without reporting.
                if ("一般般" == tv_normal.text) {
                    NewEventReportor.reportMarketScoreClick("一般般", UserManager.getInstance().userId)
                }
                onNormalClicked()
            }
            view_positive -> {
                // The check reads tv_good although the click comes from view_positive, so
                // reporting follows the good label's text.
                if ("还不错" == tv_good.text) {
                    NewEventReportor.reportMarketScoreClick("还不错", UserManager.getInstance().userId)
                }
                onPositiveClicked()
            }
        }
    }

    abstract fun getNormalText(): String
    abstract fun getGoodText(): String
    abstract fun shouldShowSmile(): Boolean
    abstract fun getQuestionText(): String
    abstract fun onNormalClicked()
    abstract fun onPositiveClicked()

}
