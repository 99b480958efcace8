/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a looping frame animation centred in
 * itself and moves with the content as it is pulled. The header stores a primary color and asks
 * the layout's kernel to paint its background in that color once the kernel is known. After a
 * refresh finishes, it holds for 500 ms before the layout springs back. Every callback the layout
 * makes about drag progress, release and state changes is left empty, so the animation runs the
 * same way in every state.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zero.you.pin.R;

public class HeiNiuRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView animView;
    /**
     * Started once while the view is built; nothing in this class stops or restarts it.
     */
    private AnimationDrawable animDrawable;
    /**
     * Kept so that onInitialized can apply a color set before the kernel existed; it stays 0 until
     * setPrimaryColor is called.
     */
    private int primaryColor;
    /**
     * Null until the layout calls onInitialized, which is why setPrimaryColor checks it.
     */
    private RefreshKernel kernel;

    public HeiNiuRefreshHeader(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        animView = new ImageView(context);
        // -2 is WRAP_CONTENT for both width and height, so the image takes the animation's own
        // size and gravity centres it.
        addView(animView, -2, -2);
        // Must come after animView is created, because loadAnimation sets the drawable as that
        // view's background.
        animDrawable = loadAnimation();
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide into view with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    private AnimationDrawable loadAnimation() {
        // The resource must inflate to an AnimationDrawable (an animation-list), otherwise this
        // cast throws.
        AnimationDrawable animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim);
        // Looping is forced on here whatever the resource declares.
        animDrawable.setOneShot(false);
        animView.setBackground(animDrawable);
        animDrawable.start();
        return animDrawable;
    }


    public HeiNiuRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        // Both constructors end here with defStyleAttr 0, so initView runs exactly once per
        // instance.
        super(context, attrs, 0);
        initView(context);
    }

    public HeiNiuRefreshHeader setPrimaryColor(@ColorInt int primaryColor) {
        this.primaryColor = primaryColor;
        if (kernel != null) {
            // If the kernel is already attached, the new color is applied at once; otherwise
            // onInitialized applies the stored value later.
            kernel.requestDrawBackgroundFor(this, primaryColor);
        }
        return this;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
        // Re-applies whatever primaryColor holds at attach time. This covers a call to
        // setPrimaryColor made before the layout initialised the header.
        this.kernel.requestDrawBackgroundFor(this, primaryColor);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onMoving(boolean isDragging, float percentX, int offsetX, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not supported, so onHorizontalDrag is not expected to do anything.
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    /**
     * SmartRefreshLayout调用
     */
    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
