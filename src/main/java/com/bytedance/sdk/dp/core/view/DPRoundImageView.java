/*
 * Image view that clips its content to a circle or a rounded rectangle and, for the rounded shape,
 * strokes a border over the image. loadAttributes reads the attributes once, and updateRadii turns
 * the corner sizes into the radii arrays. onDraw clips the canvas before the image is drawn. A
 * uniform corner radius above zero wins over the four per-corner radii, so each per-corner setter
 * zeroes it first. Shape 0 means circle, 1 means rounded rectangle, and any other value, including
 * the default -1, draws a plain image.
 */
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.utils.DisplayUtils;

import java.util.Arrays;

/**
 * 圆角图片
 */
public class DPRoundImageView extends ImageView {

    private int borderWidth;
    private int borderColor;
    private int coverColor;
    /**
     * Uniform radius in pixels; when above 0 it replaces all four per-corner radii.
     */
    private int cornerRadius;
    private int cornerTopLeftRadius;
    private int cornerTopRightRadius;
    private int cornerBottomLeftRadius;
    private int cornerBottomRightRadius;
    /**
     * 0 clips to a circle, 1 clips to a rounded rectangle with a border, and -1 or any other value
     * leaves drawing unchanged.
     */
    private int shape = -1;

    /**
     * Eight values in the order Path.addRoundRect expects: an x and a y radius for top-left,
     * top-right, bottom-right and bottom-left.
     */
    private float[] outerRadii;
    private float[] borderRadii;

    private Paint coverPaint;
    private Paint borderPaint;
    private Path clipPath;
    private Path borderPath;

    public DPRoundImageView(Context context) {
        super(context);
        loadAttributes(null);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public DPRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        // Attribute values arrive in pixels: the per-corner radii use getDimensionPixelSize, which
        // rounds, while the uniform radius and the border width use getDimensionPixelOffset, which
        // truncates.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DPRoundImageView);
        shape = a.getInt(R.styleable.DPRoundImageView_ttdp_shape, shape);
        coverColor = a.getColor(R.styleable.DPRoundImageView_ttdp_cover_color,
                getResources().getColor(R.color.ttdp_transparent_color));
        borderColor = a.getColor(R.styleable.DPRoundImageView_ttdp_border_color,
                getResources().getColor(R.color.ttdp_news_item_divider_color));
        borderWidth =
                a.getDimensionPixelOffset(R.styleable.DPRoundImageView_ttdp_border_width,
                        DisplayUtils.dp2px(0.5f));
        cornerRadius = a.getDimensionPixelOffset(R.styleable.DPRoundImageView_ttdp_corner_radius,
                DisplayUtils.dp2px(0));
        cornerTopLeftRadius =
                a.getDimensionPixelSize(R.styleable.DPRoundImageView_ttdp_corner_top_left_radius,
                        DisplayUtils.dp2px(0));
        cornerTopRightRadius =
                a.getDimensionPixelSize(R.styleable.DPRoundImageView_ttdp_corner_top_right_radius,
                        DisplayUtils.dp2px(0));
        cornerBottomLeftRadius =
                a.getDimensionPixelSize(R.styleable.DPRoundImageView_ttdp_corner_bottom_left_radius,
                        DisplayUtils.dp2px(0));
        cornerBottomRightRadius = a.getDimensionPixelSize(
                R.styleable.DPRoundImageView_ttdp_corner_bottom_right_radius,
                DisplayUtils.dp2px(0));
        a.recycle();

        // The arrays must exist before updateRadii and the corner setters fill them.
        outerRadii = new float[8];
        borderRadii = new float[8];

        coverPaint = new Paint();
        borderPaint = new Paint();
        coverPaint.setColor(coverColor);
        coverPaint.setAntiAlias(true);
        clipPath = new Path();
        borderPath = new Path();

        // Fills the radii from the attribute values so the first draw is already shaped.
        updateRadii();
    }

    private void clipRound(Canvas canvas) {
        // The rect is rebuilt from the current size on every draw, so the clip follows size
        // changes.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, outerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }

    private void drawBorder(Canvas canvas) {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // The paint is reset and set up again on each draw, so a border setter takes effect on the
        // next invalidate.
        setupBorderPaint(borderWidth, borderColor);
        borderPath.reset();
        // The stroke is centred on the view's outer edge, so about half its width lies outside the
        // view and only the inner half shows.
        borderPath.addRoundRect(rect, borderRadii, Path.Direction.CCW);
        canvas.drawPath(borderPath, borderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping must happen before super.onDraw so the image itself is cut to the shape.
        int shape = this.shape;
        if (shape == 0) {
            clipCircle(canvas);
        } else if (shape == 1) {
            clipRound(canvas);
        }
        super.onDraw(canvas);
        // The border is drawn after the image so it sits on top.
        if (this.shape == 1) {
            drawBorder(canvas);
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // Takes pixels, unlike the radius setters, which take dp.
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        // Takes dp. Switching to per-corner radii zeroes the uniform radius, which would otherwise
        // keep overriding this value.
        this.cornerBottomLeftRadius = DisplayUtils.dp2px(cornerBottomLeftRadius);
        refreshCorners(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = DisplayUtils.dp2px(cornerBottomRightRadius);
        refreshCorners(true);
    }

    public void setCornerRadius(int cornerRadius) {
        // Passing false keeps the per-corner values, which apply again if the uniform radius is
        // later set to 0.
        this.cornerRadius = DisplayUtils.dp2px(cornerRadius);
        refreshCorners(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = DisplayUtils.dp2px(cornerTopLeftRadius);
        refreshCorners(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = DisplayUtils.dp2px(cornerTopRightRadius);
        refreshCorners(true);
    }

    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
        coverPaint.setColor(this.coverColor);
        invalidate();
    }

    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    private void clipCircle(Canvas canvas) {
        // Largest circle centred in the view, using integer division: a 100x60 view gives radius
        // 30 at (50, 30).
        final int radius = Math.min(getWidth(), getHeight()) / 2;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2, getHeight() / 2, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }

    private void setupBorderPaint(int borderWidth, int borderColor) {
        borderPaint.reset();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    private void updateRadii() {
        // A positive uniform radius fills all eight entries; otherwise each corner gets equal x
        // and y radii, so its arc is circular.
        if (cornerRadius > 0) {
            Arrays.fill(outerRadii, cornerRadius);
            Arrays.fill(borderRadii, cornerRadius);
        } else {
            borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
            borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
            borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
            borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;
            outerRadii[0] = outerRadii[1] = cornerTopLeftRadius;
            outerRadii[2] = outerRadii[3] = cornerTopRightRadius;
            outerRadii[4] = outerRadii[5] = cornerBottomRightRadius;
            outerRadii[6] = outerRadii[7] = cornerBottomLeftRadius;
        }
    }

    private void refreshCorners(boolean resetCornerRadius) {
        // Per-corner setters pass true so their new value is not hidden by a uniform radius.
        if (resetCornerRadius) {
            this.cornerRadius = 0;
        }
        updateRadii();
        invalidate();
    }
}
