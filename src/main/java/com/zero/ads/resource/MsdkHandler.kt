/*
 * Runs the periodic ad upkeep on the background looper: each message registers native entrances,
 * preloads reward ads, then schedules another message 30 seconds later.
 */
package com.zero.ads.resource

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class MsdkHandler(
    private val manager: MsdkManager,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        MsdkManager.addNativeEntrances()
        MsdkManager.preloadRewardAds()
        // 30秒后再次检查
        MsdkManager.handler!!.sendEmptyMessageDelayed(1, 30 * 1000)
    }
}
