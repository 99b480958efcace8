/*
 * Measures one line of text and paints it centred in the view, in two passes when needed: first
 * the whole text in textColor, then again in clipColor inside a clip rectangle that covers
 * clipPercent of the text's width. The NavigatorTitle callbacks only set clipPercent and the side
 * the clip grows from, then invalidate, so onDraw works the state out on each frame. Text, size
 * and typeface changes request a new layout because they change the measured size; colour changes
 * only redraw.
 */
package com.zero.you.vip.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorTitle;

/**
 * A title drawn in its text colour, with the part the pager has reached drawn again in the clip
 * colour: all of it when selected, a growing or shrinking share while the pager moves.
 */
public class ClipPagerTitleView extends View implements NavigatorTitle {
    private String text = "";
    private int textColor;
    private int clipColor;
    private float clipPercent;
    private boolean leftToRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
    }

    /** The size in pixels. */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Width is the text's advance plus the horizontal padding: 48 px of text with 20 px of
        // padding on each side asks for 88, and resolveSize then applies the parent's limits.
        int width = (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) (metrics.bottom - metrics.top) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = paint.measureText(text);
        float x = (getWidth() - textWidth) / 2;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Places the baseline so that the font's top-to-bottom box is centred; top is negative, so
        // height 60, top -30 and bottom 8 give y = 41.
        float y = (getHeight() - metrics.bottom - metrics.top) / 2;
        paint.setColor(textColor);
        canvas.drawText(text, x, y, paint);
        if (clipPercent <= 0f) {
            return;
        }
        // save and restore keep this clip from reaching any later drawing on the same canvas.
        canvas.save();
        if (leftToRight) {
            // This branch grows from the left edge: text at x 20 that is 100 wide, with
            // clipPercent 0.3, is clipped to 20..50; the other branch clips 90..120, growing from
            // the right.
            canvas.clipRect(x, 0, x + textWidth * clipPercent, getHeight());
        } else {
            canvas.clipRect(x + textWidth * (1 - clipPercent), 0, x + textWidth, getHeight());
        }
        paint.setColor(clipColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        clipPercent = 1f;
        setSelected(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        clipPercent = 0f;
        setSelected(false);
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The side is flipped, so with leftToRight the coloured part keeps to the right edge and
        // shrinks while the entering title's part grows from its left edge, and both colour edges
        // move right; leavePercent 0.25 leaves 0.75 coloured.
        this.leftToRight = !leftToRight;
        clipPercent = 1f - leavePercent;
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        this.leftToRight = leftToRight;
        clipPercent = enterPercent;
        invalidate();
    }
}
