/*
 * Loads each banner item into its ImageView with Glide, and skips the load once the hosting screen
 * is gone.
 */
package com.zero.you.vip.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zero.you.pin.R;

class BannerImageLoader extends ImageLoader {
    final LuckDrawActivity activity;

    BannerImageLoader(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override // com.youth.banner.loader.ImageLoader
    public void displayImage(Context context, Object obj, ImageView imageView) {
        // The context is cast to Activity, so it must be one. A destroyed activity is skipped
        // because Glide.with throws for it.
        if (context == null || ((Activity) context).isDestroyed()) {
            return;
        }
        // Animation is turned off, and a failed load shows no_banner.
        Glide.with(context).load(obj).dontAnimate().error(R.drawable.no_banner).into(imageView);
    }
}
