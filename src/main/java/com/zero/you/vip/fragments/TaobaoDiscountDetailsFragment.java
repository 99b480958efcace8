/*
 * Shows a discount-buy goods detail page and handles its buy button. A bean stored by
 * setPendingBean is rendered by showDetail when loadGoodsData runs. showDetail copies the bean's
 * fields into the shared goodsDetail and passes it to bindGoods. The first time a detail is shown
 * with a sourceTag set, the presenter is asked for recommended goods, and they come back through
 * showRecommended into mRvRecommended. A buy click on an activity with status "0" shows a
 * start-time toast. Otherwise a user with a tb uid gets message 1 posted to the handler, and any
 * other user is sent to BindTbDialogActivity.
 */
package com.zero.you.vip.fragments;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.zero.you.vip.presenter.TaobaoDiscountPresenter;
import com.zero.you.vip.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TaobaoDiscountDetailsFragment extends BaseZeroGoodsDetailsFragment<TaobaoDiscountPresenter> {
    @SuppressLint("HandlerLeak")
    private Handler handler = new TaobaoDiscountDetailsHandler(this);
    /**
     * Stays true until the recommendation request has been sent once, so later showDetail calls,
     * such as refreshes, do not request it again.
     */
    private boolean firstLoad = true;
    TaobaoDetailsBean detailBean;
    /**
     * Reused across showDetail calls: bannerUrls is replaced each time, and the other fields are
     * overwritten before bindGoods.
     */
    MultiPlatformGoodsDetail goodsDetail = new MultiPlatformGoodsDetail();
    private List<MultiPlatformGoods> recommendedGoods;
    @Override
    public TaobaoDiscountPresenter createPresenter() {
        return new TaobaoDiscountPresenter(this);
    }

    @Override
    BaseZeroGoodsDetailsFragment.PriceMode getPriceMode() {
        return BaseZeroGoodsDetailsFragment.PriceMode.DISCOUNTBUY;
    }
    /**
     * Set only by setPendingBean; if it was never set, loadGoodsData passes null and showDetail
     * only finishes the refresh.
     */
    private TaobaoDetailsBean pendingBean;
    @Override
    protected void bindSubclassViews() {
        if (sourceTag != null) {
            AppEvents.StubEvents.drop(sourceTag, "tb");
        }
    }

    @Override
    protected void onBuyClicked() {
        // Without a loaded detail there is nothing to buy, so the click is ignored.
        if (detailBean == null) {
            return;
        }
        // Status "0" shows a toast from str_before_start with the start timestamp formatted as
        // HH:mm, and nothing further runs; any other status goes on to the buy path.
        if ("0".equals(detailBean.getActivity_status())) {
            showToast(getString(R.string.str_before_start, TimeUtils.formatTimestamp(detailBean.getActivity_start_time(), "HH:mm")));
        } else {
            if (sourceTag != null) {
                if (getArguments() != null) {
                    String page = getArguments().getString("page", null);
                    String view = getArguments().getString("view", null);
                }
                AppEvents.StubEvents.ignore(sourceTag, "tb");
            }
            if (detailBean != null) {
                LogUtil.debug(String.format("===buy===\nitemId: %s ,num_iid : %s", detailBean.getItem_id(), detailBean.getNum_iid()));
            }
            // Only a user with a tb uid gets message 1 posted to the handler; anyone else gets the
            // bind dialog activity instead, and no message is sent.
            if (UserManager.getInstance().hasTbUid()) {
                handler.sendEmptyMessage(1);
            } else {
                openActivity(BindTbDialogActivity.class);
            }
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void loadGoodsData() {
        showDetail(pendingBean);
    }
    /**
     * A failed or null result is logged and leaves any current list in place; an empty list still
     * installs a new adapter.
     */
    public void showRecommended(boolean success, List<MultiPlatformGoods> recommendedList) {
        if (!success || recommendedList == null) {
            LogUtil.error(TaobaoDiscountDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
            return;
        }
        recommendedGoods = recommendedList;
        mRvRecommended.setHasFixedSize(true);
        mRvRecommended.setLayoutManager(new TaobaoDiscountLayoutManager(this, getContext()));
        GoodsListAdapter adapter = new GoodsListAdapter(recommendedGoods, GoodsListAdapter.LayoutType.LINEAR);
        adapter.addOnItemClickListener(new TaobaoDiscountGoodsCallback(this));
        mRvRecommended.setAdapter(adapter);

    }
    public void setPendingBean(TaobaoDetailsBean adBean) {
        pendingBean = adBean;
    }

    /**
     * Stores the id as sourceTag, which bindSubclassViews and onBuyClicked report to analytics and
     * which showDetail parses as a long for the recommendation request.
     */
    public void highlightPrice(String activityId) {

        this.sourceTag=activityId;
    }

    public void showDetail(TaobaoDetailsBean taobaoDetailsBean) {

        // Finishing the refresh before the null check stops the refresh indicator even when there
        // is no bean to show.
        refreshLayout.finishRefresh();
        if (taobaoDetailsBean==null)return;
        // A fresh list each call keeps images from an earlier bean from piling up.
        goodsDetail.bannerUrls = new ArrayList<>();
        detailBean=taobaoDetailsBean;
        if (detailBean != null) {
            TaobaoDetailsBean.SmallImagesBean smallImages = detailBean.getSmall_images();
            // small_images may hold a list or a single string; if it holds neither, the banner
            // list stays empty, and pict_url is used only when the SmallImagesBean itself is null.
            if (smallImages != null ) {
                Object images = smallImages.getSmall_images();
                if (images != null) {
                    if (images instanceof List) {
                        goodsDetail.bannerUrls.addAll((List<String>) images);
                    } else if (images instanceof String) {
                        goodsDetail.bannerUrls.add((String) images);
                    }
                }

            } else {
                goodsDetail.bannerUrls.add(detailBean.getPict_url());
            }
            // An intent extra "tye" equal to "1" turns on video, and the "url" extra becomes the
            // file name inside a fixed path ending in .mp4.
            if (getActivity() != null && getActivity().getIntent() != null && "1".equals(getActivity().getIntent().getStringExtra("tye"))) {
                goodsDetail.hasVideo = true;
                goodsDetail.videoUrl = "http://cloud.video.taobao.com/play/u/1/p/1/e/6/t/1/" + getActivity().getIntent().getStringExtra("url") + ".mp4";
            }
            goodsDetail.title = detailBean.getTitle();
            if (firstLoad && sourceTag != null) {//当前为首次进入详情页
                // sourceTag must be numeric text; Long.valueOf throws NumberFormatException
                // otherwise.
                getPresenter().loadRecommended(Long.valueOf(sourceTag).longValue());
                firstLoad = false;
            }
            goodsDetail.commission = Double.valueOf(detailBean.getCommission());
            goodsDetail.originPrice = Double.valueOf(detailBean.getZk_final_price());
            // An empty coupon amount counts as zero; for example, zk_final_price "20" with
            // coupon_amount "5" gives finalPrice 15.0, and with "" it gives 20.0.
            if(detailBean.getCoupon_amount().equals("")){
                goodsDetail.couponPrice=0;
            }else{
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
            goodsDetail.userType=detailBean.getUser_type();
            goodsDetail.activity_status = detailBean.getActivity_status();
            goodsDetail.activity_start_time = detailBean.getActivity_start_time();
            goodsDetail.activity_inventory_id = detailBean.getActivity_inventory_id();
            bindGoods(goodsDetail);
        }
    }


}
