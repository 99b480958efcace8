/*
 * Shows the detail page for a zero-price purchase item. onCreateView inflates the layout from
 * getLayoutId, which subclasses can override, binds every view through ButterKnife and then
 * attaches the click listeners. Each listener takes this fragment and calls back into it.
 * bindGoods, getDetailList, createViews and getDialogPageName override members of
 * IGoodsDetailsFragment. bindGoods fills the banner, prices, title, sold count and coupon block,
 * and it sets the coupon expiry only when a coupon is shown. onDestroy destroys the WebView and
 * unbinds the views.
 */
package com.zero.you.vip.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zero.you.pin.R
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.utils.ScreenUtils
import com.zero.you.vip.coroutine.formatToTwoFraction
import com.zero.you.vip.utils.CustomScrollView
import com.zero.you.vip.utils.NumberFormatUtils
import com.zero.you.vip.utils.TextStyleUtils
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.widget.popup.BottomPopup
import com.zhouwei.mzbanner.MZBannerView
import com.ralradex.base.common.util.StringUtils

open class ZeroBuyGoodsDetailFragment : IGoodsDetailsFragment() {
    /**
     * Set by ButterKnife.bind in onCreateView and unbound in onDestroy. It is null until the view
     * is created, so onDestroy reaches it through ?.
     */
    private var unbinder: Unbinder? = null

    @BindView(R.id.rl_bottom)
    protected lateinit var rlBottom: RelativeLayout

    @BindView(R.id.rg_top)
    lateinit var rgTop: RadioGroup

    @BindView(R.id.rb_details)
    lateinit var rbDetails: RadioButton

    @BindView(R.id.rb_goods)
    lateinit var rbGoods: RadioButton

    @BindView(R.id.rb_recommended)
    lateinit var rbRecommended: RadioButton

    @BindView(R.id.bg_head2)
    lateinit var bgHead2: LinearLayout

    @BindView(R.id.homeBanner)
    lateinit var homeBanner: MZBannerView<String>

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.rl_kaitong)
    lateinit var rlKaiTong: RelativeLayout

    @BindView(R.id.tv_zeroprice)
    lateinit var tvZeroPrice: TextView

    @BindView(R.id.tv_shop_name)
    lateinit var tvShopName: TextView

    @BindView(R.id.tv_bottom_left)
    lateinit var tvBottomLeft: TextView

    @BindView(R.id.tv_bottom_right)
    lateinit var tvBottomRight: TextView

    @BindView(R.id.store_sold_num)
    lateinit var storeSoldNum: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.cl_price)
    lateinit var clPrice: ConstraintLayout

    @BindView(R.id.ll_rebateAndcoupon)
    lateinit var clRebate: View

    @BindView(R.id.cl_footer)
    lateinit var clFooter: ConstraintLayout

    @BindView(R.id.rl_quan)
    lateinit var rlQuan: RelativeLayout

    @BindView(R.id.ll_guize)
    lateinit var layoutGuize: LinearLayout

    @BindView(R.id.tv_coupon)
    lateinit var tvCoupon: TextView

    @BindView(R.id.tv_couprice)
    lateinit var tvCouprice: TextView

    @BindView(R.id.tv_xiadan)
    lateinit var tvXiaDan: TextView

    @BindView(R.id.tv_origin_price)
    lateinit var tvOriginPrice: TextView

    @BindView(R.id.tv_guoqi_time)
    lateinit var tvGuoQiTime: TextView

    @BindView(R.id.scroll_view)
    lateinit var scrollView: CustomScrollView

    @BindView(R.id.text_goods_details)
    lateinit var textGoodsDetails: TextView

    @BindView(R.id.text_related_recommended)
    lateinit var textRelatedRecommended: TextView

    @BindView(R.id.cl_quan)
    lateinit var constraintQuan: ConstraintLayout

    @BindView(R.id.linear_quan)
    lateinit var constraintLinearQuan: ConstraintLayout

    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView

    @BindView(R.id.about_recommend_list)
    protected lateinit var mRvRecommended: RecyclerView

    @BindView(R.id.web_detail)
    lateinit var webDetail: WebView

    @BindView(R.id.rv_detail)
    protected lateinit var mRvDetail: RecyclerView

    @BindView(R.id.tv_guize2)
    lateinit var tvGuize: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(this.getLayoutId(), container, false)
        // Binding must come before bindClickListeners and the view accesses below. Every @BindView
        // field is lateinit, and reading one before it is bound throws
        // UninitializedPropertyAccessException.
        this.unbinder = ButterKnife.bind(this, rootView)
        this.bindClickListeners()
        this.ivBack!!.visibility = View.VISIBLE
        // Load-more is switched off, which leaves only pull-to-refresh; its listener is set in
        // bindClickListeners.
        this.refreshLayout.setEnableLoadMore(false)
        return rootView
    }

    /**
     * A subclass layout must still contain every id bound above, or ButterKnife.bind fails.
     */
    protected open fun getLayoutId(): Int {
        return R.layout.activity_new_zeroshop_details
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed here, and no bound view should be used after onDestroy.
        this.webDetail.destroy()
        this.unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.applyStatusBarPadding(this.bgHead2)
    }

    // The leading space is replaced by the platform icon
    private fun setTextWithIcon(titileView: TextView?, text: String?, iconResId: Int) {
        // Two spaces are prefixed, and the span covers only index 0 to 1, so the second space
        // stays as a gap before the text. A null text becomes the word "null".
        val spannableString = SpannableString("  " + text)
        val drawable = this.context!!.resources.getDrawable(iconResId)
        // The drawable is sized to a 16 by 16 dp square in pixels, because ImageSpan draws it at
        // these bounds.
        drawable!!.setBounds(0, 0, AppUtils.dpToPx(16f), AppUtils.dpToPx(16f))
        val imageSpan = ImageSpan(drawable)
        spannableString.setSpan(imageSpan, 0, 1, 33)
        titileView!!.text = spannableString
    }

    private fun updateKaiTongVisibility() {
        val userManager = UserManager.getInstance()
        // VIP group members get the bar hidden. Everyone else sees it with a click listener, which
        // is reattached on every call.
        if (userManager.isVipGroup()) {
            this.rlKaiTong!!.visibility = View.GONE
        } else {
            this.rlKaiTong!!.visibility = View.VISIBLE
            this.rlKaiTong!!.setOnClickListener(ZeroBuyRuleClickListener(this))
        }
    }

    // A 13-digit timestamp is in milliseconds, otherwise in seconds
    private fun updateExpireTime(mCurrentTime: Long, endTime: Long) {
        // The division truncates and needs endTime in the same unit as mCurrentTime. For example,
        // a gap of 216000000 ms gives 2.
        val daysUntilExpiry: Long = if (mCurrentTime.toString().length == 13) {
            (endTime - mCurrentTime) / 86400000
        } else {
            (endTime - mCurrentTime) / 86400
        }
        // Less than one whole day left, or an end time already passed, both show the
        // str_guoqi_today text.
        if (daysUntilExpiry <= 0) {
            this.tvGuoQiTime!!.text = this.resources.getString(R.string.str_guoqi_today)
        } else {
            this.tvGuoQiTime!!.text =
                daysUntilExpiry.toString() + this.resources.getString(R.string.str_guoqi)
        }
    }

    override fun bindGoods(goods: MultiPlatformGoods) {
        val bannerImages = goods.bannerImages
        // The same bannerImages list feeds both the banner and the detail image list at the end of
        // this method.
        this.homeBanner!!.setPages(bannerImages, BannerHolderCreator)
        this.homeBanner!!.start()

        // The range from 0 to the decimal index is passed with 24. For "12.5" the range is 0 to 2,
        // covering "12", and a value without a point covers its full length.
        val priceBuilder =
            TextStyleUtils.createSizedText(goods.bcbuyPrice.toString(), 0, this.findDecimalIndex(goods.bcbuyPrice.toString()) + 0, 24)
        this.tvZeroPrice!!.text = priceBuilder

        // Both bottom buttons show normalPrice with two fraction digits: the left one has the
        // first-order prefix in bold, and the right one has the coupon prefix in normal style.
        val priceText = goods.normalPrice.formatToTwoFraction()
        val prefixText = getString(R.string.all_money_back_first_order)
        this.tvBottomLeft!!.text = this.buildBoldPriceSpan(priceText, prefixText)

        val priceText2 = goods.normalPrice.formatToTwoFraction()
        val prefixText2 = this.getString(R.string.text_buy_with_coupon_zero)
        this.tvBottomRight!!.text = this.buildNormalPriceSpan(priceText2, prefixText2)

        this.showSoldCount(goods)

        this.showTitleAndPlatform(goods)

        this.tvCouprice!!.text =
            "¥" + NumberFormatUtils.formatDecimal(goods.couponAmount)
        this.updateKaiTongVisibility()
        // updateCouponVisibility also switches the coupon layouts, and the expiry text is written
        // only when it returns true.
        if (this.updateCouponVisibility(goods)) {
            this.updateExpireTime(System.currentTimeMillis(), goods.couponEndTime)
        }

        val images = goods.bannerImages
        this.setupDetailImages(images, this.mRvDetail)
    }

    private fun showTitleAndPlatform(goods: MultiPlatformGoods?) {
        this.setTextWithIcon(this.titleTv, goods!!.goodsName, goods!!.getPlatformIcon())
        // The order label is the platform's Chinese name followed by "下单", with the same platform
        // icon.
        this.setTextWithIcon(this.tvXiaDan, this.goods.getPlatformChineseName() + "下单", goods!!.getPlatformIcon())
        // Joins the platform tips string, a yen sign and the formatted discountPrice.
        this.tvOriginPrice!!.text = this.resources.getString(goods!!.getPlatformTips()).toString() +
            "¥" +
            NumberFormatUtils.formatDecimal(goods!!.discountPrice)
    }

    private fun showSoldCount(goods: MultiPlatformGoods?) {
        // salesCount goes in through %s, so any value, including null, becomes text.
        val soldCount = String.format("已售%s件", goods!!.salesCount)
        this.storeSoldNum!!.text = soldCount
    }

    // Returns true when the goods has a coupon to show
    protected open fun updateCouponVisibility(detail: MultiPlatformGoods): Boolean {
        // An empty formatDecimal result, or exactly "0", counts as no coupon. Both cases show
        // rlQuan, hide the two coupon layouts and return false.
        return if (StringUtils.isEmpty(NumberFormatUtils.formatDecimal(detail.couponAmount))) {
            this.rlQuan!!.visibility = View.VISIBLE
            this.constraintLinearQuan!!.visibility = View.GONE
            this.constraintQuan!!.visibility = View.GONE
            false
        } else if ("0" == NumberFormatUtils.formatDecimal(detail.couponAmount)) {
            this.rlQuan!!.visibility = View.VISIBLE
            this.constraintLinearQuan!!.visibility = View.GONE
            this.constraintQuan!!.visibility = View.GONE
            false
        } else {
            // Any other formatted amount hides rlQuan, shows both coupon layouts and returns true,
            // so bindGoods goes on to fill the expiry text.
            this.rlQuan!!.visibility = View.GONE
            this.constraintLinearQuan!!.visibility = View.VISIBLE
            this.constraintQuan!!.visibility = View.VISIBLE
            true
        }
    }

    /**
     * The prefix text comes first, then the yen sign and the price, with bold over the whole
     * string. For example, "19.90" gives the prefix followed by "¥19.90", all in bold.
     */
    protected fun buildBoldPriceSpan(detail: String, text: String): SpannableString {
        val priceText = "¥$detail"
        val spannable = SpannableString(text + priceText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(boldSpan, 0, spannable.length, 17)
        return spannable
    }

    // Index of the decimal point, or the length when there is none
    protected fun findDecimalIndex(text: String): Int {
        return if (text.indexOf(".") == -1) text.length else text.indexOf(".")
    }

    /**
     * Same layout as buildBoldPriceSpan, but with a normal-style span over the whole string.
     */
    protected fun buildNormalPriceSpan(detail: String, text: String): SpannableString {
        val priceText = "¥$detail"
        val spannable = SpannableString(text + priceText)
        val normalSpan = StyleSpan(Typeface.NORMAL)
        spannable.setSpan(normalSpan, 0, spannable.length, 17)
        return spannable
    }

    /**
     * Must run after ButterKnife.bind, as onCreateView does, because each lateinit view is read
     * here.
     */
    protected fun bindClickListeners() {
        this.rbDetails.setOnClickListener(ScrollToTopListener(this))
        this.rbGoods.setOnClickListener(ZeroBuyScrollTopListener(this))
        this.rbRecommended.setOnClickListener(ZeroBuyScrollToGoodsListener(this))
        this.refreshLayout.setOnRefreshListener(ZeroBuyRefreshListener(this))
        this.ivBack!!.setOnClickListener(ZeroBuyCloseClickListener(this))
        this.rlBottom.setOnClickListener(ZeroBuyBuyClickListener(this))
        this.layoutGuize!!.setOnClickListener(ZeroBuyRetryClickListener(this))
        this.constraintQuan!!.setOnClickListener(ZeroBuyCouponClickListener(this))
        this.tvGuize!!.setOnClickListener(ReturnRuleClickListener2(this))
    }

    open fun showFaqPopup() {
        // The sheet is half the screen height, and ZeroRuleViewInitializer2 is registered with
        // this fragment as the listener for when the popup is created.
        val popupBuilder = BottomPopup.builder(this.activity)
        popupBuilder!!.setContentLayout(this.activity, R.layout
            .popup_zero_activity_faq)
        popupBuilder!!.setHeight(ScreenUtils.getScreenHeight(this.activity) / 2)
        popupBuilder!!.setCreatedListener(ZeroRuleViewInitializer2(this))
        val popup = popupBuilder!!.build()
        popup!!.show()
    }

    /**
     * Returns the recommended list, not mRvDetail, to the base class.
     */
    override fun getDetailList(): RecyclerView {
        return this.mRvRecommended
    }

    /**
     * Passes the scroll view, tab group, header, both section labels and back button to the base
     * class, so all must already be bound.
     */
    override fun createViews(): IGoodsDetailsFragment.GoodsDetailViews {
        return IGoodsDetailsFragment.GoodsDetailViews(this.scrollView, this.rgTop, this.bgHead2, this
            .textGoodsDetails, this.textRelatedRecommended, this.ivBack)
    }

    /**
     * Fixed name returned as this page's dialog page name.
     */
    override fun getDialogPageName(): String {
        return "ZeroBuyGoodsDetailPage"
    }
}
