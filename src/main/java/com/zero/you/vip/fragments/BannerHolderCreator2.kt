/*
 * Supplies the banner with view holders: each createViewHolder call returns a new
 * IGoodsDetailsFragment.BannerHolder built with false.
 */
package com.zero.you.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

object BannerHolderCreator2 : MZHolderCreator<MZViewHolder<*>> {
    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
