/*
 * Shows a music badge: a spinning box with an icon, plus a child layout that floats note images
 * above it. start, pause and reset drive the rotation and the notes together. On API 19 and up,
 * pause and start pause and resume one rotation animator. On older versions the animator is
 * cancelled and rebuilt from the saved angle. getIconView gives callers the icon inside the box so
 * they can set its image.
 */
package com.bytedance.sdk.dp.core.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.sdk.dp.R;

/**
 * 音乐
 */
public class DPMusicLayout extends FrameLayout {

    /**
     * 音乐框
     */
    private FrameLayout box;
    /**
     * 音乐图标
     */
    private ImageView icon;
    /**
     * 音乐符号
     */
    private DPPeriscopeLayout note;
    /**
     * 旋转动画
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Start angle in degrees for each new rotation animator, and the angle the box snaps back to
     * when an older-API pause cancels the animator; reset returns it to 0.
     */
    float rotation = 0.0f;

    public DPMusicLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public DPMusicLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DPMusicLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DPMusicLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout to this view; if an id below is
        // absent, findViewById returns null and later start, pause or reset calls will fail.
        View root = View.inflate(context, R.layout.ttdp_view_music_layout, this);
        box = root.findViewById(R.id.ttdp_view_music_layout_box);
        icon = root.findViewById(R.id.ttdp_view_music_layout_icon);
        note = root.findViewById(R.id.ttdp_view_music_layout_note);
    }

    /**
     * 开始
     */
    public void start() {
        // Animator.pause/resume exist only from API 19, so older devices cancel the running
        // animator, snap the box to the saved angle and start a fresh animator from there.
        if (rotateAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.cancel();
                box.setRotation(rotation);
                rotateAnimator = startRotation();
            }
        } else {
            // This branch runs on the first start, or the first start after reset, and builds the
            // animator from scratch.
            rotateAnimator = startRotation();
        }
        // The note spawner stores 800 as its delay and gives every note animation a duration of
        // 3000 ms.
        note.startSpawning(800, 3000);
    }

    /**
     * 暂停
     */
    public void pause() {
        if (rotateAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotateAnimator.pause();
            } else {
                rotateAnimator.cancel();
                box.setRotation(rotation);
            }
        }
        note.stop();
    }

    /**
     * 重置
     */
    public void reset() {
        // Target and listeners are detached before cancelling, so the dropped animator keeps no
        // reference to the box or this layout; nulling the field makes the next start build a new
        // one.
        if (rotateAnimator != null) {
            rotateAnimator.setTarget(null);
            rotateAnimator.removeAllListeners();
            rotateAnimator.removeAllUpdateListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        box.clearAnimation();
        box.setRotation(0);
        note.reset();
        // Blanks the icon so a reused layout does not show the previous image until a new one is
        // set.
        icon.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        rotation = 0.0f;
    }

    public ImageView getIconView() {
        return icon;
    }

    private ObjectAnimator startRotation() {
        // Turns the box through one full circle from the current angle, e.g. from 90 to 450
        // degrees, every 8000 ms at constant speed, repeating endlessly: 45 degrees per second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(box, "Rotation", rotation,
                rotation + 360f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(8000);
        animator.addUpdateListener(new MusicRotateListener(this));
        animator.start();
        return animator;
    }
}
