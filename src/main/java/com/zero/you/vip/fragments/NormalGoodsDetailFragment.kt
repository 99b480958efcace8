/*
 * Goods detail fragment for multi-platform goods. onCreateView inflates the layout and binds every
 * annotated view with ButterKnife, so bindGoods and the click listeners only work after it has
 * run. bindGoods copies one MultiPlatformGoods into the banner, price, commission, coupon and
 * sales views, switches the coupon and VIP sections, and shows the coupon expiry. createViews and
 * getDetailList override hooks of IGoodsDetailsFragment, returning the scroll container, tab
 * group, section headers and recommendation list. Each click is handled by a separate listener
 * class that receives this fragment.
 */
package com.zero.you.vip.fragments

import android.os.Bundle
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
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.coroutine.formatToTwoFraction
import com.zero.you.vip.coroutine.formatWithCurrency
import com.zero.you.vip.utils.CustomScrollView
import com.zero.you.vip.utils.NumberFormatUtils
import com.zero.you.vip.utils.TextStyleUtils
import com.zhouwei.mzbanner.MZBannerView

class NormalGoodsDetailFragment : IGoodsDetailsFragment() {

    @BindView(R.id.homeBanner)
    lateinit var homeBanner: MZBannerView<String?>

    @BindView(R.id.bg_head2)
    lateinit var bgHead2: LinearLayout

    @BindView(R.id.tv_guoqi_time)
    lateinit var tvGuoQiTime: TextView

    @BindView(R.id.cl_kaitong)
    lateinit var constraintKaiTong: ConstraintLayout

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.tv_activate_vip)
    lateinit var tvActivateVip: TextView

    @BindView(R.id.ll_tips_commission)
    lateinit var linearTipsCommission: LinearLayout

    @BindView(R.id.after_coupon_tv)
    lateinit var afterCouponTv: TextView

    @BindView(R.id.tv_save)
    lateinit var tvSave: TextView

    @BindView(R.id.tv_bottom_left)
    lateinit var tvBottomLeft: TextView

    @BindView(R.id.tv_bottom_right)
    lateinit var tvBottomRight: TextView

    @BindView(R.id.tv_commission)
    lateinit var tvCommission: TextView

    @BindView(R.id.tv_commission_no_coupon)
    lateinit var tvCommissionNoCoupon: TextView

    @BindView(R.id.store_sold_num)
    lateinit var storeSoldNum: TextView

    @BindView(R.id.tv_price_origin)
    lateinit var tvOriginPrice: TextView

    @BindView(R.id.iv_platform_icon)
    lateinit var ivPlatformIcon: ImageView

    @BindView(R.id.tv_text_platform_price)
    lateinit var tvTextPlatformPrice: TextView

    @BindView(R.id.rb_details)
    lateinit var rbDetails: RadioButton

    @BindView(R.id.rb_goods)
    lateinit var rbGoods: RadioButton

    @BindView(R.id.rb_recommended)
    lateinit var rbRecommended: RadioButton

    @BindView(R.id.rg_top)
    lateinit var rgTop: RadioGroup

    @BindView(R.id.tv_coupon)
    lateinit var tvCoupon: TextView

    @BindView(R.id.text_goods_details)
    lateinit var textGoodsDetails: TextView

    @BindView(R.id.text_related_recommended)
    lateinit var textRelatedRecommended: TextView

    @BindView(R.id.linear_bottom)
    lateinit var linearBottom: LinearLayout

    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.scroll_view)
    lateinit var scrollView: CustomScrollView

    @BindView(R.id.rv_detail)
    lateinit var mRvDetail: RecyclerView

    @BindView(R.id.about_recommend_list)
    lateinit var mRvRecommended: RecyclerView

    @BindView(R.id.web_detail)
    lateinit var webDetail: WebView

    @BindView(R.id.linear_bottom_left)
    lateinit var linearLayoutBottomLeft: LinearLayout

    @BindView(R.id.linear_bottom_right)
    lateinit var linearLayoutBottomRight: LinearLayout

    @BindView(R.id.rl_kaitong)
    lateinit var relativeKaiTong: RelativeLayout

    @BindView(R.id.tv_bottom_icon)
    lateinit var tvBottomIcon: TextView

    @BindView(R.id.cl_footer)
    lateinit var clFooter: ConstraintLayout

    @BindView(R.id.cl_quan)
    lateinit var constraintQuan: ConstraintLayout

    @BindView(R.id.linear_quan)
    lateinit var constraintLinearQuan: ConstraintLayout

    /**
     * Null until the first onCreateView; when it is set, a recreated view first releases the old
     * WebView and bindings before binding again.
     */
    private var unbinder: Unbinder? = null

    /**
     * 绑定商品数据到界面
     */
    override fun bindGoods(goods: MultiPlatformGoods) {
        // The banner pages and the detail image list at the end of this method both come from
        // goods.bannerImages.
        val list = goods.bannerImages
        homeBanner.setPages(list, BannerHolderCreator)
        homeBanner.start()
        titleTv.text = goods.goodsName
        tvCommission.text = goods.commission.formatToTwoFraction()
        tvCommissionNoCoupon.text = goods.commission.formatToTwoFraction()
        // Only the integer part is sized to 24: for a bcbuyPrice of 12.5, getIntegerLength gives
        // 2, so "12" is enlarged and ".5" keeps the default size.
        afterCouponTv.text = TextStyleUtils.createSizedText(goods.bcbuyPrice.toString(), 0, getIntegerLength(goods.bcbuyPrice.toString()), 24)
        storeSoldNum.text = java.lang.String.format("已售%s件", goods.salesCount)
        tvOriginPrice.text = goods.discountPrice.formatWithCurrency()
        ivPlatformIcon.setImageResource(goods.getPlatformIcon())
        tvTextPlatformPrice.text = resources.getString(goods.getPlatformTips())
        tvCoupon.text = goods.couponAmount.formatWithCurrency()
        // This is an exact comparison. Only a coupon of precisely 0.0 shows the VIP-activation
        // block and hides both coupon views; any other amount does the reverse.
        if (goods.couponAmount == 0.0) {
            relativeKaiTong.visibility = View.VISIBLE
            constraintLinearQuan.visibility = View.GONE
            constraintQuan.visibility = View.GONE
        } else {
            relativeKaiTong.visibility = View.GONE
            constraintLinearQuan.visibility = View.VISIBLE
            constraintQuan.visibility = View.VISIBLE
        }
        // The saving adds commission and coupon, e.g. 1.5 + 3.0 gives 4.5, and is placed between
        // the text_save and new_money strings.
        val save = goods.commission + goods.couponAmount
        tvSave.text = resources.getString(R.string.text_save) + NumberFormatUtils.formatDecimal(save) + resources.getString(R.string.new_money)
        tvBottomLeft.text = goods.normalPrice.formatWithCurrency()
        tvBottomRight.text = goods.bcbuyPrice.formatWithCurrency()

        // The countdown is measured against the device clock once, at bind time.
        val now : Long = System.currentTimeMillis()
        val endTimeCoupon = goods.couponEndTime

        showExpireTime(now, endTimeCoupon)
        //展示附属view
        this.updateVipViews()
        // The WebView stays hidden; the detail section is filled from the banner images through
        // setupDetailImages.
        webDetail.visibility = View.GONE
        setupDetailImages(goods.bannerImages, mRvDetail)
    }

    /**
     * Turns the coupon end time into whole days left. An endTime with 13 digits is treated as
     * milliseconds, and the difference is divided by 86,400,000 with truncation, so 1.5 days left
     * shows 1.
     */
    private fun showExpireTime(now: Long, endTime: Long) {

        // 时间戳差值
        val diff = endTime - now
        val time = diff / (24 * 60 * 60 * 1000)
        // 13位时间戳代表毫秒，否则按秒计算
        var isMillis = endTime.toString().length == 13
        var timeDay = if (isMillis) {
            time
        } else {
            (endTime - now / 1000) / (24 * 60 * 60)
        }
        // Zero or negative days, such as an expired coupon or less than one full day left, show
        // the "today" string instead of a count.
        if (timeDay <= 0) {
            tvGuoQiTime.text = resources.getString(R.string.str_guoqi_today)
        } else {
            tvGuoQiTime.text = "$timeDay${resources.getString(R.string.str_guoqi)}"
        }
    }

    /**
     * Returns the recommendation list rather than the detail-image list mRvDetail.
     */
    override fun getDetailList(): RecyclerView {
        return mRvRecommended
    }

    /**
     * 创建并返回需要操作的视图引用
     */
    override fun createViews(): GoodsDetailViews {
        // Builds a new GoodsDetailViews from views bound in onCreateView, so it is only valid
        // after binding.
        return GoodsDetailViews(
            scrollView = scrollView,
            rg = rgTop,
            rgContainer = bgHead2,
            divider1 = textGoodsDetails,
            divider2 = textRelatedRecommended,
            back = ivBack
        )
    }

    /**
     * 加载布局并初始化视图
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_promotion_details, container, false)
        // When the view is recreated, the previous WebView and binding are released before the new
        // views are bound.
        unbinder?.let {
            webDetail.destroy()
            it.unbind()
        }
        // Binding must come before setupClickListeners and before any later access to the lateinit
        // views.
        unbinder = ButterKnife.bind(this, view)
        setupClickListeners()
        ivBack.visibility = View.VISIBLE
        // Pull to refresh stays active through NormalGoodsRefreshListener; only load-more is
        // turned off.
        refreshLayout.setEnableLoadMore(false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the WebView before dropping the ButterKnife bindings.
        webDetail.destroy()
        unbinder?.unbind()
    }

    /**
     * 视图创建完成后的回调
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bgHead2 is the same header that createViews passes as rgContainer for the tab group.
        applyStatusBarPadding(bgHead2)
    }

    /**
     * 滚动容器
     */
    fun setupScrollListener(): CustomScrollView {
        // Only returns scrollView; no listener is attached here.
        return scrollView
    }

    /**
     * 商品详情头部标题视图
     */
    fun getGoodsDetailsText(): TextView {
        return textGoodsDetails
    }

    /**
     * 相关推荐头部标题视图（用于滚动位置计算）
     */
    fun getRelatedRecommendedText(): TextView {
        return textRelatedRecommended
    }

    /**
     * 设置点击事件监听器
     */
    protected fun setupClickListeners() {
        // 商品详情按钮点击事件
        rbDetails.setOnClickListener(NormalScrollTopListener(this))

        // 商品信息按钮点击事件
        rbGoods.setOnClickListener(ScrollToTopListener2(this))

        // 相关推荐按钮点击事件
        rbRecommended.setOnClickListener(ScrollToCouponListener(this))
        refreshLayout.setOnRefreshListener(NormalGoodsRefreshListener(this))
        ivBack.setOnClickListener { activity?.onBackPressed() }

        linearLayoutBottomRight.setOnClickListener(NormalGoodsBuyClickListener(this))

        constraintQuan.setOnClickListener(NormalGoodsCouponClickListener(this))

        linearLayoutBottomLeft.setOnClickListener(NormalGoodsDirectClickListener(this))

        tvActivateVip.setOnClickListener(NormalGoodsRuleClickListener(this))

        linearTipsCommission.setOnClickListener(NormalRewardRuleClickListener(this))

        tvBottomIcon.setOnClickListener(NormalHomeClickListener(this))

        linearBottom.setOnClickListener(NormalBuyClickListener(this))
    }

    /**
     * Counts the characters before the first dot, or the whole length when there is no dot: "12.5"
     * gives 2 and "100" gives 3.
     */
    protected fun getIntegerLength(text: String): Int {
        val index = text.indexOf(".")

        return if (index == -1) {
            text.length
        } else {
            index
        }
    }

    /**
     * 页面按钮展示
     */
    private fun updateVipViews() {
        val ia = UserManager.getInstance()
        // VIP-group users see only linearBottom. Everyone else gets the footer, the left bottom
        // price and the activation block, with linearBottom hidden.
        if (ia.isVipGroup()) {
            tvBottomLeft.visibility = View.GONE
            constraintKaiTong.visibility = View.GONE
            clFooter.visibility = View.GONE
            linearBottom.visibility = View.VISIBLE
        } else {
            linearBottom.visibility = View.GONE
            clFooter.visibility = View.VISIBLE
            tvBottomLeft.visibility = View.VISIBLE
            constraintKaiTong.visibility = View.VISIBLE
        }
    }

    override fun getDialogPageName(): String {
        return "NormalGoodsDetailPage"
    }
}
