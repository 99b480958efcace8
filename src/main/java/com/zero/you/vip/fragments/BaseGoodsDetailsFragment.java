/*
 * Builds a goods detail screen shared by per-platform subclasses, which supply the platform, view
 * setup, data loading and the buy action. The first onResume calls loadData, and the subclass is
 * expected to hand its result to bindGoodsDetail, which fills the banner, prices, sales text,
 * coupon area, bottom bar and either a web page or an image list. Scrolling the custom scroll view
 * drives three effects through onScrollUpdate: the header fades in, the back icon swaps between a
 * white and a black variant, and the top tabs follow the section being entered. A cached VIP flag
 * decides which bottom bar shows, and it is rechecked on later resumes.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.base.RNDialogFragment;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.CustomScrollView;
import com.zero.you.vip.utils.TipPopup;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Base class for detail fragments, where T is a presenter holder typed back to a subclass of this
 * fragment, and the abstract hooks at the end must be supplied.
 */
public abstract class BaseGoodsDetailsFragment<T extends PresenterHolder<? extends BaseGoodsDetailsFragment>> extends RNDialogFragment<T> {
    /**
     * Formats sales counts in units of ten thousand with exactly one decimal place.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    protected String goodsId;
    /**
     * Becomes true after the first onResume, so loadData runs automatically only once and later
     * loads come from pull-to-refresh.
     */
    protected boolean dataLoaded = false;
    @BindView(R.id.cl_kaitong)
    ConstraintLayout constraintKaiTong;
    @BindView(R.id.linear_quan)
    ConstraintLayout constraintLinearQuan;
    @BindView(R.id.cl_quan)
    ConstraintLayout constraintQuan;
    @BindView(R.id.homeBanner)
    MZBannerView homeBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_commission_no_coupon)
    TextView tvCommissionNoCoupon;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.tv_price_origin)
    TextView tvOriginPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.linear_bottom)
    LinearLayout linearBottom;
    @BindView(R.id.ll_tips_commission)
    LinearLayout linearTipsCommission;
    @BindView(R.id.tv_activate_vip)
    TextView tvActivateVip;
    @BindView(R.id.linear_bottom_left)
    LinearLayout linearLayoutBottomLeft;
    @BindView(R.id.linear_bottom_right)
    LinearLayout linearLayoutBottomRight;
    @BindView(R.id.tv_text_platform_price)
    TextView tvTextPlatformPrice;
    @BindView(R.id.about_recommend_list)
    protected RecyclerView mRvRecommended;
    @BindView(R.id.rv_detail)
    protected RecyclerView mRvDetail;
    @BindView(R.id.iv_platform_icon)
    ImageView ivPlatformIcon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_footer)
    ConstraintLayout clFooter;
    @BindView(R.id.tv_bottom_icon)
    TextView tvBottomIcon;
    @BindView(R.id.tv_guoqi_time)
    TextView tvGuoQiTime;
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_recommended)
    RadioButton rbRecommended;
    @BindView(R.id.text_goods_details)
    TextView textGoodsDetails;
    @BindView(R.id.text_related_recommended)
    TextView textRelatedRecommended;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.rl_kaitong)
    RelativeLayout relativeKaiTong;
    protected TipPopup thirdAppDialog;
    private Unbinder unbinder;
    private MultiPlatformGoodsDetail goodsDetail;
    /**
     * Starts false and is written only in onResume after the first load, so a user who is already
     * VIP when the screen opens is caught on the next resume.
     */
    private boolean wasVip;
    /**
     * Both back icons are loaded lazily on first use and then reused on every scroll event.
     */
    private Drawable backIconWhite;
    private Drawable backIconBlack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every initializer below reads ButterKnife-bound fields, so binding must come first.
        View rootView = inflater.inflate(R.layout.activity_promotion_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initWebView();
        bindListeners();
        initViews();
        ivBack.setVisibility(View.VISIBLE);
        // Applies the state for the top of the page: transparent header and tabs, and a white back
        // icon at full alpha (255 - 0*2).
        onScrollUpdate(0, 1);
        ((SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout)).setEnableLoadMore(false);
        return rootView;
    }

    /**
     * Runs JavaScript with DOM storage, fits wide pages to the screen width, and fixes text zoom
     * at 100 so the page ignores the system font scale.
     */
    private void initWebView() {
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);
        webDetail.setWebViewClient(new BaseGoodsDetailsWebViewClient(this));
        webDetail.setOnTouchListener(new ConsumeTouchListener(this));
    }

    /**
     * VIP users see only linearBottom; everyone else sees the footer, the left price and the
     * kaitong block instead.
     */
    private void updateBottomBar() {
        if (UserManager.getInstance().isVipGroup()) {
            tvBottomLeft.setVisibility(View.GONE);
            constraintKaiTong.setVisibility(View.GONE);
            clFooter.setVisibility(View.GONE);
            linearBottom.setVisibility(View.VISIBLE);
        } else {
            linearBottom.setVisibility(View.GONE);
            clFooter.setVisibility(View.VISIBLE);
            tvBottomLeft.setVisibility(View.VISIBLE);
            constraintKaiTong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The Handler is created on the calling thread's looper and fires once after 1000 ms.
        new Handler().postDelayed(new RefreshLayoutRunnable(this), 1 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the WebView before unbinding, because unbinding clears the ButterKnife fields
        // and webDetail would then be null.
        webDetail.destroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.resetStatusBar(getActivity());
        StatusBarHelper.setLightStatusBarIcons(getActivity(), true);
        // The first resume triggers the initial load. Later resumes only rebuild the bottom bar
        // when VIP status changed while the screen was away, for example after opening the card
        // page.
        if (!dataLoaded) {
            loadData();
            dataLoaded = true;
        } else {
            if (wasVip != UserManager.getInstance().isVipGroup()) {
                wasVip = UserManager.getInstance().isVipGroup();
                updateBottomBar();
            }
        }
    }

    /**
     * Dismisses the third-app dialog if one was created; the field keeps its reference.
     */
    protected void resetState() {
        if (thirdAppDialog != null) {
            thirdAppDialog.dismiss();
        }
    }

    protected void bindListeners() {
        // Each tab scrolls to the top of its section header, and these are the same header tops
        // that updateTabSelection checks.
        rbDetails.setOnClickListener(v -> scrollView.smoothScrollTo(0, textGoodsDetails.getTop()));
        rbGoods.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
        rbRecommended.setOnClickListener(v -> scrollView.smoothScrollTo(0, textRelatedRecommended.getTop()));
        scrollView.setOnScrollChangedListener((l, t, oldl, oldt) -> onScrollUpdate(t, oldt));
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadData());
        ivBack.setOnClickListener(v -> {
            getActivity().finish();
            PageEvents.GoodsDetailEvents.clickGoodsBackButton();
        });
        // The right button buys for VIP users and opens the card page for others, while the left
        // button below always buys.
        linearLayoutBottomRight.setOnClickListener(view -> {
            if (UserManager.getInstance().isVipGroup()) {
                onBuyClicked();
            } else {
                BaseWebViewActivity.start(getContext(), HostConfig.WebUrls.getCardUrl());
            }

        });
        constraintQuan.setOnClickListener(new GoodsDetailsClickListener(this));
        linearLayoutBottomLeft.setOnClickListener(view -> {
            onBuyClicked();
        });
        tvActivateVip.setOnClickListener(view -> {
            BaseWebViewActivity.start(getContext(), HostConfig.WebUrls.getCardUrl());
        });
        linearTipsCommission.setOnClickListener(view -> {
            BaseWebViewActivity.start(HostConfig.WebUrls.rebateRuleUrl, "返利规则", "1", getActivity());
        });
        tvBottomIcon.setOnClickListener(view -> {
            DeepLinkRouter.getInstance().openUri(getContext(), Uri.parse("client://home_view/"));
        });
        linearBottom.setOnClickListener(view -> onBuyClicked());
    }

    /**
     * Only the coupon start time's length picks the unit: 13 digits means milliseconds, otherwise
     * seconds. The same unit is then applied to couponEndTime. Integer division truncates, so an
     * end 36 hours away in milliseconds gives 129600000 / 86400000 = 1 day, anything under a full
     * day gives 0, and past ends give a negative number. All of these below one day show the
     * "today" text. A non-numeric end time makes Long.parseLong throw, and nothing is shown if
     * either time is null.
     */
    private void updateCouponExpiry(MultiPlatformGoodsDetail data) {
        if (data.couponEndTime != null && data.couponStartTime != null) {
            long couponEndTime = Long.parseLong(data.couponEndTime);
            long now;
            long expiration;
            now = System.currentTimeMillis();
            if (data.couponStartTime.length() == 13) {//以毫秒为单位
                expiration = (couponEndTime - now) / (1000 * 60 * 60 * 24);
            } else {//以秒为单位
                expiration = (couponEndTime - now / 1000) / (60 * 60 * 24);
            }
            if (expiration <= 0) {
                tvGuoQiTime.setText(getResources().getString(R.string.str_guoqi_today));
            } else {
                tvGuoQiTime.setText(expiration + getResources().getString(R.string.str_guoqi));
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd date as midnight in the device's default time zone and returns 0 when
     * the text does not parse.
     */
    protected long parseDateMillis(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns null without touching the field when there is no detail. Otherwise it stores the new
     * popup in thirdAppDialog as well as returning it, so resetState can later dismiss it.
     */
    protected TipPopup createThirdAppDialog(Context context, MultiPlatformGoodsDetail goodsDetail, String goodsId) {
        if (goodsDetail == null) return null;
        TipPopup helper = TipPopup.create();
        helper.configureSimple(context, R.layout.layout_jump_thirdapp, new PlatformViewBinder(this, goodsId, context, goodsDetail));
        this.thirdAppDialog = helper;
        return thirdAppDialog;
    }


    protected void showThirdAppDialog(MultiPlatformGoodsDetail goodsDetail, String goodsId) {
        // Reassigns the field, so a null detail leaves thirdAppDialog null and nothing is shown.
        thirdAppDialog = createThirdAppDialog(getContext(), goodsDetail, goodsId);
        if (thirdAppDialog != null) {
            thirdAppDialog.show();
        }
    }

    /**
     * Receives the raw scroll offset, clamped to 0..255, so the header, tab backgrounds and black
     * tab text become fully opaque once the page has scrolled 255 pixels. mutate() keeps the alpha
     * change from reaching other users of the same drawables.
     */
    private void applyTitleAlpha(int alpha) {
        if (alpha > 255) {
            alpha = 255;
        }
        if (alpha <= 0) {
            alpha = 0;
        }
        bgHead2.getBackground().mutate().setAlpha(alpha);
        rbDetails.getBackground().mutate().setAlpha(alpha);
        rbGoods.getBackground().mutate().setAlpha(alpha);
        rbRecommended.getBackground().mutate().setAlpha(alpha);
        rgTop.getBackground().mutate().setAlpha(alpha);
        rbRecommended.setTextColor(Color.argb(alpha, 0, 0, 0));
        rbGoods.setTextColor(Color.argb(alpha, 0, 0, 0));
        rbDetails.setTextColor(Color.argb(alpha, 0, 0, 0));
    }

    void startFrameAnimation(ImageView kaitong) {
        // Loops the frame animation indefinitely as the view's background instead of playing it
        // once.
        AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.frame_anim);
        animationDrawable.setOneShot(false);
        kaitong.setBackground(animationDrawable);
        animationDrawable.start();
    }

    /**
     * Counts the characters before the first dot, or the whole length if there is none. For
     * example, "19.9" gives 2 and "30" gives 2.
     */
    protected int integerPartLength(String floatStr) {
        int dotIndex = floatStr.indexOf(".");
        if (dotIndex == -1) {
            return floatStr.length();
        }
        return floatStr.indexOf(".");
    }

    /**
     * Crossfades around offset 127. Below it, the white icon's alpha is 255 - 2t, so t=50 gives
     * 155. From 127 on, the black icon's alpha is 2t - 255, capped at 255, so t=200 gives 145 and
     * any offset of 255 or more gives 255.
     */
    private void updateBackIcon(int alpha) {
        if (alpha < 127) {
            if (backIconWhite == null) {
                backIconWhite = AppUtils.getDrawableById(R.mipmap.icon_back2);
            }
            ivBack.setBackground(backIconWhite);
            Drawable ivBackBackground = ivBack.getBackground().mutate();
            if (alpha * 2 > 255) {
                alpha = 0;
            } else {
                alpha = 255 - alpha * 2;
            }
            ivBackBackground.setAlpha(alpha);
        } else {
            if (backIconBlack == null) {
                backIconBlack = AppUtils.getDrawableById(R.mipmap.ic_back_arrow_black);
            }
            ivBack.setBackground(backIconBlack);
            if (alpha * 2 - 255 > 255) {
                alpha = 255;
            } else {
                alpha = alpha * 2 - 255;
            }
            ivBack.getBackground().mutate().setAlpha(alpha);
        }
    }

    protected void bindGoodsDetail(MultiPlatformGoodsDetail goodsDetail) {
        // The detail is stored even when null, before the early return.
        this.goodsDetail = goodsDetail;
        if (goodsDetail == null) {
            return;
        }
        if (goodsDetail.hasVideo) {
            // This inserts into the detail's own list, so binding the same object twice adds the
            // video URL twice. The image list below also receives this list with the video URL at
            // index 0.
            goodsDetail.bannerUrls.add(0, goodsDetail.videoUrl);
        }
        homeBanner.setPages(goodsDetail.bannerUrls, new BannerPageCreator(this, goodsDetail));
        homeBanner.start();
        titleTv.setText(goodsDetail.title);
        tvCommission.setText(NumberFormatUtils.formatDecimal(goodsDetail.commission));
        tvCommissionNoCoupon.setText(getResources().getString(R.string.str_get_rebate) + goodsDetail.commission + getResources().getString(R.string.new_money));
        // For a price of "19.9" the styling call receives the range 0..2 and size 24.
        afterCouponTv.setText(TextStyleUtils.createSizedText(goodsDetail.bcbuy_price, 0, integerPartLength(goodsDetail.bcbuy_price), 24));
        if (goodsDetail.salesTips != null) {
            // Sales tips ending in 万 get "已售" prepended, and any other tip is wrapped with "已"
            // only. Without tips, the count is shown raw below 10000. Larger counts are shown in
            // ten-thousands, so 12345 becomes "已售1.2w件".
            if (goodsDetail.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("已售%s件", goodsDetail.salesTips));
            } else {
                storeSoldNum.setText(String.format("已%s件", goodsDetail.salesTips));
            }
        } else if (goodsDetail.salesAmount < 10000) {
            storeSoldNum.setText(String.format(Locale.getDefault(), "已售%s件", goodsDetail.salesAmount));
        } else {
            String s = decimalFormat.format(goodsDetail.salesAmount / 10000.0);
            storeSoldNum.setText(String.format("已售%sw件", s));
        }
        tvOriginPrice.setText("¥" + NumberFormatUtils.formatDecimal(goodsDetail.originPrice));
        switch (getPlatform()) {
            case JD: {
                ivPlatformIcon.setImageResource(R.mipmap.icon_price_jd);
                tvTextPlatformPrice.setText(getString(R.string.text_jd_market_price));
                break;
            }
            case TB: {
                // A Taobao item with userType "1" uses the Tmall icon and label, and any other
                // value uses the Taobao ones.
                if ("1".equals(goodsDetail.userType)) { // 天猫
                    ivPlatformIcon.setImageResource(R.mipmap.icon_price_tm);
                    tvTextPlatformPrice.setText(getString(R.string.text_tianmao_market_price));
                } else {
                    ivPlatformIcon.setImageResource(R.mipmap.icon_price_tb);
                    tvTextPlatformPrice.setText(getString(R.string.text_taobao_market_price));
                }
                break;
            }
            case PDD: {
                ivPlatformIcon.setImageResource(R.mipmap.icon_price_pdd);
                tvTextPlatformPrice.setText(getString(R.string.text_pdd_market_price));
                break;
            }
            default:
                break;

        }
        tvCoupon.setText("¥" + NumberFormatUtils.formatDecimal(goodsDetail.couponPrice));
        // The test uses the formatted coupon string, so only a coupon that formats to exactly "0"
        // counts as no coupon and shows the kaitong block. constraintQuan stays hidden in both
        // branches.
        if ("0".equals(NumberFormatUtils.formatDecimal(goodsDetail.couponPrice))) {
            relativeKaiTong.setVisibility(View.VISIBLE);
            constraintLinearQuan.setVisibility(View.GONE);
            constraintQuan.setVisibility(View.GONE);
        } else {
            relativeKaiTong.setVisibility(View.GONE);
            constraintLinearQuan.setVisibility(View.VISIBLE);
            constraintQuan.setVisibility(View.GONE);
        }
        // Commission and coupon are added before formatting, so the savings figure is their
        // combined amount.
        tvSave.setText(getResources().getString(R.string.text_save) + NumberFormatUtils.formatDecimal(goodsDetail.commission + goodsDetail.couponPrice) + getResources().getString(R.string.new_money));
        tvBottomLeft.setText("¥" + goodsDetail.normalPrice);
        tvBottomRight.setText("¥" + goodsDetail.bcbuy_price);
        updateCouponExpiry(goodsDetail);
        updateBottomBar();
        // With a detail URL, the web view shows the description. Without one, the banner images
        // are listed in mRvDetail and the web view is hidden.
        if (goodsDetail.detailUrl != null) {
            webDetail.loadUrl(goodsDetail.detailUrl);
        } else {
            GoodsImageAdapter goodsImageAdapter = new GoodsImageAdapter(this, getContext(), R.layout.item_img_detail, goodsDetail.bannerUrls);
            mRvDetail.setLayoutManager(new GoodsDetailsLayoutManager(this, getContext()));
            mRvDetail.setAdapter(goodsImageAdapter);
            webDetail.setVisibility(View.GONE);
        }
    }

    /**
     * A tab changes only when a section header's top is strictly crossed between the old and new
     * offsets. For example, with detailTop 800, scrolling from 780 to 820 checks Details, and
     * scrolling back from 820 to 780 checks Goods. Landing exactly on a header top changes
     * nothing. Crossing the recommended header upward returns to Details.
     */
    private void updateTabSelection(int scrollY, int oldY) {
        int detailTop = textGoodsDetails.getTop();
        int recommendedTop = textRelatedRecommended.getTop();
        if (scrollY > oldY) {
            if (isBetween(detailTop, scrollY, oldY)) {
                rbDetails.setChecked(true);
                LogUtil.debug("==========", "进入详情页");
            } else if (isBetween(recommendedTop, scrollY, oldY)) {
                rbRecommended.setChecked(true);
                LogUtil.debug("==========", "进入推荐页");
            }
        } else {
            if (isBetween(detailTop, scrollY, oldY)) {
                rbGoods.setChecked(true);
                LogUtil.debug("==========", "进入商品页");
            } else if (isBetween(recommendedTop, scrollY, oldY)) {
                rbDetails.setChecked(true);
                LogUtil.debug("==========", "进入详情页");
                LogUtil.debug("==========", "进入详情页");
            }
        }

    }

    /**
     * Every scroll event passes the new offset t to the icon and header effects, and both offsets
     * to the tab logic.
     */
    private void onScrollUpdate(int t, int oldt) {
        updateBackIcon(t);
        applyTitleAlpha(t);
        updateTabSelection(t, oldt);
    }

    /**
     * Strict on both sides, and symmetric in direction, so it is true only when top lies strictly
     * between t and oldt.
     */
    private boolean isBetween(int top, int t, int oldt) {
        return (top < t && top > oldt) || (top > t && top < oldt);
    }

    /**
     * Chooses the market-price icon and label in bindGoodsDetail. The default branch there leaves
     * both as they are in the layout.
     */
    abstract Platform getPlatform();

    protected abstract void initViews();

    protected abstract void onBuyClicked();

    protected abstract void loadData();

    /**
     * Builds a script that, on DOMContentLoaded, injects a style forcing every image to the full
     * viewport width with proportional height and sets body font size to 0. The head lookup is
     * guarded, so pages without a head are left unchanged.
     */
    final String getImageFixScript() {
        return
                "(function () {\n" +
                        "  window.addEventListener('DOMContentLoaded', function () {\n" +
                        "    var style = document.createElement('style');\n" +
                        "    style.innerText = 'img { width: 100vw !important; height: auto !important;} body { font-size: 0; }';\n" +
                        "    var head = document.getElementsByTagName('head')[0];\n" +
                        "    head && head.appendChild(style);\n" +
                        "  });\n" +
                        "})()";
    }


    /**
     * One holder per banner page. When videoFirst is set, page 0 is treated as the video and every
     * other page as an image.
     */
    class BannerHolder implements MZViewHolder<String> {
        ImageView bannerImage;
        JCVideoPlayerStandard videoView;
        ImageView playButton;
        private boolean videoFirst;

        public BannerHolder(boolean videoFirst) {
            this.videoFirst = videoFirst;
        }

        @Override
        public View createView(Context context) {
            // Inflated without a parent, and the three child views are cached here for onBind to
            // reuse.
            View banner = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            bannerImage = (ImageView) banner.findViewById(R.id.banner_image);
            videoView = (JCVideoPlayerStandard) banner.findViewById(R.id.videoView);
            playButton = (ImageView) banner.findViewById(R.id.play);
            return banner;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            if (videoFirst && position == 0) {
                showVideo(context, url);
            } else {
                loadImage(context, url);
            }
        }

        private void loadImage(Context context, String url) {
            bannerImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            if (url.contains("http") || url.contains("https")) {
                Glide.with(context).load(url).into(bannerImage);
            } else {
                Glide.with(context).load("https:" + url).into(bannerImage);
            }
        }

        /**
         * The same video URL goes both to Glide for the still image under the player and to the
         * player itself. The play button's handler is attached on every bind.
         */
        private void showVideo(Context context, String url) {
            videoView.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(bannerImage);
            videoView.setUp(url, 0, "");
            playButton.setOnClickListener(new GoodsDetailsClickListener2(this));
        }
    }

    /**
     * The three platforms whose icons and market-price labels bindGoodsDetail knows.
     */
    protected enum Platform {
        JD,
        TB,
        PDD
    }
}
