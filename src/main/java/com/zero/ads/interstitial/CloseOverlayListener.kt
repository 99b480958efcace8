/*
 * Click handler for an overlay image: it removes the overlay from the current activity's window,
 * finishes that activity, then reports onCancel. Each step runs even if an earlier one throws.
 */
package com.zero.ads.interstitial

import android.view.View
import android.widget.ImageView
import app.ads.callback.FullCallback
import com.zero.ads.resource.MsdkManager

private class CloseOverlayListener(
    private val overlay: ImageView,
    private val listener: FullCallback?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            MsdkManager.currentActivity?.windowManager?.removeView(overlay)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        try {
            MsdkManager.currentActivity?.finish()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        listener?.onCancel()
    }
}
