/*
 * Shows a JD product detail page: a GoodsResp handed in through setGoodsResp is mapped into a
 * MultiPlatformGoodsDetail, bound to the base fragment's views, and then used to ask the presenter
 * for related goods by sku id and name. Buying shows the third-app dialog and, one second later,
 * runs one of two runnables depending on whether a short URL was received. The fields materialUrl,
 * shortUrl and wxAppInfo are shared with those runnables and only hold response data after
 * bindGoods has run.
 */
package com.zero.you.vip.fragments;

import androidx.annotation.NonNull;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.ThreadUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.JDAdapterList;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.bean.WxAppInfoBean;
import com.zero.you.vip.net.bean.jd.GoodsResp;
import com.zero.you.vip.presenter.JdDetailsPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class JdDetailsFragment extends BaseGoodsDetailsFragment<JdDetailsPresenter> {
    private GoodsResp goodsResp;
    /**
     * shortUrl starts empty, so onBuyClicked takes the load path until bindGoods stores a
     * non-empty short URL; JdLoadRunnable reads materialUrl and wxAppInfo from here.
     */
    String materialUrl, shortUrl = "";
    WxAppInfoBean wxAppInfo;
    /**
     * One object is reused: each bindGoods overwrites its fields in place and replaces bannerUrls,
     * and the same object is passed to the third-app dialog.
     */
    private MultiPlatformGoodsDetail goodsDetail2 = new MultiPlatformGoodsDetail();

    public void setPageUrl(String pageUrl) {
        // The page URL is kept as goodsId, which initViews and onBuyClicked then send to analytics
        // with the tag "jd".
        goodsId = pageUrl;
    }

    protected void onBindExtra() {
    }

    @Override
    Platform getPlatform() {
        return Platform.JD;
    }

    @Override
    protected void initViews() {
        if (goodsId != null) {
            AppEvents.StubEvents.drop(goodsId, "jd");
        }
    }

    @Override
    protected void onBuyClicked() {
        if (goodsId != null) {
            if (getArguments() != null) {
                getArguments().getString("page", null);
                getArguments().getString("view", null);
            }
            AppEvents.StubEvents.ignore(goodsId, "jd");
        }
        showThirdAppDialog(goodsDetail2, "jd");
        // A null or empty short URL selects the load runnable; either runnable runs on the main
        // thread after 1000 ms.
        if (shortUrl != null && !"".equals(shortUrl)) {
            ThreadUtils.runOnMainThreadDelayed(new JdShareRunnable(this), 1000L);
        } else {
            ThreadUtils.runOnMainThreadDelayed(new JdLoadRunnable(this), 1000L);
        }
    }

    @Override
    protected void loadData() {
        // Shows nothing until setGoodsResp has supplied a response, because bindGoods returns at
        // once on null.
        bindGoods(goodsResp);
    }

    /**
     * On failure or a null list only an error is logged and mRvRecommended keeps whatever adapter
     * it had.
     */
    public void showRecommended(boolean isSuccess, final List<GoodsResp> list) {
        if (isSuccess && list != null) {
            mRvRecommended.setHasFixedSize(true);
            mRvRecommended.setLayoutManager(new NonScrollLinearLayoutManager(this, getContext()));
            MultiItemTypeAdapter<GoodsResp> goodsAdapter = new JDAdapterList(getContext(), R.layout.item_goods_linear, list);
            // The click listener receives the same list the adapter displays.
            goodsAdapter.setOnItemClickListener(new JdGoodsItemClickListener(this, list));
            mRvRecommended.setAdapter(goodsAdapter);
        } else {
            LogUtil.error(JdDetailsFragment.class.getSimpleName(), "getRecommendedList failed");
        }
    }

    public void setGoodsResp(GoodsResp goodsResp) {
        this.goodsResp = goodsResp;
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "JdDetailsPage";
    }

    @Override
    public JdDetailsPresenter createPresenter() {
        return new JdDetailsPresenter(this);
    }

    public void bindGoods(GoodsResp goodsResp) {
        if (goodsResp == null) {
            return;
        }
        // Ends any running refresh or load-more animation before the views are rebound.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        goodsDetail2.title = goodsResp.getSkuName();
        // parseDouble throws on a null or non-numeric coupon price, which aborts the rest of the
        // bind.
        goodsDetail2.couponPrice = Double.parseDouble(goodsResp.getCouponPrice());
        goodsDetail2.originPrice = goodsResp.getPriceInfo().getPrice();
        // Example: price 59.9 with coupon 10 gives finalPrice 49.9, held as a double and subject
        // to rounding.
        goodsDetail2.finalPrice = goodsDetail2.originPrice - goodsDetail2.couponPrice;
        goodsDetail2.salesAmount = goodsResp.getInOrderCount30Days();
        goodsDetail2.hasVideo = false;
        goodsDetail2.bannerUrls = new ArrayList<>();
        // A null image info leaves bannerUrls empty; otherwise each image URL is added in list
        // order.
        if (goodsResp.getImageInfo() != null && goodsResp.getImageInfo().getImageList().length > 0) {
            for (int i = 0, length = goodsResp.getImageInfo().getImageList().length; i < length; i++) {
                goodsDetail2.bannerUrls.add(goodsResp.getImageInfo().getImageList()[i].getUrl());
            }
        }
        goodsDetail2.commission = Double.parseDouble(goodsResp.getCommission());
        goodsDetail2.shopName = goodsResp.getShopInfo().getShopName();
        goodsDetail2.bcbuy_price = goodsResp.getBcbuyPrice();
        goodsDetail2.normalPrice = goodsResp.getNormalPrice();
        // Only the first coupon's times are read, so an empty coupon list throws here; the + ""
        // turns each value into a string.
        goodsDetail2.couponStartTime = goodsResp.getCouponInfo().getCouponList()[0].getGetStartTime() + "";
        goodsDetail2.couponEndTime = goodsResp.getCouponInfo().getCouponList()[0].getGetEndTime() + "";
        shortUrl = goodsResp.getShortUrl();
        materialUrl = goodsResp.getMaterialUrl();
        wxAppInfo = goodsResp.getWxAppInfo();
        // Views are bound only after every field, including the URLs used by the buy flow, has
        // been set.
        bindGoodsDetail(goodsDetail2);
        getPresenter().loadRelatedGoods(goodsResp.getSkuId(), goodsResp.getSkuName());
    }
}
