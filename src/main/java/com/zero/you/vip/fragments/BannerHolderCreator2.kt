package com.zero.you.vip.fragments

import com.zhouwei.mzbanner.a.a_2
import com.zhouwei.mzbanner.a.b_2

object BannerHolderCreator2 : a_2<b_2<*>> {
    /**
     * Builds a new BannerHolder on every call, always passing false.
     */
    override fun a(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
