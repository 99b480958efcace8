/*
 * Shows a flash-sale goods detail page and runs the flash-sale purchase flow for it. ButterKnife
 * binds the views in onCreateView, and bindGoods then fills in the banner, prices, coupon text and
 * the bottom button's label and clickability from activityStatus and activityInventoryId. doSpike
 * launches one coroutine at a time, tracked in spikeJob, and gives up early once couponClickUrl is
 * known. requestSpike sends the purchase request, and querySpikeResult records the outcome in
 * couponClickUrl and the bottom button. A successful result opens showCouponDialog; code 14007
 * schedules another query one second later.
 */
package com.zero.you.vip.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

import com.ralradex.base.common.util.TimeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zero.you.pin.R
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.coroutine.formatToTwoFraction
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.net.await.Resp
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.QuerySeckillRespBean
import com.zero.you.vip.net.bean.SpikeReqBean
import com.zero.you.vip.net.bean.SpikeRespBean
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.utils.CustomScrollView
import com.zero.you.vip.utils.TimeUtils as DateFormatUtils
import com.zero.you.vip.utils.NumberFormatUtils
import com.zero.you.vip.utils.TextStyleUtils
import com.zhouwei.mzbanner.MZBannerView

import com.zero.you.vip.widget.CustomDialog

import kotlinx.coroutines.Job

/**
 * Gives the shared goods-detail base class the views it needs through createViews and
 * getDetailList; the seckill-specific part is the bottom button and the purchase and result-query
 * flow.
 */
class SeckillGoodsDetailFragment : IGoodsDetailsFragment() {

    private var unbinder: Unbinder? = null

    /**
     * The running purchase coroutine; doSpike checks isActive so that repeated taps do not start a
     * second request while one is in flight.
     */
    private var spikeJob: Job? = null

    /**
     * Cleared by resetState, which onDestroyView calls.
     */
    private var cacheMap: HashMap<*, *>? = null

    /**
     * Incremented before every result query and sent to the server as a string; nothing in this
     * class resets it.
     */
    private var queryCount: Int = 0

    /**
     * Set from a successful result query; once it is non-null, doSpike opens the coupon dialog
     * instead of sending another purchase request.
     */
    private var couponClickUrl: String? = null

    var shareUrl: String? = null

    /**
     * The base class gets the recommended list as its detail list, not mRvDetail.
     */
    override fun getDetailList(): RecyclerView = mRvRecommended

    @BindView(R.id.rb_details)
    lateinit var rbDetails: RadioButton

    @BindView(R.id.rb_goods)
    lateinit var rbGoods: RadioButton

    @BindView(R.id.rb_recommended)
    lateinit var rbRecommended: RadioButton

    @BindView(R.id.text_goods_details)
    lateinit var textGoodsDetails: TextView

    @BindView(R.id.text_related_recommended)
    lateinit var textRelatedRecommended: TextView

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.bg_head2)
    lateinit var bgHead2: LinearLayout

    @BindView(R.id.rg_top)
    lateinit var rgTop: RadioGroup

    @BindView(R.id.scroll_view)
    lateinit var scrollView: CustomScrollView

    @BindView(R.id.homeBanner)
    lateinit var homeBanner: MZBannerView<String>

    @BindView(R.id.cl_footer)
    lateinit var clFooter: ConstraintLayout

    @BindView(R.id.tv_shop_name)
    lateinit var tvShopName: TextView

    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView

    @BindView(R.id.cl_price)
    lateinit var clPrice: ConstraintLayout

    @BindView(R.id.tv_zeroprice)
    lateinit var tvZeroPrice: TextView

    @BindView(R.id.tv_couprice)
    lateinit var tvCouprice: TextView

    @BindView(R.id.store_sold_num)
    lateinit var storeSoldNum: TextView

    @BindView(R.id.rl_bottom)
    lateinit var rlBottom: RelativeLayout

    @BindView(R.id.tv_bottom_left)
    lateinit var tvBottomLeft: TextView

    @BindView(R.id.tv_bottom_right)
    lateinit var tvBottomRight: TextView

    @BindView(R.id.rv_detail)
    protected lateinit var mRvDetail: RecyclerView

    @BindView(R.id.about_recommend_list)
    protected lateinit var mRvRecommended: RecyclerView

    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView

    @BindView(R.id.tv_coupon)
    lateinit var tvCoupon: TextView

    @BindView(R.id.ll_rebateAndcoupon)
    lateinit var clRebate: View

    /**
     * Reads lateinit fields, so it only works after ButterKnife.bind in onCreateView; any earlier
     * call throws an uninitialized-property error.
     */
    override fun createViews(): GoodsDetailViews {
        return GoodsDetailViews(
            scrollView,
            rgTop,
            bgHead2,
            textGoodsDetails,
            textRelatedRecommended,
            ivBack
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view: View = inflater.inflate(
            R.layout.activity_zeroshop_details, container, false
        )
        // Must run before setupClickListeners and before ivBack or refreshLayout are touched,
        // because those lateinit fields are only assigned by this bind.
        unbinder = ButterKnife.bind(this, view)
        setupClickListeners()

        ivBack.setVisibility(View.VISIBLE)
        // Only pull-to-refresh stays active; no load-more paging.
        refreshLayout.setEnableLoadMore(false)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because unbinder is only set once onCreateView has run.
        unbinder?.unbind()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds status-bar padding to the header after the view exists.
        applyStatusBarPadding(bgHead2)
    }

    /**
     * If an inventory id exists, the user already holds a slot, so the coupon dialog opens with
     * the goods' share URL. Otherwise status 0 shows a "not started yet" toast with the start
     * time, status 1 starts the purchase, and any other status does nothing.
     */
    override fun notifyGoodsChanged() {
        when {
            !goods.activityInventoryId.isNullOrEmpty() -> {
                rlBottom.isClickable = true
                showCouponDialog(goods.couponShareUrl)
            }

            else -> when (goods.activityStatus) {
                0 -> showToast("活动还没开始," + formatActivityTime(goods.activityStartTime) + "记得回来抢购哦.")

                1 -> doSpike()
            }
        }
    }

    /**
     * Only VISIBLE and GONE are set here, so every view that is hidden on a code path is hidden
     * explicitly on that path.
     */
    override fun bindGoods(goods: MultiPlatformGoods) {
        clFooter.visibility = View.VISIBLE
        tvShopName.text = goods.shopTitle
        titleTv.text = goods.goodsName
        storeSoldNum.text = String.format("已售%s件", goods.salesCount)
        tvZeroPrice.text = TextStyleUtils.createSizedText(
            "¥ " + goods.bcbuyPrice,
            0, 1, 14
        )

        homeBanner.setPages(goods.bannerImages, GoodsDetailsHolderFactory)
        homeBanner.start()

        // 设置支付按钮状态

        clPrice.setBackgroundResource(R.mipmap.cuxiaotiao_ms)
        // Status 0 keeps the button clickable and labels it with the start time. Status 1 is
        // clickable and says either "buy now" or "grabbed" depending on whether an inventory id
        // exists. Status 2 is clickable only when an inventory id exists. Any other value leaves
        // the button as the layout defined it.
        when (goods.activityStatus) {
            0 -> {
                rlBottom.setClickable(true)
                tvBottomLeft.text =
                    formatActivityTime(goods.activityStartTime) + "开抢哦"
            }

            1 -> {
                rlBottom.isClickable = true
                if (goods.activityInventoryId.isNullOrEmpty()) {
                    tvBottomLeft.setText(R.string.str_buy_immediately)
                } else {
                    tvBottomLeft.setText(R.string.str_success_qiangdao)
                }
            }

            2 -> if (goods.activityInventoryId.isNullOrEmpty()) {
                rlBottom.setClickable(false)
                tvBottomLeft.setText(R.string.str_failed_qiangdao)
            } else {
                rlBottom.setClickable(true)
                tvBottomLeft.setText(R.string.str_success_qiangdao)
            }
        }

        tvBottomRight.setVisibility(View.GONE)

        // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would not show.
        var drawable: Drawable? = getResources().getDrawable(R.mipmap.black_back)
        drawable!!.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        tvCoupon.setCompoundDrawables(drawable, null, null, null)
        tvCoupon.setCompoundDrawablePadding(AppUtils.dpToPx(5f))
        // Difference between list price and flash price; for example 99.0 - 9.9 gives 89.1, which
        // is then formatted by formatDecimal.
        val couponPrice: Double = goods.normalPrice - goods.bcbuyPrice
        val discount: String =
            getString(R.string.couponPrice, goods.normalPrice.formatToTwoFraction(),
                NumberFormatUtils.formatDecimal(couponPrice))
        // Passes the length of the formatted list price so that the first red span covers the
        // first ¥ plus exactly that many characters.
        tvCoupon.setText(
            highlightPrice(
                discount,
                goods.normalPrice.formatToTwoFraction().length
            )
        )
        // The coupon line is shown only for a positive coupon amount; zero or negative hides it.
        if (goods.couponAmount > 0) {
            tvCouprice.setVisibility(View.VISIBLE)
            drawable = getResources().getDrawable(R.mipmap.icon_quan)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            tvCouprice.setCompoundDrawables(drawable, null, null, null)
            tvCouprice.setCompoundDrawablePadding(AppUtils.dpToPx(5f))
            tvCouprice.setText(
                getString(
                    R.string.format_coupon_commission,
                    NumberFormatUtils.formatDecimal(goods.couponAmount)
                )
            )
            val couponSp: SpannableString =
                SpannableString(tvCouprice.getText().toString())
            // Colors from the first ¥ to the end of the text, so the amount after the currency
            // sign turns red.
            val start: Int = tvCouprice.getText().toString().indexOf("¥")
            TextStyleUtils.applyTextColor(
                couponSp,
                start,
                tvCouprice.getText().toString().length,
                Color.RED
            )
            tvCouprice.setText(couponSp)
        } else {
            tvCouprice.setVisibility(View.GONE)
        }
        // The rebate container is hidden only when both coupon lines are hidden; tvCoupon's
        // visibility comes from the layout, since this method never changes it.
        if (tvCoupon.getVisibility() != View.VISIBLE) {
            if (tvCouprice.getVisibility() != View.VISIBLE) {
                clRebate.setVisibility(View.GONE)
            }
        }
        // The detail list reuses the banner images.
        setupDetailImages(goods.bannerImages, mRvDetail)
    }

    /**
     * Every listener receives this fragment, so they can call back into its scroll, refresh and
     * purchase logic.
     */
    protected fun setupClickListeners() {
        rbDetails.setOnClickListener(SeckillScrollToSectionClickListener(this))

        rbGoods.setOnClickListener(SeckillScrollToTopClickListener(this))

        rbRecommended.setOnClickListener(SeckillScrollToLastSectionClickListener(this))

        refreshLayout.setOnRefreshListener(SeckillRefreshListener(this))
        ivBack.setOnClickListener(SeckillBackClickListener(this))

        rlBottom.setOnClickListener(SeckillBuyClickListener(this))
    }

    /**
     * eg:
     * 今天08:30
     * 明天08:30
     * yyyy-MM-dd HH:mm
     */
    private fun formatActivityTime(time: Long): String {
        // diff is milliseconds since the start of today. 0..86400000 (24 h) gives "今天" and up to
        // 172800000 (48 h) gives "明天"; the first range is checked first. For example, diff =
        // 108000000 (30 h) gives "明天" plus HH:mm. A negative diff or one past 48 h falls through
        // to the full date.
        val todayTime: Long = TimeUtils.getTodayStartMillis()
        val diff: Long = time - todayTime
        return when {
            diff in 0L..86400000L -> "今天" + DateFormatUtils.formatTimestamp(
                time.toString(), "HH:mm"
            )
            diff in 0L..172800000L -> "明天" + DateFormatUtils.formatTimestamp(
                time.toString(),
                "HH:mm"
            )
            else -> DateFormatUtils.formatTimestamp(time.toString(), "yyyy-MM-dd HH:mm")
        }
    }



    /**
     * The dialog cannot be cancelled by back or an outside tap, so the close icon is the way out.
     * The rule link opens a web page, and the pay button shares couponShareUrl and receives the
     * dialog.
     */
    fun showCouponDialog(couponShareUrl: String) {
        val holderView: View? =
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_spike, null, false)
        val dialog: CustomDialog = object : CustomDialog(requireContext()) {}
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(holderView)
        val tvDesc: TextView = holderView!!.findViewById<TextView>(R.id.tv_desc)
        // The description is colored red from the first "限" up to the first comma.
        val sp: SpannableString = SpannableString(tvDesc.getText().toString())
        TextStyleUtils.applyTextColor(
            sp,
            tvDesc.getText().toString().indexOf("限"),
            tvDesc.getText().toString().indexOf(","),
            Color.RED
        )
        tvDesc.setText(sp)
        holderView.findViewById<View?>(R.id.im_close)
            .setOnClickListener(PopupDismissClickListener(dialog))

        holderView.findViewById<View?>(R.id.tv_rule).setOnClickListener(OpenWebPageClickListener(this))

        holderView.findViewById<View?>(R.id.tv_pay)
            .setOnClickListener(ShareClickListener(this, couponShareUrl, dialog))
        dialog.show()
    }



    /**
     * 秒杀功能
     */
    private fun doSpike() {

        // A successful earlier query makes a new purchase request unnecessary; the stored URL is
        // shown again.
        couponClickUrl?.let {
            showCouponDialog(it)
            return
        }

        spikeJob?.let {
            if (it.isActive) {
                showToast("正在抢购中...")
                return
            }
        }

        // launchSafe runs on mainscope, and any thrown error is routed to SeckillNetErrorHandler
        // rather than crashing.
        spikeJob = mainscope.launchSafe { checkAndSeckill() }
            .attachThrowableCallback(
                SeckillNetErrorHandler(
                    this
                )
            )

    }

    /**
     * The loading indicator wraps the network wait. Code 0 is success, 14007 retries after 1000 ms
     * through SeckillLaunchRunnable with the same secKillId, and any other code marks the purchase
     * as failed and disables the button.
     */
    suspend fun querySpikeResult(secKillId: String?) {
        queryCount++
        showLoading()
        val call = api.querySeckillResult(
            goods.activityId,
            secKillId, queryCount.toString()
        )
        val result: Resp<QuerySeckillRespBean> =
            awaitResponse(call)
        dismissLoading()
        when (result.code) {
            0 -> {
                val inventoryInfo: QuerySeckillRespBean.InventoryInfo? = result.data?.inventoryInfo
                couponClickUrl = inventoryInfo?.couponClickUrl
                // A success code without a coupon URL only shows a toast; the button label and
                // clickability stay as they were.
                if (couponClickUrl == null) {
                    showToast("服务器异常，请重试")
                    return
                }
                tvBottomLeft.setText(R.string.str_success_qiangdao)
                rlBottom.isClickable = true
                // The non-null assertion holds because the null case returned just above.
                showCouponDialog(couponClickUrl!!)
            }

            // 1 秒后再次查询结果
            14007 -> Handler().postDelayed(SeckillLaunchRunnable(
                this, secKillId
            ), 1000)

            else -> {
                tvBottomLeft.setText(R.string.str_failed_qiangdao)
                rlBottom.isClickable = false
            }
        }
    }

    /**
     * Sends only the activity id and returns the raw response; the caller decides what each code
     * means.
     */
    suspend fun requestSpike(): Resp<SpikeRespBean> {
        val req: SpikeReqBean = SpikeReqBean()
        req.activityId = goods.activityId
        val call = api.seckill(req)
        return awaitResponse(call)
    }

    override fun getDialogPageName(): String {
        return "SeckillGoodsDetailPage"
    }


    /**
     * Adds two red spans. One starts at the first ¥ and covers pointSize + 1 characters. The other
     * runs from the last ¥ to the end. With "¥99.00" first and pointSize 5, the first span covers
     * exactly "¥99.00". If only one ¥ is present, both spans start at the same index.
     */
    private fun highlightPrice(input: String, pointSize: Int): SpannableString {
        // 创建 SpannableString
        val spannableString: SpannableString = SpannableString(input)

        // 高亮第一个 ¥ 起的部分
        val firstYuanIndex: Int = input.indexOf("¥")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#ff0000")), // 设置为红色
            firstYuanIndex,
            firstYuanIndex + pointSize + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // 高亮最后一个 ¥ 起到末尾的部分
        val lastYuanIndex: Int = input.lastIndexOf("¥")
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#ff0000")
            ), // 设置为红色
            lastYuanIndex,
            input.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    /**
     * Only the cached map is cleared; couponClickUrl, spikeJob and queryCount keep their values.
     */
    override fun resetState() {
        cacheMap?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, every time the view is destroyed.
        resetState()
    }

}
