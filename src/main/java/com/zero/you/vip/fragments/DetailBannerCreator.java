package com.zero.you.vip.fragments;

import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b_2;

class DetailBannerCreator implements a_2 {
    final BaseZeroGoodsDetailsFragment fragment;
    final MultiPlatformGoodsDetail detail;

    DetailBannerCreator(BaseZeroGoodsDetailsFragment fragment, MultiPlatformGoodsDetail detail) {
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public b_2 a() {
        // Each call builds a new BannerHolder bound to the fragment, and passes in the detail's
        // hasVideo flag.
        return this.fragment.new BannerHolder(this.detail.hasVideo);
    }
}
