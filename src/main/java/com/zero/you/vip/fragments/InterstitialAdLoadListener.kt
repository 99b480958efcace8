/*
 * Handles the load result of an interstitial ad for ShoppingRightFragment. A load error, or a
 * provider that reports it is not ready, makes NativeDialogBridge report the dialog as dismissed
 * at once. Only a ready provider is shown on the given activity, and InterstitialAdCallbackAdapter
 * then reports the dismissal.
 */
package com.zero.you.vip.fragments

import android.app.Activity
import android.app.Dialog
import app.ads.callback.AdCallback
import app.ads.provider.AdProvider
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge

class InterstitialAdLoadListener internal constructor(
    internal val fragment: ShoppingRightFragment,
    internal val dialog: Dialog,
    internal val activity: Activity
) :
    AdCallback {

    override fun onError(code: Int, msg: String?) {
        LogUtil.error(fragment.TAG, "InterstitialAdDialog的onFailed方法被执行")
        NativeDialogBridge.getInstance()
            .notifyDialogDismissed(fragment.context, dialog)
    }

    override fun onReady(interstitialAd: AdProvider) {
        LogUtil.error(fragment.TAG, "InterstitialAdDialog的onLoaded方法被执行")
        if (interstitialAd.isReady) {
            LogUtil.error(fragment.TAG, "InterstitialAdDialog的isReady方法为true")
            // The dialog is not released here; the adapter does that when playback completes, is
            // cancelled or fails.
            interstitialAd.show(
                activity,
                "Interstitial_in_privilege",
                InterstitialAdCallbackAdapter(this)
            )
        } else {
            LogUtil.error(fragment.TAG, "InterstitialAdDialog的isReady方法为false")
            NativeDialogBridge.getInstance()
                .notifyDialogDismissed(fragment.context, dialog)
        }
    }
}
