/*
 * Receives the outcome of an interstitial shown by InterstitialAdLoadListener. Completion, cancel
 * and failure each write an error-level log under the fragment's TAG and then tell
 * NativeDialogBridge that the listener's dialog was dismissed. The fragment, context and dialog
 * are all read through the listener rather than stored here.
 */
package com.zero.you.vip.fragments

import app.ads.callback.ActionCallback
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge

class InterstitialAdCallbackAdapter internal constructor(private val listener: InterstitialAdLoadListener) : ActionCallback {
    override fun onPlayComplete() {
        LogUtil.error(listener.fragment.TAG, "InterstitialAdDialog的onCompleted方法被执行")
        NativeDialogBridge.getInstance().notifyDialogDismissed(listener.fragment.context, listener.dialog)
    }

    override fun onCancel() {
        LogUtil.error(listener.fragment.TAG, "InterstitialAdDialog的onCancel方法被执行")
        NativeDialogBridge.getInstance().notifyDialogDismissed(listener.fragment.context, listener.dialog)
    }

    override fun onPlayFailed(desc: String) {
        LogUtil.error(listener.fragment.TAG, "InterstitialAdDialog的onFailed方法被执行")
        NativeDialogBridge.getInstance().notifyDialogDismissed(listener.fragment.context, listener.dialog)
    }
}
