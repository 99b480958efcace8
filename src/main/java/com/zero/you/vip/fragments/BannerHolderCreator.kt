/*
 * Singleton factory the banner calls for page holders, each a new BannerHolder(false).
 */
package com.zero.you.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator

object BannerHolderCreator : MZHolderCreator<IGoodsDetailsFragment.BannerHolder> {

    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
