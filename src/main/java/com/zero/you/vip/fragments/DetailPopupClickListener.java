/*
 * Click handler on a banner holder. It hides the play button and the cover image, then starts the
 * video by simulating a click on the video view's start button.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class DetailPopupClickListener implements View.OnClickListener {

    final BaseZeroGoodsDetailsFragment.BannerHolder holder;

    DetailPopupClickListener(BaseZeroGoodsDetailsFragment.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.playButton.setVisibility(View.GONE);
        this.holder.imageView.setVisibility(View.GONE);
        this.holder.videoView.startButton.performClick();
    }
}
