/*
 * Shows the detail page of a zero-price purchase item. The presenter from createPresenter delivers
 * data through setPendingDetails, showRecommended and bindDetails, and loadGoodsData binds
 * whatever was stored as pending. bindDetails copies the details bean into the shared goodsDetail
 * object, starts the one-time recommendation request and hands off to bindGoods, which fills the
 * price, sales, title, coupon, expiry and VIP views before bindDetail. highlightPrice sets
 * sourceTag, which both the analytics stub events and the recommendation request read.
 */
package com.zero.you.vip.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.utils.ScreenUtils;
import com.zero.you.vip.presenter.TaobaoZeroDetailsPresenter;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.widget.popup.BottomPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TaobaoZeroDetailsFragment extends BaseZeroGoodsDetailsFragment<TaobaoZeroDetailsPresenter> {

    /**
     * Cleared after the first recommendation request so that rebinding details does not request
     * recommendations again.
     */
    private boolean firstLoad = true;

    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_xiadan)
    TextView tvXiaDan;

    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaiTong;

    @BindView(R.id.tv_guoqi_time)
    TextView tvGuoQiTime;

    @BindView(R.id.ll_guize)
    LinearLayout layoutGuize;

    @BindView(R.id.tv_guize2)
    TextView tvGuize;

    @BindView(R.id.cl_quan)
    ConstraintLayout constraintQuan;

    @BindView(R.id.rl_quan)
    RelativeLayout rlQuan;

    @BindView(R.id.linear_quan)
    ConstraintLayout constraintLinearQuan;

    /**
     * Reused for every bind; bindDetails replaces its bannerUrls list each time, but hasVideo and
     * videoUrl are only ever set, so they keep a value from an earlier bind.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    TaobaoDetailsBean detailsBean;
    private List<MultiPlatformGoods> recommendedGoods;
    /**
     * Details stored by setPendingDetails until loadGoodsData binds them.
     */
    private TaobaoDetailsBean pendingDetails;

    @SuppressLint("HandlerLeak")
    private Handler handler = new TaobaoDetailsHandler(this);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_new_zeroshop_details, container, false);
        // Views must be bound before initWebView and setListeners, which use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        hideFooter();

        initWebView();
        setListeners();

        bindSubclassViews();
        ivBack.setVisibility(View.VISIBLE);

        onScrollChanged(0, 1);
        refreshLayout.setEnableLoadMore(false);

        return view;
    }

    @Override
    protected void bindSubclassViews() {
        if (sourceTag != null) {
            AppEvents.StubEvents.drop(sourceTag, "tb");
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        layoutGuize.setOnClickListener(new TaobaoZeroClickListener(this));
        constraintQuan.setOnClickListener(new TaobaoZeroDetailsClickListener(this));
        tvGuize.setOnClickListener(new TaobaoZeroRuleClickListener(this));

    }

    @Override
    protected void onBuyClicked() {
        if (sourceTag != null) {
            Bundle args = getArguments();
            String pagePosition = null, pageView = null;
            if (args != null) {
                pagePosition = args.getString("page", null);
                pageView = args.getString("view", null);
            }
            AppEvents.StubEvents.ignore(sourceTag, "tb");
        }

        if (detailsBean != null) {
            LogUtil.debug(String.format("===buy===\nitemId: %s ,num_iid : %s", detailsBean.getItem_id(), detailsBean.getNum_iid()));
        }
        // Message 1 is handled by the fragment's handler; when hasTbUid is false nothing is sent
        // and BindTbDialogActivity opens instead.
        if (UserManager.getInstance().hasTbUid()) {
            handler.sendEmptyMessage(1);
        } else {
            openActivity(BindTbDialogActivity.class);
        }
    }

    @Override
    protected void onReload() {
    }

    @Override
    protected void loadGoodsData() {
        // If setPendingDetails was never called, this is null and bindDetails returns right after
        // refreshLayout.finishRefresh().
        bindDetails(pendingDetails);
    }

    public void showRecommended(boolean isSuccess, List<MultiPlatformGoods> data) {
        // A failed or null result only logs, and any list shown before stays in place; on success
        // a fresh adapter and layout manager replace the old ones.
        if (!isSuccess || data == null) {
            LogUtil.error(TaobaoZeroDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        } else {
            recommendedGoods = data;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new NonScrollLinearLayoutManager2(this, getContext()));
            GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            adapter.addOnItemClickListener(new TaobaoGoodsItemClickListener(this));
            mRvRecommended.setAdapter(adapter);
        }
    }

    public void setPendingDetails(TaobaoDetailsBean data) {
        pendingDetails = data;
    }

    public void highlightPrice(String numIid) {
        this.sourceTag = numIid;
    }

    @Override
    public TaobaoZeroDetailsPresenter createPresenter() {
        return new TaobaoZeroDetailsPresenter(this);
    }

    public void bindDetails(TaobaoDetailsBean detailsBean) {
        // finishRefresh runs before the null check so the refresh indicator stops even when no
        // details arrive.
        refreshLayout.finishRefresh();

        // 未找到指定的商品详情数据
        if (detailsBean == null) {
            return;
        }
        goodsDetail.bannerUrls = new ArrayList<>();
        this.detailsBean = detailsBean;
        if (detailsBean != null) {
            TaobaoDetailsBean.SmallImagesBean smallImagesBean = detailsBean.getSmall_images();
            if (smallImagesBean != null) {
                // small_images may hold a list of URLs or a single URL string; null or any other
                // type leaves the banner list empty, and only a missing SmallImagesBean falls back
                // to pict_url.
                Object urlBeans = smallImagesBean.getSmall_images();
                if (urlBeans != null) {
                    if (urlBeans instanceof List) {
                        goodsDetail.bannerUrls.addAll((List<String>) urlBeans);
                    } else if (urlBeans instanceof String) {
                        goodsDetail.bannerUrls.add((String) urlBeans);
                    }
                }
            } else {
                goodsDetail.bannerUrls.add(this.detailsBean.getPict_url());
            }

            // The video is shown only when the launching intent carries the extra "tye" equal to
            // "1"; its URL is built from the "url" extra.
            if (getActivity() != null && getActivity().getIntent() != null && "1".equals(getActivity().getIntent().getStringExtra("tye"))) {
                goodsDetail.hasVideo = true;
                goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4";
            }
            // 标题
            goodsDetail.title = this.detailsBean.getTitle();
            // 加载猜你喜欢数据
            if (firstLoad && sourceTag != null) {
                // sourceTag must be numeric text here: Long.valueOf throws NumberFormatException
                // otherwise, and firstLoad then stays true.
                long numIid = Long.valueOf(sourceTag);
                getPresenter().loadRecommended(numIid);
                firstLoad = false;
            }

            // 佣金
            goodsDetail.commission = Double.valueOf(this.detailsBean.getCommission());

            // 原价
            goodsDetail.originPrice = Double.valueOf(this.detailsBean.getZk_final_price());
            // 优惠券
            if (this.detailsBean.getCoupon_amount().equals("")) {
                // An empty coupon_amount counts as no coupon; any other value must parse as a
                // double.
                goodsDetail.couponPrice = 0;
            } else {
                goodsDetail.couponPrice = Double.valueOf(this.detailsBean.getCoupon_amount());
            }
            // Price after the coupon: an original price of 59.9 with a coupon of 20 gives 39.9, up
            // to double rounding.
            goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
            // 零购价
            goodsDetail.bcbuy_price = this.detailsBean.getBcbuy_price();
            // 销量
            goodsDetail.salesAmount = Integer.valueOf(this.detailsBean.getVolume());
            // 详情地址
            goodsDetail.detailUrl = this.detailsBean.getContent_url();
            // 店铺名称
            goodsDetail.shopName = this.detailsBean.getNick();

            goodsDetail.normalPrice = this.detailsBean.getNormal_price();

            goodsDetail.layout = this.detailsBean.getLayout();
            goodsDetail.userType = this.detailsBean.getUser_type();
            goodsDetail.discount_price = this.detailsBean.getDiscount_price();

            goodsDetail.activity_status = this.detailsBean.getActivity_status();
            goodsDetail.activity_start_time = this.detailsBean.getActivity_start_time();
            goodsDetail.activity_inventory_id = this.detailsBean.getActivity_inventory_id();

            // 优惠券领取开始时间和结束时间
            goodsDetail.couponStartTime = this.detailsBean.getCoupon_start_time();
            goodsDetail.couponEndTime = this.detailsBean.getCoupon_end_time();

            // bindGoods runs only for non-null details, after goodsDetail has been filled from
            // them.
            bindGoods(goodsDetail);
        }
    }

    @Override
    protected void bindGoods(MultiPlatformGoodsDetail goodsDetail) {
        // 零购价
        tvZeroPrice.setText(TextStyleUtils.createSizedText(goodsDetail.bcbuy_price, 0, findDecimalIndex(goodsDetail.bcbuy_price), 24));
        tvZeroPrice.setText(TextStyleUtils.createSizedText(goodsDetail.bcbuy_price, 0, findDecimalIndex(goodsDetail.bcbuy_price), 24));

        tvBottomLeft.setText(boldPriceText(goodsDetail.normalPrice, getString(R.string.all_money_back_first_order)));
        tvBottomRight.setText(normalPriceText(goodsDetail.normalPrice, getString(R.string.text_buy_with_coupon_zero)));

        showSoldNum(goodsDetail);
        showPlatformPrice(goodsDetail);

        // 优惠券
        tvCouprice.setText("¥" + NumberFormatUtils.formatDecimal(Double.valueOf(goodsDetail.couponPrice)));

        // vip 判断及设置
        setupVipEntry();

        // The expiry line is updated only while the coupon blocks are visible, that is, for a
        // non-zero coupon.
        if (updateCouponVisibility(goodsDetail)) {
            showExpireDays(goodsDetail);
        }

        bindDetail(goodsDetail);
    }

    private void showSoldNum(MultiPlatformGoodsDetail goodsDetail) {
        // salesTips takes precedence when set; bindDetails never sets it, so for freshly bound
        // details the count comes from salesAmount.
        if (goodsDetail.salesTips != null) {
            if (goodsDetail.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("月销%s件", goodsDetail.salesTips));
            } else {
                storeSoldNum.setText(String.format("月销%s件", goodsDetail.salesTips));
            }
        } else if (goodsDetail.salesAmount < 10000) {
            storeSoldNum.setText(String.format(Locale.getDefault(), "月销%s件", goodsDetail.salesAmount));
        } else {
            // Counts from 10000 up are shown in units of 10000: 25300 becomes 2.53 before
            // priceFormat formats it.
            storeSoldNum.setText(String.format("月销%s万件", priceFormat.format(goodsDetail.salesAmount / 10000d)));
        }
    }

    /**
     * userType "1" selects one icon and price label set; any other value, including null, selects
     * the other.
     */
    private void showPlatformPrice(MultiPlatformGoodsDetail detail) {
        // Platform 原价
        if ("1".equals(detail.userType)) {
            setTitleWithIcon(titleTv, detail.title, R.mipmap.icon_price_tm);
            setTitleWithIcon(tvXiaDan, getResources().getString(R.string.str_order_by_tm), R.mipmap.icon_price_tm);
            tvOriginPrice.setText(getResources().getString(R.string.text_tianmao_price) + "¥" + NumberFormatUtils.formatDecimal(Double.valueOf(detail.originPrice)));
        } else {
            setTitleWithIcon(titleTv, detail.title, R.mipmap.icon_price_tb);
            setTitleWithIcon(tvXiaDan, getResources().getString(R.string.str_order_by_tb), R.mipmap.icon_price_tb);

            tvOriginPrice.setText(getResources().getString(R.string.text_taobao_price) + "¥" + NumberFormatUtils.formatDecimal(Double.valueOf(detail.originPrice)));
        }
    }

    private boolean updateCouponVisibility(MultiPlatformGoodsDetail goodsDetail) {
        // A formatted coupon price that is empty or exactly "0" means no coupon, so the plain
        // rlQuan row shows and both coupon blocks hide; the return value tells bindGoods whether
        // to show the expiry days.
        if (StringUtils.isEmpty(NumberFormatUtils.formatDecimal(goodsDetail.couponPrice))) {
            rlQuan.setVisibility(View.VISIBLE);
            constraintQuan.setVisibility(View.GONE);
            constraintLinearQuan.setVisibility(View.GONE);
            return false;
        } else if ("0".equals(NumberFormatUtils.formatDecimal(goodsDetail.couponPrice))) {
            rlQuan.setVisibility(View.VISIBLE);
            constraintQuan.setVisibility(View.GONE);
            constraintLinearQuan.setVisibility(View.GONE);
            return false;
        }

        rlQuan.setVisibility(View.GONE);
        constraintQuan.setVisibility(View.VISIBLE);
        constraintLinearQuan.setVisibility(View.VISIBLE);
        return true;
    }

    private void showExpireDays(MultiPlatformGoodsDetail detail) {
        String endTime = detail.couponEndTime;
        // Whole days left, truncated by integer division: 3 days and 5 hours gives 3. A past end
        // time, or a missing or unparseable one for which parseDate returns 0, gives zero or less
        // and shows the expires-today text.
        long diff = parseDate(endTime) - System.currentTimeMillis();
        long day = diff / (1000 * 60 * 60 * 24);
        if (day <= 0) {
            this.tvGuoQiTime.setText(getResources().getString(R.string.str_guoqi_today));
        } else {
            this.tvGuoQiTime.setText(day + getResources().getString(R.string.str_guoqi));
        }
    }

    // VIP 用户隐藏开通入口，否则显示并设置点击事件
    private void setupVipEntry() {
        if (UserManager.getInstance().isVipGroup()) {
            rlKaiTong.setVisibility(View.GONE);
        } else {
            rlKaiTong.setVisibility(View.VISIBLE);
            rlKaiTong.setOnClickListener(new OpenWebViewClickListener(this));
        }
    }

    final void showFaqPopup() {
        BottomPopup.Builder builder = BottomPopup.builder(getActivity());
        builder.setContentLayout(getActivity(), R.layout.popup_zero_activity_faq);
        // Needs the fragment to be attached, since getActivity supplies the popup's context; the
        // popup takes half the screen height, and ZeroRuleViewInitializer fills its content once
        // it is created.
        builder.setHeight(ScreenUtils.getScreenHeight(getContext()) / 2);
        builder.setCreatedListener(new ZeroRuleViewInitializer(this));
        builder.build().show();
    }

    private long parseDate(String dateString) {
        if (dateString == null) {
            return 0;
        }
        // The date is read as midnight in the default time zone; parse starts at the beginning of
        // the string, so trailing text such as a time part is ignored.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return 0;
    }

    @Override
    PriceMode getPriceMode() {
        return PriceMode.ZEROBUY;
    }

    private void setTitleWithIcon(TextView textView, String content, int iconResId) {
        // The two leading spaces reserve room: the span replaces the first with the 16dp icon and
        // the second stays as a gap before the text.
        SpannableString ss = new SpannableString("  " + content);
        Drawable drawable = rootView.getResources().getDrawable(iconResId);
        drawable.setBounds(0, 0, AppUtils.dpToPx(16.0F), AppUtils.dpToPx(16.0F));
        ImageSpan span = new ImageSpan(drawable);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }
}
