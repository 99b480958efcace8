// Stand-in written for this project for the DP content SDK's image request, carried out by Glide.
package com.bytedance.sdk.dp.internal.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequest {

    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();
    private boolean fit;

    ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Glide pauses and resumes requests with the view's page, so no group tag is needed. */
    public ImageRequest tag(Object tag) {
        return this;
    }

    public ImageRequest config(Bitmap.Config config) {
        options = options.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        return this;
    }

    /** Sizes the picture to the view it goes into (Glide's default). */
    public ImageRequest fit() {
        fit = true;
        return this;
    }

    public ImageRequest centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequest centerInside() {
        options = options.centerInside();
        return this;
    }

    public ImageRequest resize(int width, int height) {
        if (!fit) {
            options = options.override(width, height);
        }
        return this;
    }

    public void into(ImageView view) {
        if (view == null) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(view);
    }
}
