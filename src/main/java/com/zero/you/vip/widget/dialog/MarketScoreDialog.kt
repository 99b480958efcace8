/*
 * Base rating dialog that inflates a fixed layout, lays out its window centered at full width, and
 * fills the texts and smile icon from abstract hooks. Subclasses supply the labels and react to
 * the two choices. The hooks are called from init, before any subclass constructor body runs, so
 * they must not depend on subclass fields. Clicks are routed by comparing the clicked view with
 * the two bound views.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ralradex.analytics.event.PageEvents
import com.zero.you.pin.R
import com.zero.you.pin.R.id
import com.zero.you.vip.ad.UserManager

abstract class MarketScoreDialog(context: Context) : ContextDialog(context, R.style.dialogstyle), View.OnClickListener {

	init {
		setContentView(
			LayoutInflater.from(context)
				.inflate(R.layout.dialog_market_score, null, false)
		)
		// Runs after setContentView so the window and decor view already exist.
		setupWindow(context)
		bindViews()
	}

	private fun setupWindow(context: Context) {
		// Without a window, the default window attributes are left as they are.
		if (window == null) return
		val lp = window!!.attributes
		window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window!!.decorView.setPadding(0, 0, 0, 0)
		lp.gravity = Gravity.CENTER
		lp.width = WindowManager.LayoutParams.MATCH_PARENT
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT
	}

	private fun bindViews() {
		findViewById<TextView>(id.tv_normal).setOnClickListener(this)
		findViewById<View>(id.view_positive).setOnClickListener(this)
		findViewById<TextView>(id.tv_normal).text = getNormalText()
		findViewById<TextView>(id.tv_good).text = getGoodText()
		findViewById<ImageView>(id.iv_smile).visibility = if (shouldShowSmile()) View.VISIBLE else View.GONE
		findViewById<TextView>(id.tv_question).text = getQuestionText()
	}

	override fun onClick(v: View?) {
		if (v == findViewById<TextView>(id.tv_normal)) {
			// The analytics event fires only when the label equals this fixed text; other subclass
			// labels skip the event, but the hook still runs.
			if ("一般般" == findViewById<TextView>(id.tv_normal).text) {
				PageEvents.PopupEvents.clickRatingPopup("一般般", UserManager.getInstance().token)
			}
			onNormalClicked()
		} else if (v == findViewById<View>(id.view_positive)) {
			// The label is read from tv_good even though clicks come from view_positive.
			if ("还不错" == findViewById<TextView>(id.tv_good).text) {
				PageEvents.PopupEvents.clickRatingPopup("还不错", UserManager.getInstance().token)
			}
			onGoodClicked()
		}
	}

	abstract fun getNormalText(): String

	abstract fun getGoodText(): String

	abstract fun shouldShowSmile(): Boolean

	abstract fun onNormalClicked()

	abstract fun onGoodClicked()

	abstract fun getQuestionText(): String
}
