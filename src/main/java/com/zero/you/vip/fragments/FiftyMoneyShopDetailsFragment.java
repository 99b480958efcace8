/*
 * Shows the detail page of one goods item: a TaobaoDetailsBean is copied into a
 * MultiPlatformGoodsDetail and rendered into the bound views. A caller stores the bean with
 * setPendingDetails and, optionally, a numeric tag with highlightPrice; loadGoodsData then passes
 * the bean to bindDetails, which asks the presenter for recommendations and calls bindGoods to
 * fill text, coupon and price views. The presenter's answer comes back through
 * showRecommendedList. onCreateView must have run before bindDetails, since every step writes to
 * views bound there, and a buy click either posts message 1 to the coupon handler or opens the
 * account-binding dialog activity.
 */
package com.zero.you.vip.fragments;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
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
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.presenter.FiftyMoneyDetailsPresenter;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.widget.dialog.FirstCpsRedPacketDialog;
import com.zero.you.vip.widget.popup.BottomPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FiftyMoneyShopDetailsFragment extends BaseZeroGoodsDetailsFragment<FiftyMoneyDetailsPresenter> {

    /**
     * The recommended list is requested at most once per instance, on the first bindDetails that
     * has a non-null sourceTag.
     */
    private boolean firstLoad = true;
    @BindView(R.id.ll_guize)
    LinearLayout layoutGuize;

    @BindView(R.id.rl_kaitong)
    RelativeLayout relativeKaiTong;

    @BindView(R.id.linear_quan)
    ConstraintLayout constraintLinearQuan;

    /**
     * One instance is reused by every bindDetails call: bannerUrls is replaced each time, but
     * hasVideo and videoUrl are only ever set, so after one call with the video extra they stay
     * set for later calls.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();

    private List<MultiPlatformGoods> goodsList;

    /**
     * The bean last passed to bindDetails with a non-null value; onBuyClicked reads it only for a
     * debug log line.
     */
    TaobaoDetailsBean taobaoDetailBean;

    @BindView(R.id.cl_quan)
    ConstraintLayout constraintQuan;

    /**
     * Receives message what 1 from onBuyClicked when the user already has a tb uid.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new CouponHandler(this);

    @BindView(R.id.tv_guize2)
    TextView tvGuize;

    @BindView(R.id.tv_guoqi_time)
    TextView tvGuoQiTime;

    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;

    @BindView(R.id.tv_xiadan)
    TextView tvXiaDan;

    /**
     * Shows how many whole days remain until the coupon's end date. The difference is cut toward
     * zero by integer division, so 2.7 days left shows 2, and anything under one day, a past date,
     * or an unparsable date (parsed as 0) shows the expires-today string.
     */
    private void showCouponExpiry(MultiPlatformGoodsDetail detail) {
        long days = (parseDateMillis(detail.couponEndTime) - System.currentTimeMillis()) / 86400000L;
        if (days <= 0L) {
            tvGuoQiTime.setText(getResources().getString(R.string.str_guoqi_today));
            return;
        }
        tvGuoQiTime.setText(String.valueOf(days) + getResources().getString(R.string.str_guoqi));
    }

    /**
     * Prefers the server's salesTips text, inserted as it is. Without it the raw count is used:
     * below 10000 it is printed whole, otherwise divided by 10000 and shown with priceFormat and
     * the 万 unit, so 25000 becomes priceFormat's form of 2.5.
     */
    private void showSoldNum(MultiPlatformGoodsDetail detail) {
        if (detail.salesTips != null) {
            if (detail.salesTips.endsWith("万")) {
                this.storeSoldNum.setText(String.format("月销%s件", new Object[]{detail.salesTips}));
                return;
            }
            this.storeSoldNum.setText(String.format("月销%s件", new Object[]{detail.salesTips}));
            return;
        }
        if (detail.salesAmount < 10000L) {
            this.storeSoldNum.setText(String.format(Locale.getDefault(), "月销%s件", new Object[]{Long.valueOf(detail.salesAmount)}));
            return;
        }
        this.storeSoldNum.setText(String.format("月销%s万件", new Object[]{this.priceFormat.format(detail.salesAmount / 10000.0D)}));
    }

    /**
     * A userType of exactly "1" selects the tm icon and strings for title, order button and
     * original price; any other value, null included, gets the tb set.
     */
    private void showTitleAndPrice(MultiPlatformGoodsDetail detail) {
        if ("1".equals(detail.userType)) {
            setTitleWithIcon(this.titleTv, detail.title, R.mipmap.icon_price_tm);
            setTitleWithIcon(this.tvXiaDan, getResources().getString(R.string.str_order_by_tm), R.mipmap.icon_price_tm);
            this.tvOriginPrice.setText(getResources().getString(R.string.text_tianmao_price) + "¥" + NumberFormatUtils.formatDecimal(Double.valueOf(detail.originPrice)));
            return;
        }
        setTitleWithIcon(this.titleTv, detail.title, R.mipmap.icon_price_tb);
        setTitleWithIcon(this.tvXiaDan, getResources().getString(R.string.str_order_by_tb), R.mipmap.icon_price_tb);
        this.tvOriginPrice.setText(getResources().getString(R.string.text_taobao_price) + "¥" + NumberFormatUtils.formatDecimal(Double.valueOf(detail.originPrice)));
    }

    /**
     * The FAQ layout is inflated by the popup; RecommendListInitializer is registered to run once
     * the popup reports it was created.
     */
    final void showFaqPopup() {
        BottomPopup.Builder builder = BottomPopup.builder(getActivity());
        builder.setContentLayout(getActivity(), R.layout.popup_zero_activity_faq);
        builder.setCreatedListener(new RecommendListInitializer(this));
        builder.build().show();
    }

    @Override
    BaseZeroGoodsDetailsFragment.PriceMode getPriceMode() {
        return BaseZeroGoodsDetailsFragment.PriceMode.ZEROBUY;
    }

    /**
     * Nothing is loaded here; the details arrive through loadGoodsData and bindDetails instead.
     */
    @Override
    protected void initData() {
    }

    /**
     * ButterKnife binding comes first because each following call reads the bound fields. Load
     * more is turned off on the refresh layout, while pull to refresh remains and is ended by
     * bindDetails.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_fiftyshop_details, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        hideFooter();
        initWebView();
        setListeners();
        bindSubclassViews();
        this.ivBack.setVisibility(View.VISIBLE);
        onScrollChanged(0, 1);
        this.refreshLayout.setEnableLoadMore(false);
        return rootView;
    }

    /**
     * Only sends an analytics event, and only when sourceTag was set before this runs from
     * onCreateView.
     */
    @Override
    protected void bindSubclassViews() {
        String sourceTag = this.sourceTag;
        if (sourceTag != null) {
            AppEvents.StubEvents.drop(sourceTag, "tb");
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        this.layoutGuize.setOnClickListener(new FiftyMoneyShopClickListener(this));

        this.constraintQuan.setOnClickListener(new ShopDetailsClickListener(this));
        this.tvGuize.setOnClickListener(new ReturnRuleClickListener(this));
    }

    /**
     * The event and debug log are side steps; what matters is the branch at the end, which either
     * posts message 1 to the handler for a user with a tb uid or opens BindTbDialogActivity
     * without posting anything.
     */
    @Override
    protected void onBuyClicked() {
        if (sourceTag != null) {
            if (getArguments() != null) {
                getArguments().getString("page", null);
                getArguments().getString("view", null);
            }
            AppEvents.StubEvents.ignore(sourceTag, "tb");
        }
        TaobaoDetailsBean bean = this.taobaoDetailBean;
        if (bean != null) {
            String message = String.format("===buy===\nitemId: %s ,num_iid : %s", new Object[]{bean.getItem_id(), this.taobaoDetailBean.getNum_iid()});
            LogUtil.debug(message);
        }
        if (UserManager.getInstance().hasTbUid()) {
            this.handler.sendEmptyMessage(1);
        } else {
            openActivity(BindTbDialogActivity.class);
        }
    }

    /**
     * When setPendingDetails was never called the value is null and bindDetails only ends the
     * refresh.
     */
    @Override
    protected void loadGoodsData() {
        bindDetails(pendingDetails);
    }

    /**
     * On failure, or a null list, only an error is logged and the current adapter stays. Each
     * success builds a new adapter and a non-scrolling linear layout manager, and item clicks go
     * to FiftyShopItemClickListener.
     */
    public void showRecommendedList(boolean success, List<MultiPlatformGoods> list) {
        if ((success) && (list != null)) {
            this.goodsList = list;
            this.mRvRecommended.setHasFixedSize(true);
            this.mRvRecommended.setLayoutManager(new FiftyShopLayoutManager(this, getContext()));
            GoodsListAdapter goodsListAdapter = new GoodsListAdapter(this.goodsList, GoodsListAdapter.LayoutType.LINEAR);
            goodsListAdapter.addOnItemClickListener(new FiftyShopItemClickListener(this));
            this.mRvRecommended.setAdapter(goodsListAdapter);
            return;
        }
        LogUtil.error(FiftyMoneyShopDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
    }

    private TaobaoDetailsBean pendingDetails;

    public void setPendingDetails(TaobaoDetailsBean details) {
        this.pendingDetails = details;
    }

    public void highlightPrice(String price) {
        // Despite the name, this only stores the value as sourceTag. bindDetails later
        // parses it as a long.
        sourceTag = price;
    }

    @Override
    public FiftyMoneyDetailsPresenter createPresenter() {
        return new FiftyMoneyDetailsPresenter(this);
    }

    /**
     * Coupon views are shown only when the formatted coupon price is neither empty nor "0";
     * otherwise rl_kaitong is shown instead. The result tells bindGoods whether to show the expiry
     * line.
     */
    private boolean updateCouponVisibility(MultiPlatformGoodsDetail detail) {
        if (StringUtils.isEmpty(NumberFormatUtils.formatDecimal(detail.couponPrice))) {
            this.relativeKaiTong.setVisibility(View.VISIBLE);
            this.constraintQuan.setVisibility(View.GONE);
            this.constraintLinearQuan.setVisibility(View.GONE);
            return false;
        }
        if ("0".equals(NumberFormatUtils.formatDecimal(detail.couponPrice))) {
            this.relativeKaiTong.setVisibility(View.VISIBLE);
            this.constraintQuan.setVisibility(View.GONE);
            this.constraintLinearQuan.setVisibility(View.GONE);
            return false;
        }
        this.relativeKaiTong.setVisibility(View.GONE);
        this.constraintQuan.setVisibility(View.VISIBLE);
        this.constraintLinearQuan.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Parses a yyyy-MM-dd string to the start of that day in the device's default time zone; a
     * ParseException is printed and 0 is returned.
     */
    private long parseDateMillis(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            long millis = dateFormat.parse(date).getTime();
            return millis;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Ends any running refresh first, so the spinner stops even when detailsBean is null and
     * nothing else happens.
     */
    public void bindDetails(TaobaoDetailsBean detailsBean) {
        this.refreshLayout.finishRefresh();
        if (detailsBean != null) {
            this.goodsDetail.bannerUrls = new ArrayList();
            this.taobaoDetailBean = detailsBean;
            if (this.taobaoDetailBean != null) {
                TaobaoDetailsBean.SmallImagesBean smallImagesBean = this.taobaoDetailBean.getSmall_images();
                if (smallImagesBean != null) {
                    // The images value may arrive as a list or a single string; both end up in
                    // bannerUrls, and any other type leaves the list empty.
                    Object smallImages = smallImagesBean.getSmall_images();
                    if (smallImages != null) {
                        if ((smallImages instanceof List)) {
                            this.goodsDetail.bannerUrls.addAll((List) smallImages);
                        } else if ((smallImages instanceof String)) {
                            this.goodsDetail.bannerUrls.add((String) smallImages);
                        }
                    }
                } else {
                    // Without a small images object the main picture url becomes the only banner
                    // entry.
                    this.goodsDetail.bannerUrls.add(this.taobaoDetailBean.getPict_url());
                }
                // Video is enabled only when the activity's intent carries "tye" equal to "1"; its
                // "url" extra is inserted into a fixed video address pattern.
                if ((getActivity() != null) && (getActivity().getIntent() != null)
                        && ("1".equals(getActivity().getIntent().getStringExtra("tye")))) {
                    this.goodsDetail.hasVideo = true;
                    this.goodsDetail.videoUrl = ("http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4");
                }
                this.goodsDetail.title = this.taobaoDetailBean.getTitle();
                // Together with firstLoad this requests recommendations once; while sourceTag is
                // still null, a later call can still make the request.
                if ((this.firstLoad) && (sourceTag != null)) {
                    // sourceTag must parse as a decimal long here, or Long.valueOf throws.
                    getPresenter().loadRecommended(Long.valueOf(sourceTag).longValue());
                    this.firstLoad = false;
                }
                // The numeric strings are parsed here and throw NumberFormatException when not
                // numeric; an empty coupon_amount counts as 0.
                this.goodsDetail.commission = Double.valueOf(this.taobaoDetailBean.getCommission());
                this.goodsDetail.originPrice = Double.valueOf(this.taobaoDetailBean.getZk_final_price());
                if (this.taobaoDetailBean.getCoupon_amount().equals("")) {
                    this.goodsDetail.couponPrice = 0.0D;
                } else {
                    this.goodsDetail.couponPrice = Double.valueOf(this.taobaoDetailBean.getCoupon_amount());
                }
                // Final price is original price minus coupon, for example 20.0 and 5 give 15.0.
                this.goodsDetail.finalPrice = (this.goodsDetail.originPrice - this.goodsDetail.couponPrice);
                this.goodsDetail.bcbuy_price = this.taobaoDetailBean.getBcbuy_price();
                // Volume is parsed as an int and then stored in salesAmount, which showSoldNum
                // splits at 10000.
                this.goodsDetail.salesAmount = Integer.valueOf(this.taobaoDetailBean.getVolume()).intValue();
                this.goodsDetail.detailUrl = this.taobaoDetailBean.getContent_url();
                this.goodsDetail.shopName = this.taobaoDetailBean.getNick();


                this.goodsDetail.normalPrice = this.taobaoDetailBean.getNormal_price();
                this.goodsDetail.layout = this.taobaoDetailBean.getLayout();
                this.goodsDetail.userType = this.taobaoDetailBean.getUser_type();


                this.goodsDetail.discount_price = this.taobaoDetailBean.getDiscount_price();
                this.goodsDetail.activity_status = this.taobaoDetailBean.getActivity_status();
                this.goodsDetail.activity_start_time = this.taobaoDetailBean.getActivity_start_time();
                this.goodsDetail.activity_inventory_id = this.taobaoDetailBean.getActivity_inventory_id();

                this.goodsDetail.couponStartTime = this.taobaoDetailBean.getCoupon_start_time();
                this.goodsDetail.couponEndTime = this.taobaoDetailBean.getCoupon_end_time();

                // Rendering runs only after every field above is copied, since bindGoods reads
                // them.
                bindGoods(goodsDetail);
            }
        }

    }

    /**
     * Fills the price, bottom bar, sales, title and coupon views, then hands the detail to
     * bindDetail. A new FirstCpsRedPacketDialog is created and shown on every call, so each
     * bindDetails with a bean shows one.
     */
    @Override
    protected void bindGoods(MultiPlatformGoodsDetail detail) {
        // The part of bcbuy_price from index 0 up to the index findDecimalIndex returns gets size
        // 24.
        this.tvZeroPrice.setText(TextStyleUtils.createSizedText(detail.bcbuy_price, 0, 0 + findDecimalIndex(detail.bcbuy_price), 24));
        this.tvBottomRight.setText(getResources().getString(R.string.str_get_fifty_bottom));
        this.tvBottomLeft.setText(boldPriceText(detail.bcbuy_price, getString(R.string.text_buy_with_coupon_zero)));
        showSoldNum(detail);
        showTitleAndPrice(detail);
        this.tvCouprice.setText("¥" + NumberFormatUtils.formatDecimal(Double.valueOf(detail.couponPrice)));
        if (updateCouponVisibility(detail)) {
            showCouponExpiry(detail);
        }
        bindDetail(detail);

        FirstCpsRedPacketDialog firstCpsRedPacketDialog = new FirstCpsRedPacketDialog(getContext(), "商品详情页");
        firstCpsRedPacketDialog.show();
    }

    /**
     * Prefixes two spaces and puts a 16dp square icon over the first one with an ImageSpan,
     * leaving the second as a gap before the title. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    private void setTitleWithIcon(TextView textView, String title, int iconRes) {
        SpannableString text = new SpannableString("  " + title);
        Drawable drawable = this.rootView.getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, AppUtils.dpToPx(16.0F), AppUtils.dpToPx(16.0F));
        text.setSpan(new ImageSpan(drawable), 0, 1, 33);
        textView.setText(text);
    }
}
