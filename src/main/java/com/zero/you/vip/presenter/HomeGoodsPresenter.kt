/*
 * Issues the home screen's requests through a retrying proxy of GoodsApi and sends each response
 * to its own callback. loadGoodsList pages by cursor. A refresh resets to page 1 with an empty
 * context; otherwise it reuses the pageNo and cursor that GoodsListV2Callback updated after the
 * last success. loadGoodsPage calls the older list endpoint with page numbers only, and
 * loadHomeData fetches the feed.
 */
package com.zero.you.vip.presenter

import com.ralradex.analytics.event.AppEvents
import com.zero.you.vip.fragments.HomeFirstSubFragment
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.ResponseChecker
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.net.bean.GoodsListReqBean
import app.net.adapter.RetryableCall

class HomeGoodsPresenter(view: HomeFirstSubFragment) : GoodsListPresenter<HomeFirstSubFragment>(view) {
    private val api = RetryableCall.createProxy(GoodsApi::class.java, RetrofitClient.getInstance().defaultClient, ResponseChecker::class.java)

    override fun loadGoodsList(refresh: Boolean, tabId: String, sortbyorder: String, hasCouPon: Boolean, pageSize: Int) {
        AppEvents.EmptyEvents.ignore(tabId)

        val goodsListReqBean = GoodsListReqBean()
        if (refresh) {
            // Each success adds one to pageNo, but a refresh still sends page 1 with no cursor,
            // restarting the sequence.
            goodsListReqBean.context = ""
            goodsListReqBean.pageNo = 1
        } else {
            goodsListReqBean.pageNo = pageNo
            goodsListReqBean.context = cursor
        }
        // 每页数量固定为 20
        goodsListReqBean.pageSize = 20
        goodsListReqBean.sort = sortbyorder
        goodsListReqBean.tabId = tabId
        goodsListReqBean.hasCoupon = hasCouPon
        api.getGoodsListV2(goodsListReqBean).enqueue(GoodsListV2Callback(this, refresh))
    }

    //首页信息流
    fun loadHomeData() {
        api.getHomeData().enqueue(HomeDataCallback(this))
    }

    fun loadGoodsPage(refresh: Boolean, tabId: String, pageSize: Int) {
        AppEvents.EmptyEvents.ignore(tabId)

        val goodsListReqBean = GoodsListReqBean()
        if (refresh) {
            goodsListReqBean.pageNo = 1
        } else {
            // GoodsListCallback2 leaves pageNo unchanged, so a non-refresh call here sends
            // whatever page number the presenter currently holds.
            goodsListReqBean.pageNo = pageNo
        }
        // Unlike loadGoodsList, the caller's pageSize is sent as given.
        goodsListReqBean.pageSize = pageSize
        goodsListReqBean.tabId = tabId
        api.getGoodsList(goodsListReqBean).enqueue(GoodsListCallback2(this))
    }
}
