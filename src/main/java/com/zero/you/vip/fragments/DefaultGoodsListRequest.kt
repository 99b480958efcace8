/*
 * Supplies a new request bean for page 1 with ten items on every invocation.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.net.bean.GoodsListReqBean

/**
 * 默认商品列表请求工厂：
 * 创建第 1 页、每页 10 条的请求对象。
 */
internal object DefaultGoodsListRequest : () -> GoodsListReqBean {

    override fun invoke(): GoodsListReqBean {
        return GoodsListReqBean().apply {
            pageNo = 1
            pageSize = 10
        }
    }
}
