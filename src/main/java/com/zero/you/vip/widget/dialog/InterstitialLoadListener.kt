/*
 * Receives the load result for InterstitialAdDialog. A ready ad goes to onAdLoaded. An error hides
 * the loading view, dismisses the dialog and reports onPlayFailed with a message that may be null.
 */
package com.zero.you.vip.widget.dialog

import app.ads.callback.AdCallback
import app.ads.provider.AdProvider
import com.ralradex.base.common.util.LogUtil

class InterstitialLoadListener internal constructor(
    private val owner: InterstitialAdDialog
) : AdCallback {
    override fun onError(code: Int, msg: String?) {
        LogUtil.error(owner.tag,"InterstitialAdDialog的onFailed方法被执行")
        owner.dismissLoading()
        owner.dismiss()
        owner.callback?.onPlayFailed(msg)
    }
    override fun onReady(ad: AdProvider) {
        owner.onAdLoaded(ad)
    }
}
