/*
 * Click handler for a banner holder that hides its play button and banner image, then clicks the
 * video view's start button so playback begins through that control.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class GoodsDetailsClickListener2 implements View.OnClickListener {
    final BaseGoodsDetailsFragment.BannerHolder holder;

    GoodsDetailsClickListener2(BaseGoodsDetailsFragment.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.playButton.setVisibility(View.GONE);
        holder.bannerImage.setVisibility(View.GONE);
        holder.videoView.startButton.performClick();
    }
}
