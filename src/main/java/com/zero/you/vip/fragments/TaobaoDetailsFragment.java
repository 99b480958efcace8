/*
 * Detail page fragment for Platform.TB goods: it turns a details bean into the shared goods detail
 * model and shows it. loadData renders the bean stored by setPendingBean. onDetailsLoaded stops
 * the refresh, copies the bean's fields into goodsDetail, asks the presenter once for
 * recommendations and ends with bindGoodsDetail. The presenter's answer arrives in
 * onRecommendedLoaded. A buy tap either messages the handler or opens the bind dialog activity,
 * depending on UserManager.hasTbUid.
 */
package com.zero.you.vip.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.presenter.TaobaoDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class TaobaoDetailsFragment extends BaseGoodsDetailsFragment<TaobaoDetailsPresenter> {
    /**
     * The last non-null bean passed to onDetailsLoaded; onBuyClicked reads it only for its debug
     * log.
     */
    TaobaoDetailsBean taobaoDetails;

    /**
     * The bean to show on the next loadData; if it is still null then, the page only stops
     * refreshing.
     */
    private TaobaoDetailsBean pendingBean;
    private List<MultiPlatformGoods> recommendedGoods;

    /**
     * Makes the recommended list request happen at most once per fragment instance, on the first
     * load that has a goodsId.
     */
    private boolean firstLoad = true;

    @Override
    Platform getPlatform() {
        return Platform.TB;
    }

    // click buy button
    @Override
    protected void onBuyClicked() {
        // Analytics for the buy tap run only when goodsId is set; the buy flow below runs either
        // way.
        if (goodsId != null) {
            if (getArguments() != null) {
                getArguments().getString("page", null);
                getArguments().getString("view", null);
            }
            AppEvents.StubEvents.ignore(goodsId, "tb");
        }
        if (taobaoDetails != null) {
            LogUtil
                    .debug(String.format("===buy===\nitemId: %s ,num_iid : %s", taobaoDetails.getItem_id(), taobaoDetails.getNum_iid()));
        }

        // if bind user
        if (UserManager.getInstance().hasTbUid()) {
            // Message 1 is handled by TaobaoDetailsHandler2, which is built around this fragment.
            handler.sendEmptyMessage(1);
        } else {
            openActivity(BindTbDialogActivity.class);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new TaobaoDetailsHandler2(this);

    @Override
    protected void loadData() {
        onDetailsLoaded(pendingBean);
    }

    public void onRecommendedLoaded(boolean result, List<MultiPlatformGoods> recommendGoodsList) {
        // Both a true result and a non-null list are required; otherwise only an error is logged
        // and any adapter set earlier stays in place.
        if (result && recommendGoodsList != null) {
            //获取推荐列表成功
            recommendedGoods = recommendGoodsList;
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new TaobaoNoScrollLinearLayoutManager(this, getContext()));
            GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
            adapter.addOnItemClickListener(new TaobaoGoodsCallback(this));
            mRvRecommended.setAdapter(adapter);
        } else {
            LogUtil.error(TaobaoDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        }
    }

    protected void hideIfInvisible() {
        // do nothing
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "TaobaoDetailsPage";
    }

    public void setPendingBean(TaobaoDetailsBean bean) {
        this.pendingBean = bean;
    }

    public TaobaoDetailsFragment() {
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public TaobaoDetailsPresenter createPresenter() {
        return new TaobaoDetailsPresenter(this);
    }

    /**
     * One model object is reused across loads, and each onDetailsLoaded call overwrites its fields
     * instead of creating a new object.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();

    @Override
    protected void initViews() {
        if (goodsId != null)
            AppEvents.StubEvents.drop(goodsId, "tb");
    }

    public void onDetailsLoaded(TaobaoDetailsBean bean) {
        // Finishing the refresh first stops the indicator even when bean is null.
        refreshLayout.finishRefresh();
        if (bean != null) {
            // A new list on each load keeps banners from a previous bean from piling up.
            goodsDetail.bannerUrls = new ArrayList<>();
            taobaoDetails = bean;
            if (taobaoDetails != null) {
                // Banner sources are a list of URLs or a single URL string inside the small images
                // object, or the single pict_url when that object is null. Any other value type,
                // or a null inner value, leaves the banner list empty.
                TaobaoDetailsBean.SmallImagesBean smallImages = taobaoDetails.getSmall_images();
                if (smallImages != null) {
                    Object imagesObject = smallImages.getSmall_images();
                    if (imagesObject != null) {
                        if (imagesObject instanceof List) {
                            goodsDetail.bannerUrls.addAll((List<String>) imagesObject);
                        } else if (imagesObject instanceof String) {
                            goodsDetail.bannerUrls.add((String) imagesObject);
                        }
                    }
                } else {
                    goodsDetail.bannerUrls.add(taobaoDetails.getPict_url());
                }
                // Video is enabled only when the intent extra "tye" equals "1". The address joins
                // a fixed prefix, the "url" extra and ".mp4".
                if (getActivity() != null && getActivity().getIntent() != null && "1".equals(getActivity().getIntent().getStringExtra("tye"))) {
                    goodsDetail.hasVideo = true;
                    goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4";
                }
                goodsDetail.title = taobaoDetails.getTitle();
                if (firstLoad && goodsId != null) {
                    // goodsId must parse as a long here, or Long.valueOf throws
                    // NumberFormatException.
                    long itemId = Long.valueOf(goodsId);
                    getPresenter().loadRecommended(itemId);
                    firstLoad = false;
                }
                // These parses throw NumberFormatException on non-numeric strings, so nothing is
                // bound in that case.
                goodsDetail.commission = Double.valueOf(taobaoDetails.getCommission());
                goodsDetail.originPrice = Double.valueOf(taobaoDetails.getZk_final_price());
                // An empty coupon amount counts as no coupon, 0.0.
                if (taobaoDetails.getCoupon_amount().equals(""))
                    goodsDetail.couponPrice = 0.0;
                else
                    goodsDetail.couponPrice = Double.valueOf(taobaoDetails.getCoupon_amount());

                // Example: a zk_final_price of "39.9" and a coupon amount of "10" give a final
                // price of about 29.9 as a double.
                goodsDetail.finalPrice = goodsDetail.originPrice - goodsDetail.couponPrice;
                goodsDetail.bcbuy_price = taobaoDetails.getBcbuy_price();
                goodsDetail.salesAmount = Integer.valueOf(taobaoDetails.getVolume());
                goodsDetail.detailUrl = taobaoDetails.getContent_url();
                goodsDetail.shopName = taobaoDetails.getNick();
                goodsDetail.normalPrice = taobaoDetails.getNormal_price();
                goodsDetail.layout = taobaoDetails.getLayout();
                goodsDetail.userType = taobaoDetails.getUser_type();
                // The coupon times are stored as the string form of the parsed millisecond values.
                goodsDetail.couponStartTime = "" + parseDateMillis(taobaoDetails.getCoupon_start_time());
                goodsDetail.couponEndTime = "" + parseDateMillis(taobaoDetails.getCoupon_end_time());
                bindGoodsDetail(goodsDetail);
            }
        }
    }
}
