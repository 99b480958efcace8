/*
 * Dislike callback that removes the given ad view from its parent ViewGroup once the user picks a
 * dislike option. The other callbacks do nothing.
 */
package ad.fullvideo

import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.TTDislikeCallback

class DislikeHandler(private val adView: View) : TTDislikeCallback {

    override fun onShow() {

    }

    override fun onSelected(position: Int, value: String?) {
        val adParent = adView.parent
        if (adParent is ViewGroup) {
            adParent.removeView(adView)
        }
    }

    override fun onCancel() {

    }

    override fun onRefuse() {

    }
}
