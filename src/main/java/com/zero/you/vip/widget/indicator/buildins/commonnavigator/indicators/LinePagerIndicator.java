/*
 * Draws one rounded bar along the bottom edge of the view and moves it as the pager scrolls.
 * onPositionDataProvide stores the title rectangles. Each onPageScrolled then takes the rectangles
 * of the current and the next title, narrows them to lineWidth in MODE_EXACTLY, blends their edges
 * by the scroll offset into lineRect, picks a colour and redraws. The setters only store values,
 * so their changes show at the next scroll.
 */
package com.zero.you.vip.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom of the selected title that slides with the pager. Its width
 * follows the mode: the whole title (MODE_MATCH_EDGE, MODE_WRAP_CONTENT) or lineWidth centred
 * under it (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements NavigatorIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    /**
     * While this is empty, the paint's colour is never set here.
     */
    private int[] colors = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final List<Rect> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no positions yet, the bar keeps its last rectangle, which stays empty until the
        // first scroll that has positions.
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are capped at the last title, so on the last page next equals current and
        // the bar stays under it.
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        float currentLeft = leftOf(current);
        float currentRight = rightOf(current);
        // Linear blend: current edges 0..100, next edges 100..260 and offset 0.5 give a bar from
        // 50 to 180.
        float left = currentLeft + (leftOf(next) - currentLeft) * positionOffset;
        float right = currentRight + (rightOf(next) - currentRight) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        if (colors.length > 0) {
            // The colour follows the current position only, not the offset, so it switches rather
            // than blends; with three colours, position 4 uses colors[1].
            paint.setColor(colors[Math.abs(position) % colors.length]);
        }
        invalidate();
    }

    private float leftOf(Rect title) {
        if (mode == MODE_EXACTLY) {
            // Centres lineWidth under the title: a title spanning 0..100 with lineWidth 30 gives a
            // bar from 35 to 65.
            return title.left + (title.width() - lineWidth) / 2;
        }
        return title.left;
    }

    private float rightOf(Rect title) {
        if (mode == MODE_EXACTLY) {
            return title.left + (title.width() + lineWidth) / 2;
        }
        return title.right;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions.clear();
        // The list is copied but the Rect objects are shared; nothing is redrawn until the next
        // onPageScrolled.
        this.positions.addAll(positions);
    }
}
