// Stand-in written for this project for the DP content SDK: the holder of one draw page. It builds
// the page's view from getLayoutId() and hands its item on to onInitView and onBindData; for a
// video page it also keeps the play state that the SDK's player listeners in this package change.
// No video can be played here (see VideoPlayer), so that state only follows their calls.
package com.bytedance.sdk.dp.proguard.draw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.common.player.VideoPlayer;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.internal.image.ImageLoader2;
import com.bytedance.sdk.dp.internal.model.VideoItem;

public abstract class DrawItemHolder<T> {

    VideoItem item;
    long itemId;
    boolean autoPlay = true;
    boolean prepared;
    boolean paused;
    boolean finished;
    boolean switching;
    boolean readyToShow;
    boolean hasStarted;
    int completedCount;
    long currentProgress;
    long progress;
    long duration;
    PlayController playController;
    VideoPlayer playFallback;
    DPLoadingView loadingView;
    View finishCover;
    View controlsView;
    ImageView coverView;

    private View rootView;

    /** A layout id, or a view. */
    protected abstract Object getLayoutId();

    protected abstract void onInitView(T item, int position, @NonNull View root);

    protected abstract void onBindData(boolean isVisible, T item, int position, @NonNull View root);

    protected void onRecycle() {
    }

    public abstract boolean matches(int position, Object item);

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public View createView(ViewGroup parent, T data, int position) {
        Object layout = getLayoutId();
        rootView = layout instanceof View ? (View) layout
                : LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        onInitView(data, position, rootView);
        return rootView;
    }

    public void bind(T data, int position, boolean isVisible) {
        if (rootView != null) {
            onBindData(isVisible, data, position, rootView);
        }
    }

    public void recycle() {
        onRecycle();
    }

    void bindItem(VideoItem video) {
        item = video;
        itemId = video.getGroupId();
        if (coverView != null && video.getCoverUrl() != null) {
            ImageLoader2.with(coverView.getContext()).load(video.getCoverUrl()).centerCrop().into(coverView);
        }
    }

    void play() {
        if (playFallback != null) {
            playFallback.start();
        }
    }

    void pause() {
        if (playFallback != null) {
            playFallback.pause();
        }
    }

    void resume() {
        play();
    }

    /** Clears the play state for the next play of the item. */
    void resetState() {
        prepared = false;
        paused = false;
        currentProgress = 0;
        progress = 0;
    }

    /** Shows the covers that fit the play state. */
    void refreshState() {
        if (finishCover != null) {
            finishCover.setVisibility(finished ? View.VISIBLE : View.GONE);
        }
    }

    void showFinish() {
        if (finishCover != null) {
            finishCover.setVisibility(View.VISIBLE);
        }
    }

    /** Asks the page to go on to the next item; the stand-in page has none to switch to. */
    boolean tryPlay(VideoItem video) {
        return false;
    }

    void onPlayerReady(VideoPlayer player) {
        readyToShow = true;
    }

    /** There is no progress timer without a player that plays. */
    void cancelProgressTimer() {
    }

    static void reportProgress(DrawItemHolder holder, long current, long max) {
        holder.progress = current;
        holder.duration = max;
    }
}
