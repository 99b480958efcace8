/*
 * Spawns small music-note images that fly along a curved path, fading and growing in, holding,
 * then fading out while they tilt. Note image views are children of this layout and are pooled:
 * obtainView reuses a recycled view or adds a new one. A view's tag holds its running animator,
 * which marks it as in flight. Spawning is posted to a main-looper handler, and stop and reset
 * cancel pending posts and return every in-flight child to the pool. createAnimator uses the size
 * and layout direction cached in onMeasure, so notes should spawn only after the layout has been
 * measured.
 */
package com.bytedance.sdk.dp.core.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.utils.CallbackHandler;
import com.bytedance.sdk.dp.internal.utils.DisplayUtils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class DPPeriscopeLayout extends FrameLayout implements CallbackHandler.MessageCallback {

    /**
     * The three note drawables, used in turn; view sizes are taken from the first one only.
     */
    private Drawable[] notes;
    private int noteWidth;
    private int noteHeight;
    /**
     * Counter whose value modulo 3 picks the next drawable, so notes cycle note1, note2, note3,
     * note1 and so on.
     */
    private int noteIndex = 0;
    /**
     * Shared layout params for every new note view, twice the first drawable's intrinsic size.
     */
    private LayoutParams iconParams;
    private int width;
    private int height;
    private boolean rtl;
    private Random random = new Random();
    /**
     * Idle note views; they stay attached as children at alpha 0, and obtainView hands them out
     * before it creates any new view.
     */
    private Queue<ImageView> recycled;
    int delay;
    private int duration;

    /**
     * Posts run on the main looper, so spawning and all note view changes happen on the UI thread.
     */
    CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), this);
    private Runnable spawnTask = new NoteSpawnTask(this);

    public DPPeriscopeLayout(Context context) {
        super(context);
        initNotes();
    }

    public DPPeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotes();
    }

    public DPPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNotes();
    }

    @TargetApi(21)
    public DPPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initNotes();
    }

    private void initNotes() {
        recycled = new LinkedList<>();
        notes = new Drawable[3];
        Drawable note1 = getResources().getDrawable(R.drawable.ttdp_music_note1);
        Drawable note2 = getResources().getDrawable(R.drawable.ttdp_music_note2);
        Drawable note3 = getResources().getDrawable(R.drawable.ttdp_music_note3);
        notes[0] = note1;
        notes[1] = note2;
        notes[2] = note3;

        noteHeight = note1.getIntrinsicHeight();
        noteWidth = note1.getIntrinsicWidth();

        // For a 12x16 px drawable every note view is 24x32 px.
        iconParams = new LayoutParams(noteWidth * 2, noteHeight * 2);
    }

    private ImageView obtainView() {
        ImageView iv;
        // New views are added as children once and are not removed anywhere in this class, so the
        // child count grows to the largest number of notes on screen at the same time.
        if (recycled.isEmpty()) {
            iv = new ImageView(getContext());
            iv.setLayoutParams(iconParams);
            addView(iv);
        } else {
            iv = recycled.poll();
        }
        return iv;
    }

    private void recycleChildren() {
        int childCount = getChildCount();
        // Passes every child to recycleView, which ignores children with no tag, so views already
        // idle are not queued twice.
        for (int i = 0; i < childCount; i++) {
            recycleView(getChildAt(i));
        }
    }

    private void cancelPending() {
        // A null token removes every callback and message on this handler, including pending
        // spawnTask posts.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping pending posts keeps spawnTask from running while the view is detached.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for createAnimator; before the first measure both are 0 and notes would be placed
        // as if the layout had no size.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Read here so that note paths mirror horizontally in right-to-left layouts.
        rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public void startSpawning(int delay, int duration) {
        // Kept for every animator created later, so it must be set before the first spawn runs.
        this.duration = duration;
        scheduleSpawn(delay);
    }

    public void stop() {
        // Pending spawns are cancelled first so no new note appears, then the notes on screen are
        // recycled.
        cancelPending();
        handler.removeCallbacks(spawnTask);
        recycleChildren();
    }

    public void reset() {
        recycleChildren();
        cancelPending();
        handler.removeCallbacks(spawnTask);
    }

    private void recycleView(View view) {
        // A null tag means the view is not animating, either already recycled or never used, so it
        // must not be queued again.
        if (view.getTag() == null) {
            return;
        }
        recycled.add((ImageView) view);
        // The target is cleared and listeners removed so the cancelled animator no longer refers
        // to the note or its NoteAnimator.
        ValueAnimator animator = (ValueAnimator) view.getTag();
        if (animator != null) {
            animator.setTarget(null);
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        // Clearing the NoteAnimator's view stops any update still delivered from changing the
        // pooled view.
        if (view.getTag(R.id.ttdp_id_draw_video_music) instanceof NoteAnimator) {
            NoteAnimator listener = (NoteAnimator) view.getTag(R.id.ttdp_id_draw_video_music);
            if (listener != null) {
                listener.setView(null);
            }
        }

        // Returns the view to the hidden state NoteAnimator starts from: invisible, 30% scale, no
        // tilt. The null tag marks it idle.
        view.setAlpha(0f);
        view.setScaleX(0.3f);
        view.setScaleY(0.3f);
        view.setRotation(0);
        view.setTag(null);
    }

    public void spawnNote() {
        ImageView newNote = obtainView();
        // The post-increment uses the current index and then advances it, e.g. noteIndex 4 picks
        // notes[1] and leaves 5.
        newNote.setImageDrawable(notes[noteIndex++ % 3]);
        ValueAnimator animator = createAnimator(newNote);

        // The tag must be set before start because NoteAnimator updates only views whose tag is
        // non-null.
        newNote.setTag(animator);
        animator.start();
    }

    private ValueAnimator createAnimator(View target) {
        // Anchors in pixels: the start is 48 dp from the left and one note height plus 8 dp above
        // the bottom edge; the end is 20 dp from the left and 51 dp from the top.
        float startX = DisplayUtils.dp2px(48f);
        float endX = DisplayUtils.dp2px(20f);

        float startY = height - noteHeight - DisplayUtils.dp2px(8f);
        float endY = DisplayUtils.dp2px(51f);

        float controller = DisplayUtils.dp2px(20f);

        // In RTL the x anchors are mirrored and shifted left by a further 20 dp. With width 200 px
        // and 2 px per dp, startX 96 becomes 200 - 96 - 40 = 64 and endX 40 becomes 120.
        if (rtl) {
            startX = width - startX - controller;
            endX = width - endX - controller;
        }
        PointF endPoint = new PointF(endX, endY);
        PointF startPoint = new PointF(startX, startY);
        // The animator's first value: near the right edge in LTR or near the left edge in RTL, 2
        // dp above the start height.
        PointF controllerPoint = new PointF(
                rtl ? noteWidth - controller : width - noteWidth,
                height - noteHeight - DisplayUtils.dp2px(2f)
        );

        // The animator runs from controllerPoint to a point on the top edge whose x is 12 to 41 dp
        // from the left, mirrored for RTL, and uses an evaluator built with the start and end
        // anchors.
        ValueAnimator animator = ValueAnimator.ofObject(
                new BezierPointEvaluator(startPoint, endPoint),
                controllerPoint,
                new PointF(
                        rtl ? this.width - controller - DisplayUtils.dp2px(12 + random.nextInt(30))
                                : DisplayUtils.dp2px(12 + random.nextInt(30)),
                        0
                )
        );
        NoteAnimator listener = new NoteAnimator(target);
        animator.addUpdateListener(listener);
        animator.setTarget(target);
        // The listener is also tagged on the view under its own id so recycleView can detach it.
        target.setTag(R.id.ttdp_id_draw_video_music, listener);
        animator.setDuration(duration);
        return animator;
    }

    private void scheduleSpawn(int delay) {
        this.delay = delay;
        // Clears any earlier pending spawn so repeated start calls do not stack; spawnTask is then
        // posted after 0, 100, 200 or 300 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(spawnTask, random.nextInt(4) * 100);
    }

    @Override
    public void handleMsg(Message msg) {

    }

    /**
     * Per-note update listener that moves, fades, scales and tilts its view from the animator's
     * current point and fraction.
     */
    private class NoteAnimator implements ValueAnimator.AnimatorUpdateListener {
        private final float minScale = 0.6f;
        private final float maxAlpha = 0.9f;

        private View view;
        private int rotationSign;
        private int swaySign;

        public NoteAnimator(View view) {
            this.view = view;
            // Random signs are chosen once per note: rotationSign sets the tilt direction in the
            // first half and swaySign the sway direction in the second.
            rotationSign = random.nextBoolean() ? 1 : -1;
            swaySign = random.nextBoolean() ? 1 : -1;
        }

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // Skips updates once the note has been recycled, shown by a null view or a null tag.
            if (view != null && view.getTag() != null) {
                PointF point = (PointF) animator.getAnimatedValue();
                view.setX(point.x);
                view.setY(point.y);

                float scaleProgress = animator.getAnimatedFraction();

                // Fade-in up to 70%: fraction 0.35 gives progress 0.5, so alpha 0.45 and scale
                // 0.45.
                if (scaleProgress <= 0.7f) {
                    float animProgress = scaleProgress / 0.7f;
                    view.setAlpha(animProgress * maxAlpha);
                    view.setScaleX(0.3f + (animProgress * 0.3f));
                    view.setScaleY(0.3f + (animProgress * 0.3f));
                } else if (scaleProgress <= 0.8) {
                    view.setAlpha(maxAlpha);
                    view.setScaleX(minScale);
                    view.setScaleY(minScale);
                } else if (scaleProgress <= 1f) {
                    // Fade-out: fraction 0.9 gives progress 0.5, so alpha 0.45 and scale 0.65; at
                    // the end alpha is 0 and scale 0.7.
                    float animProgress = (scaleProgress - 0.8f) / 0.2f;
                    view.setAlpha((1f - animProgress) * maxAlpha);
                    view.setScaleX(minScale + animProgress * 0.1f);
                    view.setScaleY(minScale + animProgress * 0.1f);

                    // the animation end, cleanup
                    if (1f - scaleProgress < 1.0e-10) {
                        // Returning right after recycling keeps the rotation code below from
                        // touching the pooled view.
                        recycleView(view);
                        return;
                    }
                }

                // The first half tilts from 0 to 20 degrees in rotationSign's direction; the
                // second half adds up to 20 more in swaySign's direction, so the note ends at 0 or
                // ±40 degrees.
                if (scaleProgress <= 0.5f) {
                    float angleProgress = scaleProgress / 0.5f;
                    view.setRotation(angleProgress * 20 * rotationSign);
                } else {
                    float angleProgress = (scaleProgress - 0.5f) / 0.5f;
                    view.setRotation(20 * rotationSign + angleProgress * 20 * swaySign);
                }
            }
        }
    }
}
