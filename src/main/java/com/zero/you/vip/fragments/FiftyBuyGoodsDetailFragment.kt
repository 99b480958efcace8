/*
 * Adapts the zero-buy goods detail screen for FiftyBuy by swapping the layout and the dialog page
 * name. ButterKnife binds the extra rl_kaitong area after the parent has built the view. Binding
 * goods rewrites both bottom labels and opens a first red-packet dialog. Coupon visibility
 * switches between the coupon blocks and the rl_kaitong area, and the Boolean it returns says
 * whether coupon blocks are shown.
 */
package com.zero.you.vip.fragments

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.zero.you.pin.R
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.widget.dialog.FirstCpsRedPacketDialog
import com.zero.you.vip.widget.popup.BottomPopup

/**
 * FiftyBuy 商品详情页 Fragment。
 * <p>
 * 继承 {@link ZeroBuyGoodsDetailFragment}，红包弹窗传入的页面名称为 "商品详情页"。
 */
class FiftyBuyGoodsDetailFragment : ZeroBuyGoodsDetailFragment() {

    override fun getDialogPageName() = "FiftyBuyGoodsDetailPage"

    override fun getLayoutId() = R.layout.activity_fiftyshop_details

    @BindView(R.id.rl_kaitong)
    lateinit var relativeKaiTong: RelativeLayout

    /** 传给红包弹窗的页面名称。 */
    private val popupTitle = "商品详情页"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // relativeKaiTong is a lateinit field filled only by this bind, so updateCouponVisibility
        // throws if it runs before this point.
        ButterKnife.bind(this, view)
    }

    override fun showFaqPopup() {
        val builder = BottomPopup.builder(activity).apply {
            setContentLayout(activity, R.layout.popup_zero_activity_faq)
            setCreatedListener(FiftyBuyRecyclerInitializer(this@FiftyBuyGoodsDetailFragment))
        }
        builder.build().show()
    }

    override fun bindGoods(goods: MultiPlatformGoods) {
        super.bindGoods(goods)
        tvBottomRight.text = resources.getString(R.string.str_get_fifty_bottom)
        // The left label is a bold price span built from bcbuyPrice as text plus the coupon-buy
        // string; for example, a price of 9.9 becomes "9.9".
        tvBottomLeft.text = buildBoldPriceSpan(
            goods.bcbuyPrice.toString(),
            getString(R.string.text_buy_with_coupon_zero)
        )

        // context!! throws if the fragment is detached, and each call to bindGoods opens a new
        // dialog.
        FirstCpsRedPacketDialog(context!!, popupTitle).show()
    }

    /**
     * 根据商品券额显示/隐藏优惠卷区域和开通区域。
     *
     * @param detail 商品详情
     * @return true 表示有优惠卷可显示
     */
    override fun updateCouponVisibility(detail: MultiPlatformGoods): Boolean {
        // The check uses exact equality, so only an amount of exactly 0.0 counts as no coupon; an
        // amount of 0.01 still shows the coupon blocks.
        if (0.0 == detail.couponAmount) {
            // 无优惠券时，隐藏卡券内嵌块，显示开通区域
            relativeKaiTong.visibility = View.VISIBLE
            constraintLinearQuan.visibility = View.GONE
            constraintQuan.visibility = View.GONE
            return false
        }
        // 有优惠券时，隐藏开通区域，显示卡券内嵌块
        relativeKaiTong.visibility = View.GONE
        constraintLinearQuan.visibility = View.VISIBLE
        constraintQuan.visibility = View.VISIBLE
        return true
    }

}
