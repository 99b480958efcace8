/*
 * Shows one discounted goods item. onCreateView inflates the layout, binds the annotated views
 * with ButterKnife and attaches the click listeners, and bindGoods can only fill those views after
 * that. bindGoods sets the text, price and banner, picks the bottom button from activityStatus,
 * colours the commission and coupon amounts red, and loads the detail images. notifyGoodsChanged
 * uses the same status either to start a purchase or to show a toast with the time from
 * formatActivityTime.
 */
package com.zero.you.vip.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ralradex.analytics.event.AppEvents
import com.ralradex.base.common.util.TimeUtils as DateTimeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zero.you.pin.R
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.coroutine.formatToTwoFraction
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.utils.CustomScrollView
import com.zero.you.vip.utils.NumberFormatUtils
import com.zero.you.vip.utils.TextStyleUtils
import com.zero.you.vip.utils.TimeUtils
import com.zhouwei.mzbanner.MZBannerView

class DiscountGoodsDetailFragment : IGoodsDetailsFragment() {

    override fun getDialogPageName(): String {
        return "DiscountGoodsDetailPage"
    }

    /**
     * ButterKnife.bind assigns all the views below in onCreateView, and reading any of them before
     * that throws because they are lateinit.
     */
    @BindView(R.id.title_tv) lateinit var titleTv: TextView
    @BindView(R.id.store_sold_num) lateinit var storeSoldNum: TextView
    @BindView(R.id.homeBanner) lateinit var homeBanner: MZBannerView<String>
    @BindView(R.id.tv_shop_name) lateinit var tvShopName: TextView
    @BindView(R.id.tv_zeroprice) lateinit var tvZeroPrice: TextView
    @BindView(R.id.rv_detail) protected lateinit var mRvDetail: RecyclerView
    @BindView(R.id.about_recommend_list) protected lateinit var mRvRecommended: RecyclerView
    @BindView(R.id.rb_details) lateinit var rbDetails: RadioButton
    @BindView(R.id.rb_goods) lateinit var rbGoods: RadioButton
    @BindView(R.id.rb_recommended) lateinit var rbRecommended: RadioButton
    @BindView(R.id.refresh_layout) lateinit var refreshLayout: SmartRefreshLayout
    @BindView(R.id.text_goods_details) lateinit var textGoodsDetails: TextView
    @BindView(R.id.text_related_recommended) lateinit var textRelatedRecommended: TextView
    @BindView(R.id.iv_back) lateinit var ivBack: ImageView
    @BindView(R.id.tv_coupon) lateinit var tvCoupon: TextView
    @BindView(R.id.tv_couprice) lateinit var tvCouprice: TextView
    @BindView(R.id.cl_price) lateinit var clPrice: ConstraintLayout
    @BindView(R.id.tv_bottom_left) lateinit var tvBottomLeft: TextView
    @BindView(R.id.tv_bottom_right) lateinit var tvBottomRight: TextView
    @BindView(R.id.web_detail) lateinit var webDetail: WebView
    @BindView(R.id.rl_bottom) protected lateinit var rlBottom: RelativeLayout
    @BindView(R.id.ll_rebateAndcoupon) lateinit var clRebate: View
    @BindView(R.id.scroll_view) lateinit var scrollView: CustomScrollView
    @BindView(R.id.rg_top) lateinit var rgTop: RadioGroup
    @BindView(R.id.bg_head2) lateinit var bgHead2: LinearLayout
    @BindView(R.id.cl_footer) lateinit var clFooter: ConstraintLayout

    /**
     * Cleared in resetState whenever the view is destroyed.
     */
    private var viewCache: java.util.HashMap<*, *>? = null
    /**
     * Binding handle taken in onCreateView and released in onDestroy.
     */
    private var unbinder: Unbinder? = null

    /**
     * Turns a start time in epoch milliseconds into a label relative to today's midnight. For
     * example, a start 30 hours after midnight is past the 24 h limit but within 48 h, so it reads
     * as tomorrow plus HH:mm.
     */
    private fun formatActivityTime(activityStartTime: Long): String {
        val todayStart = DateTimeUtils.getTodayStartMillis()
        val timeDiff = activityStartTime - todayStart

        return when {
            // Both bounds are inclusive, so a start exactly 24 hours after midnight still counts
            // as today. A start before midnight has a negative difference and falls through to the
            // full date.
            timeDiff >= 0 && timeDiff <= 24 * 60 * 60 * 1000 -> { // 当天
                "今天${TimeUtils.formatTimestamp(activityStartTime.toString(), "HH:mm")}"
            }
            timeDiff >= 0 && timeDiff <= 2 * 24 * 60 * 60 * 1000 -> { // 明天
                "明天${TimeUtils.formatTimestamp(activityStartTime.toString(), "HH:mm")}"
            }
            else -> { // 具体时间
                TimeUtils.formatTimestamp(activityStartTime.toString(), "yyyy-MM-dd HH:mm")
            }
        }
    }

    override fun bindGoods(goods: MultiPlatformGoods) {
        clFooter.visibility = View.VISIBLE
        tvShopName.text = goods.shopTitle
        titleTv.text = goods.goodsName
        storeSoldNum.text = String.format("已售%s件", goods.salesCount)
        // The price string begins with the ¥ sign and a space, so the range 0 to 1 passed below
        // covers only the currency sign.
        val priceStr = "¥ " + goods.bcbuyPrice
        // 富文本
        tvZeroPrice.text = TextStyleUtils.createSizedText(priceStr, 0, 1, 14)

        // Banner pages come from the goods' image list, and GoodsDetailsHolderCreator renders
        // them.
        homeBanner.setPages(goods.bannerImages, GoodsDetailsHolderCreator)
        homeBanner.start()

       clPrice.setBackgroundResource(R.mipmap.cuxiaotiao_mszhekou)
        // 设置按钮状态
        when (goods.activityStatus) {
            0 -> { // 待开始
                rlBottom.isClickable = true
                tvBottomLeft.text = formatActivityTime(goods.activityStartTime) + "开抢哦"
            }
            1 -> { // 疯抢中
                rlBottom.isClickable = true
                tvBottomLeft.setText(R.string.str_buy_immediately)
            }
            2 -> {
                rlBottom.isClickable = false
                tvBottomLeft.setText(R.string.str_failed_zhekou)
            }
        }
        tvBottomRight.visibility = View.GONE

        tvCoupon.text = getString(R.string.format_estimated_commission, goods.commission.formatToTwoFraction())
        // 设置预估佣金颜色为红色
        val couponSpannable = SpannableString(tvCoupon.text.toString())
        // The red colour runs from the first ¥ in the commission text to its end, so only the
        // amount is highlighted.
        val couponStartIndex = tvCoupon.text.toString().indexOf("¥")
        TextStyleUtils.applyTextColor(couponSpannable, couponStartIndex, tvCoupon.text.toString().length, Color.RED)
        tvCoupon.text = couponSpannable
        // 设置左侧图标
        val couCouDrawable = resources.getDrawable(R.mipmap.black_back)
        couCouDrawable.setBounds(0, 0, couCouDrawable.minimumWidth, couCouDrawable.minimumHeight)
        tvCoupon.setCompoundDrawables(couCouDrawable, null, null, null)
        tvCoupon.compoundDrawablePadding = AppUtils.dpToPx(5f)
        // 判断优惠券的值
        if (0.0 == goods.couponAmount) {
            // An amount of exactly 0.0 means there is no coupon, so its line is removed from the
            // layout.
            tvCouprice.visibility = View.GONE
        } else {
            tvCouprice.visibility = View.VISIBLE
            val couponDrawable = resources.getDrawable(R.mipmap.icon_quan)
            couponDrawable.setBounds(0, 0, couponDrawable.minimumWidth, couponDrawable.minimumHeight)
            tvCouprice.setCompoundDrawables(couponDrawable, null, null, null)
            tvCouprice.compoundDrawablePadding = AppUtils.dpToPx(5f)
            tvCouprice.text =
                getString(R.string.format_coupon_commission, NumberFormatUtils.formatDecimal(goods.couponAmount))
            // 设置优惠券颜色为红色
            val couponValueSpannable = SpannableString(tvCouprice.text.toString())
            // This uses the same colouring as the commission line, from the first ¥ to the end of
            // the text.
            val couponValueStartIndex = tvCouprice.text.toString().indexOf("¥")
            TextStyleUtils.applyTextColor(couponValueSpannable, couponValueStartIndex, tvCouprice.text.toString().length, Color.RED)
            tvCouprice.text = couponValueSpannable
        }

        // The rebate block is hidden only when neither line is visible, and nothing here makes it
        // visible again.
        if (tvCoupon.visibility != View.VISIBLE && tvCouprice.visibility != View.VISIBLE) {
            clRebate.visibility = View.GONE
        }

        // The detail list reuses the banner images.
        setupDetailImages(goods.bannerImages , mRvDetail)
    }

    /**
     * The base class receives the recommended list, not the detail list, through this method.
     */
    override fun getDetailList(): RecyclerView {
        return mRvRecommended
    }

    /**
     * Hands the scroll view, tab group, header and section views to the base class as one
     * GoodsDetailViews.
     */
    override fun createViews(): GoodsDetailViews {
        return GoodsDetailViews(scrollView, rgTop, bgHead2, textGoodsDetails, textRelatedRecommended, ivBack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val rootView = inflater.inflate(R.layout.activity_zeroshop_details, container, false)

        // Binding must come first because setClickListeners and the lines after it use the
        // lateinit views it assigns.
        unbinder = ButterKnife.bind(this, rootView)
        setClickListeners()
        ivBack.setVisibility(View.VISIBLE)
        // Pull-to-refresh stays on, but loading more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false)
        return rootView

    }


    override fun onDestroy() {
        super.onDestroy()
        webDetail.destroy()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarPadding(bgHead2)
    }


    override fun notifyGoodsChanged() {
        // Any status other than 0, including 2, records an event and opens the purchase, and
        // activity!! throws if the fragment is not attached.
        if (goods.activityStatus != 0) {

            AppEvents.StubEvents.ignore(
                goods.platformGoodsId, goods.getPlatformSortName()
            )
            jumpToBuy(activity!!, goods)
        } else {
            // For status 0 the toast reuses formatActivityTime, so it shows today, tomorrow or the
            // full date.
            showToast("活动还没开始," + formatActivityTime(goods.activityStartTime) + "记得回来抢购哦.")
        }
    }

    fun setupScrollListener(): CustomScrollView {
        return scrollView
    }

    fun getGoodsDetailsText(): TextView {
        return textGoodsDetails
    }

    fun getRelatedRecommendedText(): TextView {
        return textRelatedRecommended
    }

    /**
     * Each listener receives this fragment, so this must run only after ButterKnife has bound the
     * views.
     */
    protected fun setClickListeners() {
        rbDetails.setOnClickListener(DiscountScrollToSectionClickListener(this))
        rbGoods.setOnClickListener(DiscountScrollToTopClickListener(this))
        rbRecommended.setOnClickListener(DiscountScrollToTabClickListener(this))
        refreshLayout.setOnRefreshListener(DiscountRefreshListener(this))
        ivBack.setOnClickListener(DiscountGoodsBackClickListener(this))
        rlBottom.setOnClickListener(DiscountGoodsBuyClickListener(this))


    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetState()
    }

    override fun resetState() {
        viewCache?.clear()
    }
}
