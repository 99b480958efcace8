/*
 * Shows a spike-price goods page and runs its grab flow. Details follow the same path as the
 * discount page: pendingBean goes to showDetail, which fills goodsDetail and calls bindGoods, and
 * recommendations are requested once and come back through showRecommended. A buy click on an
 * active item without an inventory id calls loadSpike once. onSecKillResult then takes the queue
 * number and calls querySeckill with a rising retryCount. onQueryResult either opens the coupon
 * dialog, posts ClickCountRunnable after 1000 ms on code 14007, or marks the grab as failed.
 * requested, retryCount and couponShareUrl carry state between these callbacks.
 */
package com.zero.you.vip.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.net.bean.QuerySeckillRespBean;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.SpikeRespBean;
import com.zero.you.vip.presenter.TaobaoSpikeDetailsPresenter;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.utils.TimeUtils;

import com.zero.you.vip.widget.CustomDialog;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TaobaoSpikeDetailsFragment extends BaseZeroGoodsDetailsFragment<TaobaoSpikeDetailsPresenter> {
    /**
     * Set when loadSpike is sent; only a non-zero code in onSecKillResult sets it back to false.
     */
    private boolean requested;

    @Override
    protected void onLazyLoad() {
    }

    @Override
    PriceMode getPriceMode() {
        return PriceMode.SPIKE;
    }

    /**
     * Stays true until the recommendation request has been sent once, so refreshes do not repeat
     * it.
     */
    private boolean firstLoad = true;

    //请求秒杀相关信息
    String secKillNo;
    /**
     * Stored by highlightPrice and passed to both loadSpike and querySeckill.
     */
    String activityId;
    /**
     * Increased before each query sent from onSecKillResult and passed as text, so the first query
     * sends "1" and the next sends "2"; it is not reset.
     */
    int retryCount;
    @SuppressLint("HandlerLeak")
    Handler handler = new SpikeDetailsHandler(this);
    /**
     * Stays empty until a code 0 query result; onBuyClicked reopens the dialog only when it is
     * non-empty.
     */
    private String couponShareUrl = "";

    @Override
    protected void bindSubclassViews() {
        if (sourceTag != null) {
            AppEvents.StubEvents.drop(sourceTag, "tb");
        }
    }

    public void highlightPrice(String activityId) {

        this.activityId = activityId;
    }

    /**
     * sourceTag feeds analytics and loadSpike, and it is parsed as a long for the recommendation
     * request, so it must be numeric text.
     */
    public void setItemId(String sourceTag) {

        this.sourceTag = sourceTag;
    }

    @Override
    protected void onBuyClicked() {


        if (detailBean != null) {
            // An item that already has an inventory id skips the grab flow: the bottom bar is made
            // clickable and the dialog opens with the bean's coupon_share_url.
            if (detailBean.getActivity_inventory_id() == null) {
                // Status "1" starts or replays the grab, status "0" shows the start-time toast,
                // and any other status does nothing.
                if ("1".equals(detailBean.getActivity_status())) {
                    showLoading();
                    // After the first request, requested stays true unless the server refuses it.
                    // Later clicks do not resend
                    // and only reopen the stored coupon URL, if one was received.
                    if (!requested) {
                        getPresenter().loadSpike(sourceTag, activityId);
                        requested = !requested;
                    } else {
                        // On a repeat click the loading indicator shown just above is hidden at
                        // once; if no coupon URL arrived yet, the click has no visible effect.
                        hideLoading();
                        if (!"".equals(couponShareUrl)) {
                            showCouponDialog(couponShareUrl);
                        }
                    }
                } else if ("0".equals(detailBean.getActivity_status())) {
                    showToast(getString(R.string.str_before_start, TimeUtils.formatTimestamp(detailBean.getActivity_start_time(), "HH:mm")));
                }
            } else {
                rlBottom.setClickable(true);
                showCouponDialog(detailBean.getCoupon_share_url());
            }

        }
    }

    @Override
    protected void loadGoodsData() {
        showDetail(pendingBean);
    }

    private TaobaoDetailsBean pendingBean;

    /**
     * Rendered by showDetail when loadGoodsData runs; if it was never set, only the refresh is
     * finished.
     */
    public void setPendingBean(TaobaoDetailsBean pendingBean) {
        this.pendingBean = pendingBean;
    }

    /**
     * Opens a non-cancelable dialog on a transparent background. In the description, the text from
     * the first "限" up to the first "," is colored red. The close, rule and pay views get click
     * listeners, and the pay listener receives coupon_url and the dialog.
     */
    public void showCouponDialog(String coupon_url) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_spike, null, false);
        final CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setCancelable(false);
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.setContentView(dialogView);
        TextView tv_desc = dialogView.findViewById(R.id.tv_desc);
        SpannableString spannableString = new SpannableString(tv_desc.getText().toString());
        TextStyleUtils.applyTextColor(spannableString, tv_desc.getText().toString().indexOf("限"), tv_desc.getText().toString().indexOf(","), Color.RED);
        tv_desc.setText(spannableString);
        dialogView.findViewById(R.id.im_close).setOnClickListener(new SpikeDetailsClickListener(this, customDialog));
        dialogView.findViewById(R.id.tv_rule).setOnClickListener(new ShopWebClickListener(this));
        dialogView.findViewById(R.id.tv_pay).setOnClickListener(new TbBindClickListener(this, customDialog, coupon_url));
        customDialog.show();
    }

    @Override
    public TaobaoSpikeDetailsPresenter createPresenter() {
        return new TaobaoSpikeDetailsPresenter(this);
    }

    /**
     * A failed or null result is logged and leaves any current list in place; an empty list still
     * installs a new adapter.
     */
    public void showRecommended(boolean success, List<MultiPlatformGoods> recommendedList) {
        if (!success || recommendedList == null) {
            LogUtil.error(TaobaoSpikeDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
            return;
        }
        recommendedGoods = recommendedList;
        mRvRecommended.setHasFixedSize(true);
        mRvRecommended.setLayoutManager(new TaobaoSpikeLayoutManager(this, getContext()));
        GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
        adapter.addOnItemClickListener(new SpikeGoodsClickListener(this));
        mRvRecommended.setAdapter(adapter);

    }

    private List<MultiPlatformGoods> recommendedGoods;

    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    private TaobaoDetailsBean detailBean;

    public void showDetail(TaobaoDetailsBean bean) {

        // Finishing the refresh before the null check stops the indicator even when there is no
        // bean.
        refreshLayout.finishRefresh();
        if (bean == null) return;
        // A fresh list each call keeps images from an earlier bean from piling up; pict_url is
        // used only when the SmallImagesBean is null.
        goodsDetail.bannerUrls = new ArrayList<>();
        detailBean = bean;
        if (detailBean != null) {
            TaobaoDetailsBean.SmallImagesBean smallImages = detailBean.getSmall_images();
            if (smallImages != null) {
                Object smallImageUrls = smallImages.getSmall_images();
                if (smallImageUrls != null) {
                    if (smallImageUrls instanceof List) {
                        goodsDetail.bannerUrls.addAll((List<String>) smallImageUrls);
                    } else if (smallImageUrls instanceof String) {
                        goodsDetail.bannerUrls.add((String) smallImageUrls);
                    }
                }

            } else {
                goodsDetail.bannerUrls.add(detailBean.getPict_url());
            }
            // The activity and its intent are read without null checks, so showDetail needs the
            // fragment attached to an activity.
            if ("1".equals(getActivity().getIntent().getStringExtra("tye"))) {
                goodsDetail.hasVideo = true;
                goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4";
            }
            goodsDetail.title = detailBean.getTitle();
            // Long.valueOf throws NumberFormatException if sourceTag is not numeric.
            if (firstLoad && sourceTag != null) {//当前为首次进入详情页
                getPresenter().loadRecommended(Long.valueOf(sourceTag).longValue());
                firstLoad = false;
            }
            goodsDetail.commission = Double.valueOf(detailBean.getCommission());
            goodsDetail.originPrice = Double.valueOf(detailBean.getZk_final_price());
            // An empty coupon amount counts as zero; for example, zk_final_price "20" with
            // coupon_amount "5" gives finalPrice 15.0.
            if ("".equals(detailBean.getCoupon_amount())) {
                goodsDetail.couponPrice = 0;
            } else {
                goodsDetail.couponPrice = Double.valueOf(detailBean.getCoupon_amount());
            }
            goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
            goodsDetail.bcbuy_price = detailBean.getBcbuy_price();
            // volume must be integer text, or Integer.valueOf throws.
            goodsDetail.salesAmount = Integer.valueOf(detailBean.getVolume());
            goodsDetail.detailUrl = detailBean.getContent_url();
            goodsDetail.shopName = detailBean.getNick();
            goodsDetail.normalPrice = detailBean.getNormal_price();
            goodsDetail.layout = detailBean.getLayout();
            goodsDetail.userType = detailBean.getUser_type();
            goodsDetail.activity_status = detailBean.getActivity_status();
            goodsDetail.activity_start_time = detailBean.getActivity_start_time();
            goodsDetail.activity_inventory_id = detailBean.getActivity_inventory_id();
            bindGoods(goodsDetail);

        }
    }

    /**
     * Code 0 brings a queue number and starts the first query. Any other code stops loading and
     * allows a new request.
     * A transport failure marks the grab as failed and disables the bottom bar.
     */
    public void onSecKillResult(boolean success, RespBean<SpikeRespBean> respBeanQueued) {
        if (success) {
            if (respBeanQueued.getCode() == 0) {
                // getData is read without a null check, so a code 0 reply must carry data with a
                // queue number.
                secKillNo = respBeanQueued.getData().getSecKillNo();
                retryCount++;
                getPresenter().querySeckill(secKillNo, activityId, retryCount + "");
            } else {
                // Resetting requested lets the next buy click send loadSpike again instead of only
                // reopening a dialog.
                requested = false;
                hideLoading();
            }
        } else {
            hideLoading();
            tvBottomLeft.setText(R.string.str_failed_qiangdao);
            // The bottom bar stays unclickable until a code 0 query result makes it clickable
            // again.
            rlBottom.setClickable(false);
        }
    }

    /**
     * The loading indicator stays visible through the whole query wait and is hidden only on code
     * 0 or on a failure code.
     */
    public void onQueryResult(int code, RespBean<QuerySeckillRespBean> respBean) {
        if (code == 0) {
            tvBottomLeft.setText(R.string.str_success_qiangdao);
            rlBottom.setClickable(true);
            // Saved so that later buy clicks reopen the dialog without a new request.
            couponShareUrl = respBean.getData().getInventoryInfo().getCouponShareUrl();
            hideLoading();
            showCouponDialog(respBean.getData().getInventoryInfo().getCouponShareUrl());
        } else if (code == 14007) {
            // new Handler() binds to the calling thread's looper; the loading indicator stays
            // shown while ClickCountRunnable waits its 1000 ms.
            new Handler().postDelayed(new ClickCountRunnable(this), 1000);
        } else {
            hideLoading();
            tvBottomLeft.setText(R.string.str_failed_qiangdao);
            rlBottom.setClickable(false);
        }
    }

}
