/*
 * Shows a privacy consent dialog from an app-wide singleton and reports agreement to a listener
 * the caller supplies. showWithListener stores the listener and builds the dialog. Agreeing saves
 * "1" under sp_isAgree, closes the dialog and calls the listener with true. Disagreeing closes it
 * into an exit confirmation, whose buttons either rebuild the dialog or end the process. The
 * dialog field, shared with the listener classes, stops a second dialog from being built.
 */
package com.zero.you.vip.login

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.zero.you.pin.R
import com.zero.you.vip.ad.LocalConfig
import com.zero.you.vip.cache.SpUtils

class PrivacyDialog {

    private var agreeKey = "sp_isAgree"
    /**
     * showWithListener must set this before the agree path runs, because ResultDismissListener
     * reads it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: (isSuccess: Boolean) -> Unit
    internal var dialog: Dialog? = null

    private object InstanceHolder {
        val instance: PrivacyDialog = PrivacyDialog()
    }

    private fun buildPrivacyDialog(ctx: Context) {
        // Returns early while a dialog reference exists. The exit and agree paths clear the
        // reference so the dialog can be rebuilt.
        if (null != dialog) return
        dialog = AlertDialog.Builder(ctx).create()
        // The content is set after show(), so the AlertDialog layout that is installed on first
        // show cannot replace the custom layout.
        dialog?.show()
        dialog?.setCancelable(false)
        val window = dialog?.window
        window?.let {
            it.setContentView(R.layout.layout_privacy_dialog)
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawable(ColorDrawable(0))
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // The flag is assigned rather than or-ed, so dim-behind becomes the only window flag.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = 0.5f // 设置黑暗度
            it.attributes = layoutParams
            val textView = it.findViewById<TextView>(R.id.tv_content)
            val disagreeView = it.findViewById<TextView>(R.id.tv_disagree)
            val agreeView = it.findViewById<TextView>(R.id.tv_agree)

            disagreeView.setOnClickListener(DisagreeViewListener(this@PrivacyDialog, ctx))
            agreeView.setOnClickListener(AgreeViewListener(this@PrivacyDialog, ctx))

            // The cast works only for an unstyled string resource.
            val content = ctx.getText(R.string.text_dialog_content) as String
            val spannableString = SpannableStringBuilder()
            spannableString.append(content)
            // Each span covers six characters starting at a 《, so a first 《 at index 12 gives the
            // range 12 until 18. The first 《 gets ProtocolLinkSpan and the last gets
            // PrivacyLinkSpan. With a single 《, both spans cover one range.
            var start = content.indexOf("《")
            spannableString.setSpan(ProtocolLinkSpan(ctx), start, start + 6, 0)
            start = content.lastIndexOf("《")
            spannableString.setSpan(PrivacyLinkSpan(ctx), start, start + 6, 0)
            // Without this movement method, taps never reach the spans' onClick.
            textView.movementMethod = LinkMovementMethod.getInstance()

            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    internal fun openPrivacyDialog(ctx: Context) {
        buildPrivacyDialog(ctx)
    }

    /**
     * kill App
     */
    internal fun killApp() {
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

    internal fun dismissAndShowExit(ctx: Context) {
        // The listener is set before dismiss() so that this dismissal triggers the exit
        // confirmation.
        dialog?.setOnDismissListener(ExitDismissListener(this, ctx))
        dialog?.dismiss()
    }

    internal fun showExitConfirm(ctx: Context) {
        val confirmDialog = AlertDialog.Builder(ctx)
            .setMessage(R.string.privacy_exit_confirm_title)
            .setPositiveButton(R.string.privacy_exit_confirm_agree, ExitPositiveListener(this, ctx))
            .setNegativeButton(R.string.privacy_exit_confirm_disagree, ExitNegativeListener(this))
            .create()
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.show()
    }

    internal fun agreeAndDismiss(ctx: Context) {
        // Consent is saved before the listener fires, so isAgreed already returns true inside it.
        SpUtils.put(ctx, agreeKey, "1")
        dialog?.setOnDismissListener(ResultDismissListener(this))
        dialog?.dismiss()
        // Clearing the reference lets a later showWithListener build a new dialog.
        dialog = null
    }

    companion object {
        @JvmStatic
        val instance: PrivacyDialog
            get() = InstanceHolder.instance
    }

    fun showWithListener(ctx: Context, listener: (Boolean) -> Unit) {
        mListener = listener
        buildPrivacyDialog(ctx)
    }

    fun isAgreed(ctx: Context): Boolean {
        // An unset key reads as "0", and only the exact value "1" counts as agreed.
        return "1" == SpUtils.get(ctx, agreeKey, "0")
    }

    fun shouldShowPrivacy(ctx: Context): Boolean {
        return LocalConfig.isDelayLoadChannel() && !isAgreed(ctx)
    }
}
