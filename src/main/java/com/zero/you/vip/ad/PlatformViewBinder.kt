/*
 * Fills a popup's views once TipPopup hands over its root view. It first starts the manager's
 * frame animation on the center image. Then, for the platform codes tb, jd or pdd, it sets the
 * heading, the black subtitle, the app icon and the red text from string and mipmap resources
 * loaded through the stored context. Any other platform string leaves those four views untouched,
 * although the animation still plays.
 */
package com.zero.you.vip.ad

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zero.you.pin.R
import com.zero.you.vip.utils.TipPopup

/** 弹窗视图就绪后播放动画，并按平台填充文案与图标。 */
class PlatformViewBinder internal constructor(
    private val manager: ThirdAppLinkManager,
    private val platform: String,
    private val context: Context
) : TipPopup.ViewClickListener {
    /**
     * The casts assume the root view holds these ids with these view types; a missing id or a
     * different view type throws here.
     */
    override fun onViewClick(rootView: View) {
        // The animation starts before the platform switch, so it plays for every platform value,
        // including ones that match no branch.
        manager.playFrameAnimation(rootView.findViewById<View>(R.id.center_parallelogram) as ImageView)
        // Matching is exact and case-sensitive on the short codes. All three branches use
        // R.string.text_get_order for the red text and differ only in the other three views.
        when (platform) {
            "tb" -> {
                (rootView.findViewById<View>(R.id.tv_jump_app) as TextView).text =
                    context.resources.getString(R.string.text_jump_tb)
                (rootView.findViewById<View>(R.id.tv_text_color_black) as TextView).text =
                    context.resources.getString(R.string.text_jump_tb_pay)
                (rootView.findViewById<View>(R.id.im_third_app) as ImageView)
                    .setImageResource(R.mipmap.iconsearch_taobao)
                (rootView.findViewById<View>(R.id.tv_text_color_red) as TextView).text =
                    context.resources.getString(R.string.text_get_order)
            }

            "jd" -> {
                (rootView.findViewById<View>(R.id.tv_jump_app) as TextView).text =
                    context.resources.getString(R.string.text_jump_jd)
                (rootView.findViewById<View>(R.id.tv_text_color_black) as TextView).text =
                    context.resources.getString(R.string.text_jump_jd_pay)
                (rootView.findViewById<View>(R.id.im_third_app) as ImageView)
                    .setImageResource(R.mipmap.iconsearch_jd)
                (rootView.findViewById<View>(R.id.tv_text_color_red) as TextView).text =
                    context.resources.getString(R.string.text_get_order)
            }

            "pdd" -> {
                (rootView.findViewById<View>(R.id.tv_jump_app) as TextView).text =
                    context.resources.getString(R.string.text_jump_pdd)
                (rootView.findViewById<View>(R.id.tv_text_color_black) as TextView).text =
                    context.resources.getString(R.string.text_jump_pdd_pay)
                (rootView.findViewById<View>(R.id.im_third_app) as ImageView)
                    .setImageResource(R.mipmap.iconsearch_pdd)
                (rootView.findViewById<View>(R.id.tv_text_color_red) as TextView).text =
                    context.resources.getString(R.string.text_get_order)
            }
        }
    }
}
