/*
 * Glide calls this listener when a GIF request ends. On success it sets the loop count and
 * registers an end callback, which posts a CallbackRunnable holding this listener onto the image
 * view's thread.
 */
package com.zero.you.vip.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays a loaded GIF maxRepeat times (a value below 1 loops for ever) and tells the callback on
 * the view's thread when the last loop ends.
 */
class GifPlayListener implements RequestListener<GifDrawable> {
    /**
     * A value of 1 or more is the number of loops; 0 or less means loop for ever.
     */
    final int maxRepeat;
    final ImageView imageView;
    final GifLoader.GifLoadCallback callback;

    GifPlayListener(int maxRepeat, ImageView imageView, GifLoader.GifLoadCallback callback) {
        this.maxRepeat = maxRepeat;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's usual handling.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // In the loop-for-ever case the animation never ends, so the callback is never posted.
        resource.setLoopCount(maxRepeat > 0 ? maxRepeat : GifDrawable.LOOP_FOREVER);
        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                // The end callback may come off the main thread, so the work is posted through the
                // view.
                imageView.post(new CallbackRunnable(GifPlayListener.this));
            }
        });
        // Returning false lets Glide go on and put the drawable into its target as usual.
        return false;
    }
}
