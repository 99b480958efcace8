/*
 * Banner image loader that hands each path to Glide with animation off and a fallback drawable on
 * error.
 */
package com.zero.you.vip.fragments;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zero.you.pin.R;

class BannerGlideImageLoader extends ImageLoader {
    final HomeFirstSubFragment fragment;

    BannerGlideImageLoader(HomeFirstSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Skips the load when there is no context or its activity is already destroyed, because
        // Glide.with rejects a destroyed activity. The cast assumes the context is an Activity.
        if (context == null || ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .load(path)
                .dontAnimate()
                .error(R.drawable.no_banner)
                .into(imageView);
    }
}
