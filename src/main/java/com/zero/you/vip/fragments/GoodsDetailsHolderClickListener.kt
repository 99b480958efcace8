package com.zero.you.vip.fragments

import android.view.View

internal class GoodsDetailsHolderClickListener(private val holder: IGoodsDetailsFragment.BannerHolder) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // The play button and cover image are hidden first, then the click is forwarded to the
        // player view.
        holder.play.visibility = View.GONE
        holder.mImageView.visibility = View.GONE
        holder.standard.startButton.performClick()
    }
}
