/*
 * On a network failure, shows a retry toast and hides the seckill fragment's loading indicator.
 */
package com.zero.you.vip.fragments

internal class SeckillNetErrorHandler(private val fragment: SeckillGoodsDetailFragment) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        fragment.showToast("网络异常，请重试")
        fragment.dismissLoading()
    }
}
