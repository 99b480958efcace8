package com.zero.you.vip.activity

import android.content.Context
import android.view.View
import com.ralradex.analytics.event.AppEvents
import com.zero.you.pin.R
import com.zero.you.vip.base.BaseActivity

/**
 * Feedback screen opened from AdviseDialog: a text box, a submit button and a back button. The
 * text is sent as a score comment event.
 */
class AdviseCollectActivity : BaseActivity<Any>() {

    override fun initLayout() {
        setContentView(R.layout.activity_advise_collect)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener(AdviseCollectFinishListener(this))
        findViewById<View>(R.id.tv_submit).setOnClickListener(AdviseSubmitClickListener(this))
    }

    companion object {
        @JvmStatic
        fun sendAdvice(context: Context, advice: String) {
            AppEvents.ScoreEvents.uploadScoreComment(advice)
        }
    }
}
