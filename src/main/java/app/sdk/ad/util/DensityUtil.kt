/*
 * Converts between dp and pixels using the app's display density, rounding by adding 0.5. If the
 * density can't be read, the input is returned unchanged.
 */
package app.sdk.ad.util

import com.zero.ads.resource.MsdkManager

object DensityUtil {

    @JvmStatic
    fun toDp(px: Int): Float {
        val density: Float
        try {
            density = MsdkManager.application.resources.displayMetrics.density
        } catch (ex: Exception) {
            return px.toFloat()
        }

        // Returns a Float. For example, 300px at density 2 gives 150.5.
        return (px / density) + 0.5f
    }

    @JvmStatic
    fun toPx(dp: Float): Int {
        val density: Float
        try {
            density = MsdkManager.application.resources.displayMetrics.density
        } catch (ex: Exception) {
            return dp.toInt()
        }

        return (dp * density + 0.5f).toInt()
    }

}
