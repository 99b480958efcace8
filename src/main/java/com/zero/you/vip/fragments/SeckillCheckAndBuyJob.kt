/*
 * Requests a spike behind a loading indicator. It then queries the result by secKillNo, or shows
 * the failure text and disables the bottom bar when no number came back.
 */
package com.zero.you.vip.fragments

import com.zero.you.pin.R

internal suspend fun SeckillGoodsDetailFragment.checkAndSeckill() {
    showLoading()
    val seckillBean = requestSpike()
    dismissLoading()
    if (seckillBean.hasData && seckillBean.data!!.secKillNo != null) {
        val payload = seckillBean.data
        val shareURL = payload!!.secKillNo
        querySpikeResult(shareURL!!)
    } else {
        tvBottomLeft.setText(R.string.str_failed_qiangdao)
        rlBottom.isClickable = false
    }
}
