/*
 * Shows a goods detail page for Platform.PDD from a PddDetailRespBean handed in before loading.
 * loadData passes the pending detail to bindDetail. bindDetail maps it into a
 * MultiPlatformGoodsDetail, keeps the first URL entry's short URL and mini-program info, draws the
 * page and asks the presenter for related goods. showRecommended fills the recommended list. On
 * buy, the third-app dialog is shown, and one second later either a coupon runnable with the
 * schema URL or a fallback coupon-click runnable runs.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.ThreadUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.PddRecyclerAdapter;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.PDDBean;
import com.zero.you.vip.bean.WxAppInfoBean;
import com.zero.you.vip.net.bean.GenResourceUrlResp;
import com.zero.you.vip.net.bean.PddDetailRespBean;
import com.zero.you.vip.net.bean.PddGoodsDetailBean;
import com.zero.you.vip.presenter.PddDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PddDetailsFragment extends BaseGoodsDetailsFragment<PddDetailsPresenter> {


    /**
     * A single instance is overwritten by each bindDetail call. The buy dialog receives the same
     * object.
     */
    private MultiPlatformGoodsDetail platformGoodsDetail = new MultiPlatformGoodsDetail();
    /**
     * Set through setPendingDetail before loadData runs. If it stays null, bindDetail returns at
     * once and the page stays empty.
     */
    private PddDetailRespBean pendingDetail;
    String shortUrl;

    private WxAppInfoBean wxAppInfo;
    /**
     * The last response bindDetail accepted; it is null before the first one.
     */
    private PddDetailRespBean detail;

    public void setPendingDetail(PddDetailRespBean pendingDetail) {
        this.pendingDetail = pendingDetail;
    }

    /**
     * goodsId belongs to the base fragment. initViews and onBuyClicked skip their analytics events
     * while it is null.
     */
    public void setGoodsId(String id) {
        goodsId = id;
    }

    @Override
    Platform getPlatform() {
        // Tells the shared base fragment which platform this page serves.
        return Platform.PDD;
    }

    @Override
    protected void initViews() {
        if (goodsId != null) {
            AppEvents.StubEvents.drop(goodsId, "pdd");
        }
    }

    @Override
    protected void onBuyClicked() {
        if (goodsId != null) {
            if (getArguments() != null) {
                String page = getArguments().getString("page", null);
                String view = getArguments().getString("view", null);
            }
            AppEvents.StubEvents.ignore(goodsId, "pdd");
        }
        // The dialog appears immediately. Whichever runnable is chosen below fires 1000 ms later
        // on the main thread.
        showThirdAppDialog(platformGoodsDetail, "pdd");
        // onBuyClicked relies on bindDetail having set detail. Without a schema URL in the first
        // url_list entry (or with no entry at all), the coupon-click runnable runs instead.
        if (detail.getUrl_list() == null || detail.getUrl_list().isEmpty() || detail.getUrl_list().get(0) == null || StringUtils.isEmpty(detail.getUrl_list().get(0).getSchema_url())) {
            ThreadUtils.runOnMainThreadDelayed(new PddCouponClickRunnable(this), 1000);
            return;
        }
        // The schema URL and the mini-program info kept by bindDetail are wrapped into the
        // response type that PddCouponRunnable takes.
        GenResourceUrlResp genResourceUrlResp = new GenResourceUrlResp();
        genResourceUrlResp.setUrl(detail.getUrl_list().get(0).getSchema_url());
        genResourceUrlResp.setWxAppInfo(wxAppInfo);
        ThreadUtils.runOnMainThreadDelayed(new PddCouponRunnable(this, genResourceUrlResp), 1000);

    }

    @Override
    protected void loadData() {
        bindDetail(pendingDetail);
    }

    public void showRecommended(boolean isShow, List<PDDBean.PddChildBean> goodsList) {
        // Nothing is shown when isShow is false or the list is null. An empty list still installs
        // an adapter.
        if (!isShow || goodsList == null) {
            return;
        }
        // Tells RecyclerView that adapter changes do not change the list view's own size.
        mRvRecommended.setHasFixedSize(true);
        mRvRecommended.setLayoutManager(new PddNoScrollLinearLayoutManager(this, getContext()));
        PddRecyclerAdapter goodsListAdapter = new PddRecyclerAdapter(getContext(), R.layout.item_goods_linear, goodsList);
        // The click listener is given the same list the adapter shows.
        goodsListAdapter.setOnItemClickListener(new PddGoodsItemClickListener(this, goodsList));
        mRvRecommended.setAdapter(goodsListAdapter);
    }


    @Override
    public PddDetailsPresenter createPresenter() {
        return new PddDetailsPresenter(this);
    }

    public void bindDetail(PddDetailRespBean data) {
        if (data == null) return;
        detail = data;
        // Ends both the refresh and the load-more indicator, whichever one led to this bind.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // goods_details is used without a check, so every response passed in must carry it.
        PddGoodsDetailBean goodsDetailBean = data.getGoods_details();
        platformGoodsDetail.title = goodsDetailBean.getGoods_name();
        platformGoodsDetail.detailData = goodsDetailBean.getGoods_desc();
        platformGoodsDetail.originPrice = goodsDetailBean.getPrice();
        // Without a coupon, the coupon price counts as 0 and the final price below equals the
        // original price. For example, price 30 with a 5 coupon gives 25, or 30 when has_coupon is
        // false.
        platformGoodsDetail.couponPrice = goodsDetailBean.isHas_coupon() ? goodsDetailBean.getCoupon_price() : 0;

        // Commission arrives as text and is parsed with Double.valueOf. A null commission gives 0,
        // while a non-numeric string throws NumberFormatException.
        platformGoodsDetail.commission = goodsDetailBean.getCommission() != null ? Double.valueOf(goodsDetailBean.getCommission()) : 0;
        platformGoodsDetail.finalPrice = platformGoodsDetail.originPrice - platformGoodsDetail.couponPrice;
        platformGoodsDetail.hasVideo = false;
        // A fresh list is made on every bind, so banners from an earlier detail never carry over.
        platformGoodsDetail.bannerUrls = new ArrayList<>();
        platformGoodsDetail.shopName = goodsDetailBean.getMall_name();
        // Gallery images are preferred. With no gallery images, the single thumbnail becomes the
        // only banner.
        if (goodsDetailBean.getGoods_gallery_urls() != null && goodsDetailBean.getGoods_gallery_urls().size() > 0) {
            platformGoodsDetail.bannerUrls.addAll(goodsDetailBean.getGoods_gallery_urls());
        } else {
            platformGoodsDetail.bannerUrls.add(goodsDetailBean.getGoods_thumbnail_url());
        }
        // The sales count is always 0 here; only the server's sales tip text is passed on.
        platformGoodsDetail.salesAmount = 0L;
        platformGoodsDetail.salesTips = goodsDetailBean.getSales_tip();
        // String concatenation turns the coupon start and end values into text.
        platformGoodsDetail.couponStartTime = "" + goodsDetailBean.getCoupon_start_time();
        platformGoodsDetail.couponEndTime = "" + goodsDetailBean.getCoupon_end_time();
        // shortUrl and wxAppInfo both come from the first url_list entry, and are null when it is
        // missing.
        boolean hasUrl = data.getUrl_list() != null && !data.getUrl_list().isEmpty() && data.getUrl_list().get(0) != null;
        shortUrl = hasUrl ? data.getUrl_list().get(0).getShort_url() : null;
        platformGoodsDetail.goodsId = data.getGoods_details().getGoods_id();
        platformGoodsDetail.bcbuy_price = goodsDetailBean.getBcbuy_price();
        platformGoodsDetail.normalPrice = goodsDetailBean.getNormal_price();
        wxAppInfo = hasUrl ? data.getUrl_list().get(0).getWe_app_info() : null;
        // The page is drawn from the filled detail before the related-goods request is made.
        bindGoodsDetail(platformGoodsDetail);
        getPresenter().loadRelatedGoods(platformGoodsDetail.goodsId, platformGoodsDetail.title);
    }

    @Override
    protected void lazyLoad() {

    }

    @NonNull
    @Override
    protected String getPageName() {
        return "PddDetailsPage";
    }
}
