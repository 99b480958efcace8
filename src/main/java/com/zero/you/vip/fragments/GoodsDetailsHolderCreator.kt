/*
 * Supplies the banner with a new BannerHolder on each call, always constructed with false as its
 * argument.
 */
package com.zero.you.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

internal object GoodsDetailsHolderCreator : MZHolderCreator<MZViewHolder<*>> {
    /**
     * @return 返回ViewHolder
     */
    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
