package com.zero.you.vip.fragments

import com.zhouwei.mzbanner.a.a_2

object BannerHolderCreator : a_2<IGoodsDetailsFragment.BannerHolder> {

    override fun a(): IGoodsDetailsFragment.BannerHolder {
        // Every holder created here is built with false.
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
