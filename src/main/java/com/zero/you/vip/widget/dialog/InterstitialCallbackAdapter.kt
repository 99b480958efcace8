/*
 * Forwards play results to the owner's callback. Completion and cancel first suppress the ad for
 * the rest of the day. A failure only dismisses the dialog and writes no record.
 */
package com.zero.you.vip.widget.dialog

import app.ads.callback.ActionCallback
import com.ralradex.base.common.util.LogUtil

class InterstitialCallbackAdapter internal constructor(
    private val owner: InterstitialAdDialog
) : ActionCallback {
    override fun onPlayComplete() {
        LogUtil.error(owner.tag,"onCompleted方法被执行")
            owner.suppressForToday()
            owner.callback?.onPlayComplete()
    }
    override fun onCancel() {
        LogUtil.error(owner.tag,"onCancel方法被执行")
        owner.suppressForToday()
        owner.callback?.onCancel()
    }
    override fun onPlayFailed(desc: String) {
        LogUtil.error(owner.tag,"onFailed方法被执行 $desc")
        owner.dismiss()
        owner.callback?.onPlayFailed(desc)
    }
}
