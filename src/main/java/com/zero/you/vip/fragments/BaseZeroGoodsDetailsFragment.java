/*
 * Builds the shared goods-detail screen: onCreateView inflates and binds the layout, sets up the
 * WebView, wires the tab, scroll, refresh, back and buy listeners, and then hands off to the
 * subclass hook. Data enters through loadGoodsData on the first resume with an activity, and again
 * on pull-to-refresh. bindGoods fills the title, sales count and prices, calls bindDetail for the
 * banner and the detail body, and then styles the price strip, bottom button and coupon rows
 * according to getPriceMode. Every scroll event goes through onScrollChanged, which fades the back
 * icon and the tab header and updates the checked tab.
 */
package com.zero.you.vip.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.base.BaseLazyFragment;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.CustomScrollView;
import com.zero.you.vip.utils.TipPopup;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.utils.TimeUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Base class for goods detail fragments.
 *
 * <p>Subclasses are responsible for implementing platform-specific data loading and jump logic
 * while reusing common UI interactions like scroll tabs, banners, coupons and animations.
 */
public abstract class BaseZeroGoodsDetailsFragment<T extends PresenterHolder<? extends BaseZeroGoodsDetailsFragment>> extends BaseLazyFragment<T> {

    /**
     * Selects which of the three branches in bindGoods styles the price strip background, the
     * bottom button text and clickability, and the coupon rows.
     */
    protected enum PriceMode {ZEROBUY, DISCOUNTBUY, SPIKE}

    /**
     * updateBackIcon loads the two back icons lazily, so each drawable is fetched at most once
     * however many scroll events arrive.
     */
    private Drawable backIconWhite;
    private Drawable backIconBlack;
    @BindView(R.id.rv_detail)
    protected RecyclerView mRvDetail;
    @BindView(R.id.homeBanner)
    MZBannerView homeBanner;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.tv_zeroprice)
    TextView tvZeroPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_couprice)
    TextView tvCouprice;
    /**
     * onDestroy destroys this WebView, so it must not be used after that.
     */
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.text_goods_details)
    TextView textGoodsDetails;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollView;
    @BindView(R.id.text_related_recommended)
    TextView textRelatedRecommended;
    @BindView(R.id.about_recommend_list)
    protected RecyclerView mRvRecommended;
    @BindView(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @BindView(R.id.rl_bottom)
    protected RelativeLayout rlBottom;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_goods)
    RadioButton rbGoods;
    @BindView(R.id.rb_recommended)
    RadioButton rbRecommended;
    @BindView(R.id.bg_head2)
    LinearLayout bgHead2;
    @BindView(R.id.cl_footer)
    ConstraintLayout clFooter;
    @BindView(R.id.cl_price)
    ConstraintLayout clPrice;
    /**
     * Row holding tvCoupon and tvCouprice; bindGoods hides it when neither child is visible.
     */
    @BindView(R.id.ll_rebateAndcoupon)
    View clRebate;

    protected String sourceTag;
    protected Unbinder unbinder;
    /**
     * Set after the first loadGoodsData call in onResume, so later resumes do not reload; reloads
     * after that come from pull-to-refresh.
     */
    protected boolean dataLoaded = false;
    /**
     * Holds the most recently created dialog; createJumpDialog sets it and showJumpDialog
     * overwrites it.
     */
    protected TipPopup jumpDialog;
    /**
     * Always one decimal, used for sales counts shown in units of ten thousand.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.0");
    /**
     * Scratch drawable reassigned for each tag icon bindGoods attaches; it holds no state between
     * calls.
     */
    Drawable tagIcon = null;

    /**
     * Provide pricing mode for the current fragment. This controls bottom layout variations.
     */
    abstract PriceMode getPriceMode();

    /**
     * Loads the goods data; called on the first resume and on pull-to-refresh.
     */
    protected abstract void loadGoodsData();

    /**
     * Subclass specific view setup, called at the end of view creation.
     */
    protected abstract void bindSubclassViews();

    /**
     * Handle what happens when user taps the primary buy button.
     */
    protected abstract void onBuyClicked();

    /**
     * Null-safe, so it can be called before any dialog has been created.
     */
    protected void dismissJumpDialog() {
        if (jumpDialog != null) {
            jumpDialog.dismiss();
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // about 1000 ms after the lazy load.
        new Handler().postDelayed(new DetailRefreshFinishRunnable(this), 1000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_zeroshop_details, container, false);
        // Binding must come first, because every following call touches the @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        // The footer stays hidden until bindDetail makes it visible once data arrives.
        hideFooter();
        initWebView();
        setListeners();
        // Runs after the base listeners are set, so subclasses can override or add to them.
        bindSubclassViews();
        ivBack.setVisibility(View.VISIBLE);
        // Sets the initial header state. With scrollY 0 the white back icon has alpha 255 and the
        // tab header has alpha 0. Because 0 < 1, the upward branch of updateTabSelection runs, but
        // no integer lies strictly between 0 and 1, so no tab changes.
        onScrollChanged(0, 1);
        // Only pull-down refresh is used; loading more is switched off.
        refreshLayout.setEnableLoadMore(false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and before the views are unbound.
        webDetail.destroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Status bar styling is reapplied on every resume, not only the first.
            StatusBarHelper.resetStatusBar(getActivity());
            StatusBarHelper.setLightStatusBarIcons(getActivity(), true);
            // The getActivity check means a resume without an activity neither loads data nor sets
            // dataLoaded.
            if (!dataLoaded) {
                loadGoodsData();
                dataLoaded = true;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        WebSettings settings = webDetail.getSettings();
        // JavaScript and DOM storage are enabled for the loaded detail page.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport plus overview mode fits the page to the view's width; a text zoom of 100
        // keeps the page's font size independent of the system font scale.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);

        // Both the client and the touch listener receive this fragment.
        webDetail.setWebViewClient(new DetailWebViewClient(this));

        webDetail.setOnTouchListener(new DisableTouchListener(this));
    }

    protected void hideFooter() {
        clFooter.setVisibility(View.GONE);
    }

    /**
     * Shows the banner and the detail body for one goods item, and reveals the footer.
     */
    protected void bindDetail(MultiPlatformGoodsDetail detail) {
        if (detail.hasVideo) {
            // Mutates detail.bannerUrls in place so the video URL sits at position 0, which
            // BannerHolder renders as a video when its firstIsVideo flag is set.
            detail.bannerUrls.add(0, detail.videoUrl);
        }
        homeBanner.setPages(detail.bannerUrls, new DetailBannerCreator(this, detail));
        homeBanner.start();

        clFooter.setVisibility(View.VISIBLE);
        tvShopName.setText(detail.shopName);

        final String detailUrl = detail.detailUrl;
        // A non-null detailUrl is loaded in the WebView. Otherwise the banner URL list is shown as
        // images in mRvDetail and the WebView is hidden.
        if (detailUrl != null) {
            webDetail.loadUrl(detailUrl);
        } else {
            DetailImageAdapter adapter = new DetailImageAdapter(this, getContext(),
                    R.layout.item_img_detail, detail.bannerUrls);
            mRvDetail.setLayoutManager(new DetailNoScrollLayoutManager(this, getContext()));
            mRvDetail.setAdapter(adapter);
            webDetail.setVisibility(View.GONE);
        }

    }

    protected void setListeners() {
        // Each tab reads its section header's getTop at click time, so the target reflects the
        // current layout.
        rbDetails.setOnClickListener(v -> scrollView.smoothScrollTo(0, textGoodsDetails.getTop()));
        rbGoods.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
        rbRecommended.setOnClickListener(v -> scrollView.smoothScrollTo(0, textRelatedRecommended.getTop()));
        // Every scroll change is routed through onScrollChanged, which drives the back icon, the
        // header fade and the tab selection.
        scrollView.setOnScrollChangedListener((scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(scrollY, oldScrollY));
        // Pull-to-refresh calls the same loader as the first resume, without touching dataLoaded.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadGoodsData());
        ivBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
                // The back event is logged only when an activity exists to finish.
                PageEvents.GoodsDetailEvents.clickGoodsBackButton();
            }
        });
        // bindGoods toggles this view's clickability per mode. When the click is delivered, users
        // in the VIP group get the subclass buy action; anyone else is sent to the card web page.
        rlBottom.setOnClickListener(v -> {
            if (UserManager.getInstance().isVipGroup()) {
                onBuyClicked();
            } else {
                BaseWebViewActivity.start(getContext(), HostConfig.WebUrls.getCardUrl());
            }
        });

    }

    /**
     * Below 127 the white icon fades out as alpha 255 - 2*scrollY; for example 50 gives 155 and
     * 126 gives 3. From 127 on the black icon fades in as 2*scrollY - 255, capped at 255; for
     * example 200 gives 145, and from 255 upward the value is 255.
     */
    private void updateBackIcon(int scrollY) {
        if (scrollY < 127) {
            if (backIconWhite == null) {
                backIconWhite = AppUtils.getDrawableById(R.mipmap.icon_back2);
            }
            ivBack.setBackground(backIconWhite);
            // mutate() gives this drawable its own state, so the alpha change does not spread to
            // other users of the same resource.
            Drawable mutateWhite = ivBack.getBackground().mutate();
            mutateWhite.setAlpha(scrollY * 2 > 255 ? 0 : 255 - 2 * scrollY);
        } else {
            if (backIconBlack == null) {
                backIconBlack = AppUtils.getDrawableById(R.mipmap.ic_back_arrow_black);
            }
            ivBack.setBackground(backIconBlack);
            int alpha = scrollY * 2 - 255;
            ivBack.getBackground().mutate().setAlpha(alpha > 255 ? 255 : alpha);
        }
    }

    /**
     * Clamps scrollY to 0..255 and uses it directly as alpha for the header, each tab and the
     * group backgrounds, and as the alpha of black tab text. For example, scrollY 100 gives alpha
     * 100; at 0 the header is fully transparent.
     */
    private void setHeaderAlpha(int scrollY) {
        if (scrollY > 255) {
            scrollY = 255;
        }
        if (scrollY <= 0) {
            scrollY = 0;
        }
        bgHead2.getBackground().mutate().setAlpha(scrollY);
        rbDetails.getBackground().mutate().setAlpha(scrollY);
        rbGoods.getBackground().mutate().setAlpha(scrollY);
        rbRecommended.getBackground().mutate().setAlpha(scrollY);
        rgTop.getBackground().mutate().setAlpha(scrollY);
        rbRecommended.setTextColor(Color.argb(scrollY, 0, 0, 0));
        rbGoods.setTextColor(Color.argb(scrollY, 0, 0, 0));
        rbDetails.setTextColor(Color.argb(scrollY, 0, 0, 0));
    }

    /**
     * Returns null without touching jumpDialog when detail is null. Otherwise it configures a
     * popup from the third-app layout, stores it in jumpDialog and returns it.
     */
    protected TipPopup createJumpDialog(Context context, final MultiPlatformGoodsDetail detail, final String productId) {
        if (detail == null) {
            return null;
        }

        TipPopup dialog = TipPopup.create();
        dialog.configureSimple(context, R.layout.layout_jump_thirdapp, new ThirdAppViewBinder(this, productId, context, detail));

        jumpDialog = dialog;
        return jumpDialog;
    }

    /**
     * Assigns the result even when it is null, so a null detail clears the field; only a non-null
     * dialog is shown.
     */
    protected void showJumpDialog(MultiPlatformGoodsDetail detail, String productId) {
        jumpDialog = createJumpDialog(getContext(), detail, productId);
        if (jumpDialog != null) {
            jumpDialog.show();
        }
    }

    /**
     * Loads a fresh copy of the frame animation on each call; setOneShot(false) makes it loop
     * until stopped.
     */
    void startFrameAnimation(ImageView imageView) {
        final AnimationDrawable animationDrawable = (AnimationDrawable)
                getResources().getDrawable(R.drawable.frame_anim);
        animationDrawable.setOneShot(false);
        imageView.setBackground(animationDrawable);
        animationDrawable.start();
    }

    /**
     * Fills the title and the sales count, then calls bindDetail, then applies the mode-specific
     * price and button styling.
     */
    protected void bindGoods(final MultiPlatformGoodsDetail detail) {
        titleTv.setText(detail.title);
        // A non-null salesTips is inserted into the sold-count template as given. Otherwise the
        // numeric salesAmount is shown directly below 10000, and in units of ten thousand from
        // 10000 up.
        if (detail.salesTips != null) {
            if (detail.salesTips.endsWith("万")) {
                storeSoldNum.setText(String.format("已售%s件", detail.salesTips));
            } else {
                storeSoldNum.setText(String.format("已售%s件", detail.salesTips));
            }
        } else {
            if (detail.salesAmount < 10000) {
                storeSoldNum.setText(String.format(Locale.getDefault(), "已售%s件", detail.salesAmount));
            } else {
                // For example, 25300 / 10000.0 = 2.53, which priceFormat renders as "2.5".
                storeSoldNum.setText(String.format("已售%s万件", priceFormat.format(detail.salesAmount / 10000.0)));
            }
        }

        // Indexes 0 to 1 passed to createSizedText cover the leading currency sign.
        tvZeroPrice.setText(TextStyleUtils.createSizedText("¥ " + detail.bcbuy_price, 0, 1, 14));

        // Runs before the switch, so the banner, the detail body and the visible footer are in
        // place whatever the mode.
        bindDetail(detail);
        switch (getPriceMode()) {
            case ZEROBUY:
                clPrice.setBackgroundResource(R.mipmap.cuxiaotiao);
                rlBottom.setClickable(true);
                // The left button text is bold and the right is regular; both append the currency
                // sign and normalPrice after the resource text.
                tvBottomLeft.setText(boldPriceText(detail.normalPrice, getString(R.string.text_buy_with_coupon_zero)));
                tvBottomRight.setText(normalPriceText(detail.normalPrice, getString(R.string.all_money_back_first_order)));
                tagIcon = getResources().getDrawable(R.mipmap.icon_shou);
                tagIcon.setBounds(0, 0, tagIcon.getMinimumWidth(), tagIcon.getMinimumHeight());
                tvCoupon.setCompoundDrawables(tagIcon, null, null, null);
                tvCoupon.setCompoundDrawablePadding(AppUtils.dpToPx(5.0F));
                tvCoupon.setText(highlightPrice(getString(R.string.couponPrice_and_bcbuyPrice, detail.normalPrice, detail.bcbuy_price)));

                // The coupon row appears only for a positive couponPrice.
                if (detail.couponPrice <= 0) {
                    tvCouprice.setVisibility(View.GONE);
                } else {
                    tvCouprice.setVisibility(View.VISIBLE);
                    tagIcon = getResources().getDrawable(R.mipmap.icon_quan);
                    tagIcon.setBounds(0, 0, tagIcon.getMinimumWidth(), tagIcon.getMinimumHeight());
                    tvCouprice.setCompoundDrawables(tagIcon, null, null, null);
                    tvCouprice.setCompoundDrawablePadding(AppUtils.dpToPx(5.0F));
                    tvCouprice.setText(getString(R.string.format_coupon_commission, NumberFormatUtils.formatDecimal(Double.valueOf(detail.couponPrice))));
                    // Rebuilds the text as a spannable and colours it red from the first currency
                    // sign to the end.
                    SpannableString styledText = new SpannableString(tvCouprice.getText().toString());
                    TextStyleUtils.applyTextColor(styledText, tvCouprice.getText().toString().indexOf("¥"), tvCouprice.getText().toString().length(), Color.RED);
                    tvCouprice.setText(styledText);
                }
                break;
            case DISCOUNTBUY:
                clPrice.setBackgroundResource(R.mipmap.cuxiaotiao_mszhekou);
                // The status strings "1", "0" and "2" each set clickability and the left text. Any
                // other value leaves both as they were from the previous bind.
                if ("1".equals(detail.activity_status)) {
                    rlBottom.setClickable(true);
                    tvBottomLeft.setText(R.string.str_buy_immediately);
                } else if ("0".equals(detail.activity_status)) {
                    rlBottom.setClickable(true);
                    // The pending state shows the activity start time formatted as HH:mm.
                    tvBottomLeft.setText(getString(R.string.str_start_grab, TimeUtils.formatTimestamp(detail.activity_start_time, "HH:mm")));
                } else if ("2".equals(detail.activity_status)) {
                    rlBottom.setClickable(false);
                    tvBottomLeft.setText(R.string.str_failed_zhekou);
                }
                tvBottomRight.setVisibility(View.GONE);
                tvCoupon.setText(getString(R.string.format_estimated_commission, NumberFormatUtils.formatDecimal(Double.valueOf(detail.commission))));
                SpannableString styledText = new SpannableString(tvCoupon.getText().toString());
                TextStyleUtils.applyTextColor(styledText, tvCoupon.getText().toString().indexOf("¥"), tvCoupon.getText().toString().length(), Color.RED);
                tvCoupon.setText(styledText);
                tagIcon = getResources().getDrawable(R.mipmap.black_back);
                tagIcon.setBounds(0, 0, tagIcon.getMinimumWidth(), tagIcon.getMinimumHeight());
                tvCoupon.setCompoundDrawables(tagIcon, null, null, null);
                tvCoupon.setCompoundDrawablePadding(AppUtils.dpToPx(5.0F));

                // Unlike the other modes, this check compares formatted text: the coupon row is
                // hidden only when formatDecimal yields exactly "0".
                if ("0".equals(NumberFormatUtils.formatDecimal(detail.couponPrice))) {
                    tvCouprice.setVisibility(View.GONE);
                } else {
                    tvCouprice.setVisibility(View.VISIBLE);
                    tagIcon = getResources().getDrawable(R.mipmap.icon_quan);
                    tagIcon.setBounds(0, 0, tagIcon.getMinimumWidth(), tagIcon.getMinimumHeight());
                    tvCouprice.setCompoundDrawables(tagIcon, null, null, null);
                    tvCouprice.setCompoundDrawablePadding(AppUtils.dpToPx(5.0F));
                    tvCouprice.setText(getString(R.string.format_coupon_commission, NumberFormatUtils.formatDecimal(Double.valueOf(detail.couponPrice))));
                    styledText = new SpannableString(tvCouprice.getText().toString());
                    TextStyleUtils.applyTextColor(styledText, tvCouprice.getText().toString().indexOf("¥"), tvCouprice.getText().toString().length(), Color.RED);
                    tvCouprice.setText(styledText);
                }
                break;
            case SPIKE:
                clPrice.setBackgroundResource(R.mipmap.cuxiaotiao_ms);
                // In both the active and ended states, a non-null activity_inventory_id shows the
                // success text and keeps the button clickable; an ended activity without it
                // becomes unclickable.
                if ("1".equals(detail.activity_status)) {
                    rlBottom.setClickable(true);
                    if (detail.activity_inventory_id != null) {
                        tvBottomLeft.setText(R.string.str_success_qiangdao);
                    } else {
                        tvBottomLeft.setText(R.string.str_buy_immediately);
                    }
                } else if ("2".equals(detail.activity_status)) {
                    if (detail.activity_inventory_id != null) {
                        rlBottom.setClickable(true);
                        tvBottomLeft.setText(R.string.str_success_qiangdao);
                    } else {
                        rlBottom.setClickable(false);
                        tvBottomLeft.setText(R.string.str_failed_qiangdao);
                    }
                } else if ("0".equals(detail.activity_status)) {
                    rlBottom.setClickable(true);
                    tvBottomLeft.setText(getString(R.string.str_start_grab, TimeUtils.formatTimestamp(detail.activity_start_time, "HH:mm")));
                }
                tvBottomRight.setVisibility(View.GONE);
                // 券后价字符串
                tagIcon = getResources().getDrawable(R.mipmap.black_back);
                tagIcon.setBounds(0, 0, tagIcon.getMinimumWidth(), tagIcon.getMinimumHeight());
                tvCoupon.setCompoundDrawables(tagIcon, null, null, null);
                tvCoupon.setCompoundDrawablePadding(AppUtils.dpToPx(5.0F));
                // The second value is normalPrice minus bcbuy_price, both parsed as doubles; for
                // example 59.9 and 9.9 give 50.0 before formatting. Both must be numeric strings,
                // since parseDouble throws on null or non-numeric text.
                tvCoupon.setText(highlightPrice(getString(R.string.couponPrice, detail.normalPrice,
                        NumberFormatUtils.formatDecimal(Double.parseDouble(detail.normalPrice) - Double.parseDouble(detail.bcbuy_price)))));
                if (detail.couponPrice > 0) {
                    tvCouprice.setVisibility(View.VISIBLE);
                    tagIcon = getResources().getDrawable(R.mipmap.icon_quan);
                    tagIcon.setBounds(0, 0, tagIcon.getMinimumWidth(), tagIcon.getMinimumHeight());
                    tvCouprice.setCompoundDrawables(tagIcon, null, null, null);
                    tvCouprice.setCompoundDrawablePadding(AppUtils.dpToPx(5.0F));
                    tvCouprice.setText(getString(R.string.format_coupon_commission, NumberFormatUtils.formatDecimal(Double.valueOf(detail.couponPrice))));
                    styledText = new SpannableString(tvCouprice.getText().toString());
                    TextStyleUtils.applyTextColor(styledText, tvCouprice.getText().toString().indexOf("¥"), tvCouprice.getText().toString().length(), Color.RED);
                    tvCouprice.setText(styledText);
                } else {
                    tvCouprice.setVisibility(View.GONE);
                }
                break;
        }

        // 两项优惠信息都不可见时隐藏整栏
        if (tvCoupon.getVisibility() != View.VISIBLE && tvCouprice.getVisibility() != View.VISIBLE) {
            clRebate.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the first '.' or, if there is none, the string length; for example
     * "12.5" gives 2 and "12" also gives 2.
     */
    protected int findDecimalIndex(String price) {
        if (price.indexOf(".") == -1) {
            return price.length();
        }
        return price.indexOf(".");
    }

    /**
     * 普通文字
     */
    protected SpannableString normalPriceText(String normalPrice, String suffix) {
        // The result is suffix followed by the currency sign and the price, so a suffix "X" with
        // price "9.9" gives "X¥9.9", all in normal style.
        normalPrice = "¥" + normalPrice;
        SpannableString subString = new SpannableString(suffix + normalPrice);

        // 普通字体
        StyleSpan NORMAL = new StyleSpan(Typeface.NORMAL);
        subString.setSpan(NORMAL, 0, subString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return subString;
    }

    /**
     * 加粗文字
     */
    protected SpannableString boldPriceText(String normalPrice, String suffix) {
        // Same layout as normalPriceText, with a bold span over the whole string.
        normalPrice = "¥" + normalPrice;
        SpannableString subString = new SpannableString(suffix + normalPrice);

        // 加粗字体
        StyleSpan BOLD = new StyleSpan(Typeface.BOLD);
        subString.setSpan(BOLD, 0, subString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return subString;
    }

    final String getFullWidthImageScript() {
        // The script injects a style rule forcing every image to full viewport width with auto
        // height. The head check skips pages that have no head element.
        return "(function () {\n" +
                "  var style = document.createElement('style');\n" +
                "  style.innerText = 'img { width: 100vw !important;height: auto !important;}';\n" +
                "  var head = document.getElementsByTagName('head')[0];\n" +
                "  head && head.appendChild(style);\n" +
                "})()";
    }

    /**
     * Banner page holder; with firstIsVideo set, position 0 is treated as the video URL that
     * bindDetail inserted.
     */
    protected class BannerHolder implements MZViewHolder<String> {
        private boolean firstIsVideo;
        ImageView imageView;
        JCVideoPlayerStandard videoView;
        ImageView playButton;

        protected BannerHolder(boolean firstIsVideo) {
            this.firstIsVideo = firstIsVideo;
        }

        @Override
        public View createView(Context context) {
            // Each created page caches its child views in this holder's fields for use by onBind.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = view.findViewById(R.id.banner_image);
            videoView = view.findViewById(R.id.videoView);
            playButton = view.findViewById(R.id.play);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            if (firstIsVideo && position == 0) {
                showVideo(context, data);
            } else {
                showImage(context, data);
            }
        }

        private void showImage(Context context, String data) {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            if (data.contains("http")) {
                Glide.with(context).load(data).into(imageView);
            } else {
                Glide.with(context).load("https:" + data).into(imageView);
            }
        }

        private void showVideo(Context context, String data) {
            videoView.setVisibility(View.VISIBLE);
            // The image stays visible with the same URL loaded into it, beneath the player and the
            // play button.
            imageView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(data).into(imageView);
            // The player is set up with screen mode 0 and an empty title.
            videoView.setUp(data, 0, "");
            playButton.setOnClickListener(new DetailPopupClickListener(this));
        }

    }

    /**
     * Adds two red spans. The first runs from the first currency sign up to one character before
     * the first "黑"; the second runs from the last currency sign to the end. In "A¥5 黑B¥1" these
     * cover "¥5" and "¥1". Both characters must be present, because an index of -1 gives a range
     * that setSpan rejects.
     */
    private SpannableString highlightPrice(String prices) {
        SpannableString subString = new SpannableString(prices);
        subString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), prices.indexOf("¥"),
                prices.indexOf("黑") - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        subString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), prices.lastIndexOf("¥"),
                prices.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return subString;
    }

    /**
     * All three updates read the same scrollY; only the tab selection also needs the previous
     * position.
     */
    protected void onScrollChanged(int scrollY, int oldScrollY) {
        updateBackIcon(scrollY);
        setHeaderAlpha(scrollY);
        updateTabSelection(scrollY, oldScrollY);
    }

    /**
     * A tab is checked only when a section header's top falls strictly inside the range scrolled
     * in this event. Scrolling down past the details header checks details, and past the
     * recommended header checks recommended. Scrolling up past them checks goods and details. For
     * example, with the details top at 800, a move from 780 to 820 checks details. If one jump
     * crosses both headers, only the details check applies.
     */
    private void updateTabSelection(int scrollY, int oldScrollY) {
        int textGoodsDetailsTop = textGoodsDetails.getTop();
        int relatedLayoutTop = textRelatedRecommended.getTop();
        if (scrollY > oldScrollY) {
            if (isBetween(textGoodsDetailsTop, scrollY, oldScrollY)) {
                rbDetails.setChecked(true);
                LogUtil.debug("==========", "进入详情页");
            } else if (isBetween(relatedLayoutTop, scrollY, oldScrollY)) {
                rbRecommended.setChecked(true);
                LogUtil.debug("==========", "进入推荐页");
            }
        } else {
            if (isBetween(textGoodsDetailsTop, scrollY, oldScrollY)) {
                rbGoods.setChecked(true);
                LogUtil.debug("==========", "进入商品页");
            } else if (isBetween(relatedLayoutTop, scrollY, oldScrollY)) {
                rbDetails.setChecked(true);
                LogUtil.debug("==========", "进入详情页");
            }
        }
    }

    /**
     * Strict on both ends and symmetric in direction, so a header lying exactly on either scroll
     * position does not count.
     */
    private boolean isBetween(int target, int scrollY, int oldScrollY) {
        return (target < scrollY && target > oldScrollY) || (target > scrollY && target < oldScrollY);
    }
}
