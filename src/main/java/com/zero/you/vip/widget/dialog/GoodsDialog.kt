/*
 * Shows one MultiPlatformGoods as a popup as tall as the screen. The constructor sets the window
 * type, content and size, wires the click listeners and then fills the views from goods. The
 * listeners read the public goods field and getPlatformIndex back from this dialog. bindGoodsInfo
 * loads the thumbnail and title and prepares the price strings for bindPriceViews, which fills the
 * coupon, commission, platform icon and price views.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralradex.analytics.event.EventReportor
import com.ralradex.base.common.util.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.utils.AppContext
import com.zero.you.vip.utils.NumberUtils
import com.zero.you.vip.utils.WindowUtils
import com.zero.you.vip.widget.BaseAppDialog

class GoodsDialog(
    context: Context,
    val goods: MultiPlatformGoods
) : BaseAppDialog(context) {

    init {
        try {
            // If the window is missing or the type cannot be set, the error is printed and
            // construction carries on.
            window!!.setType(WindowManager.LayoutParams.FIRST_SUB_WINDOW)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        setContentView(R.layout.ac_dialog)
        val windowHeight = ScreenUtils.getScreenHeight(context)
        setWindowSize(-1, windowHeight)

        // Both bind calls look views up by id, so they must run after setContentView has inflated
        // the layout.
        bindClickListeners()
        bindGoodsInfo()
    }

    // Maps the goods platform to the tab index used by SearchActivity
    fun getPlatformIndex(): Int {
        return when (goods.platform) {
            // For example, platform 2 gives index 1, and any value outside 1 to 3 falls back to 0,
            // the same index as platform 1.
            1 -> 0
            2 -> 1
            3 -> 2
            else -> 0
        }
    }

    protected fun bindGoodsInfo() {
        Glide.with(context)
            .load(goods.thumbnail)
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.img_pic))
        findViewById<TextView>(R.id.txt_title).text = goods.goodsName
        findViewById<ImageView>(R.id.im_delete).setColorFilter(Color.argb(255, 102, 102, 102))
        val platformIcon = goods.platformIcon
        // The discount price formatted here appears in bindPriceViews as the struck-through price,
        // followed directly by the platform tip text.
        val strPrice = NumberUtils.toDecimalFormat(goods.discountPrice)
        // platformTips is used as a string resource id.
        val shopNamePrice = AppContext.getAppContext().getString(goods.platformTips)
        bindPriceViews(platformIcon, strPrice, shopNamePrice)
    }

    fun bindPriceViews(platformIcon: Int, strPrice: String, shopNamePrice: String) {
        NumberUtils.toDecimalFormat(goods.couponAmount).also {
            // The coupon shows only when the formatted amount is non-null and is not exactly "0".
            // For example, "5" shows "券¥5".
            if (it != null && it != "0") {
                findViewById<TextView>(R.id.tv_coupon).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_coupon).text = "券¥$it"
            } else {
                findViewById<TextView>(R.id.tv_coupon).visibility = View.GONE
            }
        }

        NumberUtils.toDecimalFormat(goods.commission).also {
            if (it != null && "0" != it) {
                findViewById<TextView>(R.id.tv_member_commission).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_member_commission).text =
                    AppContext.getAppContext().getString(R.string.format_vip_highest_commission, it)
            } else {
                findViewById<TextView>(R.id.tv_member_commission).visibility = View.GONE
                // When the commission is hidden, its text is still set, using "0" as the format
                // argument.
                findViewById<TextView>(R.id.tv_member_commission).text =
                    AppContext.getAppContext().getString(R.string.format_vip_highest_commission, "0")
            }
        }
        findViewById<ImageView>(R.id.shop_image).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.shop_image).setImageResource(platformIcon)
        // Strike-through is added to the flags already set on this view's paint, which are
        // otherwise kept.
        findViewById<TextView>(R.id.tv_origin_platform_price).paint.flags =
            findViewById<TextView>(R.id.tv_origin_platform_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // For example, strPrice "19.9" becomes "¥19.9" with shopNamePrice appended after it and no
        // separator.
        findViewById<TextView>(R.id.tv_origin_platform_price).text = "¥${strPrice}${shopNamePrice}"

        val bcbuyPrice = NumberUtils.toDecimalFormat(goods.bcbuyPrice)
        // The final price comes from bcbuyPrice, a different field from the discount price struck
        // through above.
        findViewById<TextView>(R.id.tv_final_price).text = "¥${bcbuyPrice}"
    }

    protected fun bindClickListeners() {
        findViewById<View>(R.id.detail).setOnClickListener(GoodsDetailClickListener(this))
        findViewById<View>(R.id.txt_close).setOnClickListener(SearchMoreClickListener(this))
        findViewById<View>(R.id.im_delete).setOnClickListener(CloseClickListener(this))
        // The show event is reported here, during construction, not in show().
        EventReportor.Popup.goodsShow(goods.platformGoodsId, WindowUtils.getScreenInfo(context))
        WindowUtils.setFullScreen(context)
    }
}
