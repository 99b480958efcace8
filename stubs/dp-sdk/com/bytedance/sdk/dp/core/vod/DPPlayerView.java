// Stand-in written for this project for the DP content SDK's video player view. No video service
// or decoder can be had here: the view shows the item's cover, and playing it shows that the
// video can't be played, with a retry button.
package com.bytedance.sdk.dp.core.vod;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.image.ImageLoader2;
import com.bytedance.sdk.dp.internal.model.VideoItem;

public class DPPlayerView extends FrameLayout {

    private final ImageView coverView;
    private final LinearLayout errorLayer;
    private final TextView retryView;
    private PlayerListener listener;
    private boolean looping;

    public DPPlayerView(Context context) {
        this(context, null);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorLayer = new LinearLayout(context);
        errorLayer.setOrientation(LinearLayout.VERTICAL);
        errorLayer.setGravity(Gravity.CENTER);
        errorLayer.setBackgroundColor(0x99000000);
        TextView tip = new TextView(context);
        tip.setText(R.string.ttdp_str_video_error);
        tip.setTextColor(Color.WHITE);
        errorLayer.addView(tip);
        retryView = new TextView(context);
        retryView.setText(R.string.ttdp_str_retry);
        retryView.setTextColor(Color.WHITE);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        retryView.setPadding(pad, pad, pad, pad);
        errorLayer.addView(retryView);
        errorLayer.setVisibility(GONE);
        addView(errorLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setRetryListener(OnClickListener retryListener) {
        retryView.setOnClickListener(retryListener);
    }

    public void setItem(VideoItem item) {
        if (item != null && item.getCoverUrl() != null) {
            ImageLoader2.with(getContext()).load(item.getCoverUrl()).centerCrop().into(coverView);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /** Back to the cover, before any play. */
    public void reset() {
        errorLayer.setVisibility(GONE);
    }

    /** There is no video to play here, so this shows the error layer. */
    public void play() {
        errorLayer.setVisibility(View.VISIBLE);
    }
}
