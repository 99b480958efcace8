/*
 * Base dialog that keeps a weak reference to its context and reports show and dismiss to
 * NativeDialogBridge. It can also skip showing when the online ad switch is off. Any listener set
 * through setOnDismissListener is wrapped in ChainedDismissListener. If no listener was set,
 * show() installs an empty wrapper, so the bridge is still told of the dismissal.
 */
package com.zero.you.vip.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge
import java.lang.ref.WeakReference

/**
 * 显示前按在线参数检查广告开关，关闭时直接结束并回调关闭监听
 */
open class ContextDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var autoShowEnabled = true
    var contextRef: WeakReference<Context> = WeakReference(null)
        private set
    var dismissListner: DialogInterface.OnDismissListener? = null

    init {
        contextRef = WeakReference(context)
    }

    fun setAutoShow(autoShow: Boolean) {
        autoShowEnabled = autoShow
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListner = ChainedDismissListener(this, listener)
        super.setOnDismissListener(dismissListner)
    }

    /**
     * The ad switch defaults to true when it is missing. The check is skipped entirely when
     * autoShow is turned off.
     */
    override fun show() {
        // Only check ad enable state when autoShow is enabled
        if (autoShowEnabled && !OnlineParamsManager.getInstance().getDecryptedValueOrDefault(
                OnlineParamsManager.ConfigKeys.adEnableKey,
                Boolean::class.java,
                true
            )
        ) {
            dismiss()
            // Called by hand because dismissing a dialog that never showed does not fire its
            // dismiss listener.
            dismissListner?.onDismiss(this)
            return
        }
        if (dismissListner == null) {
            setOnDismissListener(null)
        }
        NativeDialogBridge.getInstance()
            .notifyDialogShown(contextRef.get(), this)
        super.show()
    }
}
