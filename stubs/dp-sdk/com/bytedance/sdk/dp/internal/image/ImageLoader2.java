// Stand-in written for this project for the DP content SDK's image loader; it hands the work to
// Glide.
package com.bytedance.sdk.dp.internal.image;

import android.content.Context;

public final class ImageLoader2 {

    private final Context context;

    private ImageLoader2(Context context) {
        this.context = context;
    }

    public static ImageLoader2 with(Context context) {
        return new ImageLoader2(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
