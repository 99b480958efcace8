/*
 * Calls the fragment's start hook, then its fetch, then its deferred load, in that order.
 */
package com.zero.you.vip.fragments

/**
 * 协程入口：先标记开始加载，再请求数据，完成后执行后续处理。
 */
internal suspend fun fetchDataFirst(fragment: ShoppingRightFragment) {
    fragment.onFetchStart()
    fragment.fetchData()
    fragment.runDeferredLoad()
}
