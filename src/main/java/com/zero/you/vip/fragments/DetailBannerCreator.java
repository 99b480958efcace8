/*
 * Supplies the detail banner with view holders. Each holder is a new BannerHolder of the owning
 * fragment, built with the goods detail's hasVideo flag.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class DetailBannerCreator implements MZHolderCreator {
    final BaseZeroGoodsDetailsFragment fragment;
    final MultiPlatformGoodsDetail detail;

    DetailBannerCreator(BaseZeroGoodsDetailsFragment fragment, MultiPlatformGoodsDetail detail) {
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public MZViewHolder createViewHolder() {
        // The qualified inner-class creation ties each holder to this fragment instance.
        return this.fragment.new BannerHolder(this.detail.hasVideo);
    }
}
