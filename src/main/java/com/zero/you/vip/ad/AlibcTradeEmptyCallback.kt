/*
 * Supplies a Baichuan trade callback whose success and failure handlers both do nothing, so every
 * trade result is dropped.
 */
package com.zero.you.vip.ad

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult

/**
 * 百川 Trade 的空回调实现。
 */
class AlibcTradeEmptyCallback internal constructor() : AlibcTradeCallback {
    override fun onTradeSuccess(tradeResult: AlibcTradeResult) = Unit
    override fun onFailure(code: Int, msg: String) = Unit
}
