/*
 * Starts a Glide GIF load of any supported source into an image view, attaching a play listener
 * built from the repeat limit, the view and the caller's callback.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * GIF加载回调封装类
 *
 */
public class GifLoader {
    
    /**
     * 加载GIF
     */
    public static void loadGif(Context context, Object source, ImageView imageView, int maxRepeat, GifLoadCallback callback) {
        // The listener is registered before into, so it sees the result of this request.
        Glide.with(context).asGif()
                .load(source)
                .listener(new GifPlayListener(maxRepeat, imageView, callback))
                .into(imageView);
    }
    
    public interface GifLoadCallback {
        void onLoaded();
    }
}
