/*
 * Behaves the same as GoodsDetailsHolderCreator: each call returns a new BannerHolder constructed
 * with false.
 */
package com.zero.you.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

internal object GoodsDetailsHolderFactory : MZHolderCreator<MZViewHolder<*>> {
    /**
     * @return 返回ViewHolder
     */
    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
