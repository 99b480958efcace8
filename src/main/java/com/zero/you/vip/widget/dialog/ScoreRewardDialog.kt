/*
 * Confirmation dialog that, on confirm, records an analytics event, posts a loading message and
 * sends a prop-update request for 100 gold tagged "app_score", with an UpdatePropCallback holding
 * this dialog. Showing is reported to NativeDialogBridge with the weakly held context. Any dismiss
 * listener set on it is wrapped in WrappedDismissListener.
 */
package com.zero.you.vip.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.ThreadUtils
import com.zero.you.pin.R
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.net.bean.UpdatePropReq
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge
import com.zero.you.vip.widget.LoadingDialog
import java.lang.ref.WeakReference

class ScoreRewardDialog(context: Context) : Dialog(context, R.style.dialogstyle), View.OnClickListener {
	/**
	 * Holds the context weakly, so get() can return null once the context is gone; it stays empty
	 * until init finishes.
	 */
	var contextRef: WeakReference<Context> = WeakReference(null)
		private set
	internal var dialog: LoadingDialog? = null

	init {
		setContentView(
				LayoutInflater.from(this.context)
						.inflate(R.layout.dialog_score_reward, null, false)
		)
		setupWindow(this.context)
		findViewById<View>(R.id.tv_confirm).setOnClickListener(this)
		contextRef = WeakReference(context)
	}

	/**
	 * Every listener is wrapped, a null one included.
	 */
	override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
		super.setOnDismissListener(WrappedDismissListener(this, listener))
	}

	override fun show() {
		super.show()
		// Reported only after super.show() has run.
		NativeDialogBridge.getInstance().notifyDialogShown(contextRef.get(), this)
	}

	/**
	 * Dismisses only the separate loading dialog held in the dialog field, not this dialog.
	 */
	internal fun dismissDialog() {
		dialog?.dismiss()
	}

	private fun setupWindow(context: Context) {
		if (window == null) return
		val lp = window!!.attributes
		window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		window!!.decorView.setPadding(0, 0, 0, 0)
		lp.gravity = Gravity.CENTER
		lp.width = WindowManager.LayoutParams.MATCH_PARENT
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT
	}

	/**
	 * Runs through ThreadUtils.runOnMainThread, so it can be called from any thread.
	 */
	private fun postToast(text: String) {
		ThreadUtils.runOnMainThread(ShowDelayedRunnable(this, text))
	}

	private fun showLoading() {
		postToast("正在加载..")
	}

	/**
	 * The loading text is posted before the request starts, so it is already queued when the
	 * callback runs.
	 */
	private fun requestScore() {
		val req = UpdatePropReq().apply {
			gold = 100
			event = "app_score"
		}
		showLoading()
		UserManager.getInstance().updateProp(
				req,
				UpdatePropCallback(this)
		)
	}

	override fun onClick(v: View) {
		if (v.id == R.id.tv_confirm) {
			PageEvents.PopupEvents.clickRatingSuccessPopup("确认", UserManager.getInstance().token)
			requestScore()
		}
	}
}
