/*
 * Runs paged keyword searches across three goods platforms for the multi-platform search screen.
 * Each search method builds its platform's request bean and asks for page 1 when resetting, or for
 * the current pageNo otherwise. It then enqueues a callback that passes the response to
 * handleResult, or calls showLoadError on failure. handleResult owns the paging: it validates the
 * result, resets and advances pageNo, logs the first page of a new search and hands the goods to
 * the screen. All three platforms share the one pageNo.
 */
package com.zero.you.vip.presenter;

import androidx.annotation.NonNull;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.base.PresenterHolder;
import com.zero.you.vip.bean.MultiPlatformGoodsListResp;
import com.zero.you.vip.fragments.MultiPlaformSeachFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.PddShopSearchReqBean;
import com.zero.you.vip.net.bean.TaobaoShopSearchReqBean;
import com.zero.you.vip.net.bean.jd.JdShopSearchReqBean;

import app.net.adapter.RetryableCall;

public class SearchPresenter extends PresenterHolder<MultiPlaformSeachFragment> {
    private GoodsApi api;
    /**
     * The next page to request for non-reset searches. After the constructor, only handleResult
     * changes it.
     */
    private int pageNo;

    public SearchPresenter(@NonNull MultiPlaformSeachFragment presenter) {
        super(presenter);
        this.pageNo = 1;
        this.api = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
    }

    final void showLoadError() {
        getPresenter().onLoadFinished("加载失败,请重试!");
    }

    public void searchTaobao(String keyword, boolean resetList, boolean coupon, String sort) {
        TaobaoShopSearchReqBean bean = new TaobaoShopSearchReqBean();
        bean.setSearch(keyword);

        // A reset sends page "1" without touching pageNo, which is reset only when that response
        // succeeds.
        if (resetList) {
            bean.setPage_no("1");
        } else {
            bean.setPage_no("" + pageNo);
        }
        bean.setHas_coupon(coupon);
        bean.setSort(sort);
        bean.setPage_size("10");

        api.searchTaobaoGoods(bean).enqueue(new TaobaoSearchCallback(this, bean, resetList));
    }

    public void searchJd(String keyword, boolean resetList, boolean coupon, String sort, String sortTag) {
        JdShopSearchReqBean bean = new JdShopSearchReqBean();
        bean.setKeyword(keyword);
        if (resetList) {
            bean.setPageIndex(String.valueOf(1));
        } else {
            bean.setPageIndex(String.valueOf(pageNo));
        }
        bean.setIsCoupon(coupon ? "1":"0");
        bean.setSort(sort);
        bean.setSortName(sortTag);
        bean.setPageSize(String.valueOf(10));

        api.searchGoodsByJd(bean).enqueue(new JdSearchCallback(this, keyword, resetList));
    }

    public void searchPdd(String keyword, boolean refresh, boolean couponOnly, int sortType) {
        PddShopSearchReqBean pddBean = new PddShopSearchReqBean();
        pddBean.setKeyword(keyword);
        if (refresh) {
            pddBean.setPage(1);
        } else {
            pddBean.setPage(pageNo);
        }
        pddBean.setWith_coupon(couponOnly);
        pddBean.setSort_type(sortType);
        pddBean.setPage_size(10);

        api.searchTaobaoGoodsByPdd(pddBean).enqueue(new PddSearchCallback(this, keyword, refresh));
    }

    void handleResult(String keyword, MultiPlatformGoodsListResp result, boolean reset, String eventTag) {
        // A null payload or list counts as a load failure and leaves pageNo unchanged.
        if (result == null || result.getList() == null) {
            showLoadError();
        } else {
            // A successful reset sets pageNo to 1 and then to 2, so the next non-reset search asks
            // for page 2. The search event, with the result count, is logged only for a reset
            // search.
            if (reset) {
                pageNo = 1;
                PageEvents.SearchEvents.trackSearchResult(keyword, result.getList().size(), eventTag);
            }
            pageNo++;
            getPresenter().onGoodsLoaded(keyword, result.getList(), 0);
        }
    }
}
