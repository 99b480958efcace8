/*
 * Supplies page holders for the banner: each createViewHolder call builds a new BannerHolder that
 * is an inner instance of the stored fragment, passing it the detail's hasVideo flag.
 */
package com.zero.you.vip.fragments;

import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class BannerPageCreator implements MZHolderCreator {
    final MultiPlatformGoodsDetail detail;
    final BaseGoodsDetailsFragment fragment;

    BannerPageCreator(BaseGoodsDetailsFragment fragment, MultiPlatformGoodsDetail detail) {

        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public MZViewHolder createViewHolder() {
        return fragment.new BannerHolder(detail.hasVideo);
    }
}
