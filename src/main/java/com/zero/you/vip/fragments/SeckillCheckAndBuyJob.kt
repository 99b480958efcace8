package com.zero.you.vip.fragments

import com.zero.you.pin.R

private suspend fun SeckillGoodsDetailFragment.checkAndSeckill() {
    showLoading()
    val seckillBean = requestSpike()
    hideLoading()
    if (seckillBean.hasData() && seckillBean.getPayload()!!.secKillNo != null) {
        val payload = seckillBean.getPayload()
        shareURL = payload!!.secKillNo
        querySpikeResult(shareURL!!)
    } else {
        left_desc.setText(R.string.str_failed_qiangdao)
        // Without a seckill number the attempt fails and the buy view stops taking clicks.
        buyView.isClickable = false
    }
}
