/*
 * Draws the lottery progress bar in three layers: a light rounded track, one small dot per rate
 * mark, then a filled bar whose length is the rate at currentIndex. LuckDrawProbabilityView sets
 * currentIndex and calls invalidate to redraw it. Pixel sizes come from dp values converted once
 * when the view is constructed.
 */
package com.zero.you.function.luckdraw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zero.you.vip.widget.indicator.util.DensityUtils;

public class LuckDrawTestView extends View {

	private Paint paint = new Paint();
	/**
	 * The track spans 1 dp to 7 dp below the top padding and the bar spans 0 to 9 dp, so the bar
	 * overhangs the track at both edges.
	 */
	private int barHeight = DensityUtils.dpToPx(getContext(), 9.0);
	private int trackHeight = DensityUtils.dpToPx(getContext(), 7.0);

	/**
	 * Indexes rates, so it must stay between 0 and 4; LuckDrawProbabilityView checks the range
	 * before assigning it.
	 */
	public int currentIndex = 0;

	private float[] rates = {0.26f, 0.49f, 0.68f, 0.85f, 0.98f};

	public LuckDrawTestView(Context context) {
		super(context);
		initPaint();
	}

	public LuckDrawTestView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public LuckDrawTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	private void initPaint() {
		paint.setColor(Color.parseColor("#FFEFED"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();
		float itemWidth = getWidth() - paddingLeft - paddingRight;
		float itemHeight = getHeight() - paddingTop - paddingBottom;

		//画最底下的进度条背景
		paint.setColor(Color.parseColor("#FFEFED"));
		RectF trackRect = new RectF(paddingLeft, paddingTop + DensityUtils.dpToPx(getContext(), 1.0), paddingLeft + itemWidth
				, paddingTop + trackHeight);
		canvas.drawRoundRect(trackRect, trackHeight / 2, trackHeight / 2, paint);

		//画进度条上面刻度
		paint.setColor(Color.parseColor("#FFD6D0"));
		for (float rate : rates) {
			drawDot(canvas, paddingLeft, paddingTop, rate, itemWidth);
		}

		//画进度条
		paint.setColor(Color.parseColor("#EF5840"));
		// Bar width is itemWidth times the current rate. For example, 300 px of content at index 2
		// gives a bar ending 204 px past the left padding.
		RectF barRect = new RectF(paddingLeft, paddingTop, paddingLeft + itemWidth * rates[currentIndex],
				paddingTop + barHeight);
		canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// When only one dimension is AT_MOST, that one becomes 300 px and the other keeps its spec
		// size. When neither is AT_MOST, the size from super.onMeasure stays.
		if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
			//都是wrapcontent直接用默认尺寸
			setMeasuredDimension(300, 300);
		} else if (widthMode == MeasureSpec.AT_MOST) {
			//宽 wrap_content
			setMeasuredDimension(300, heightSize);
		} else if (heightMode == MeasureSpec.AT_MOST) {
			// 高 wrap_content
			setMeasuredDimension(widthSize, 300);
		}
	}

	/**
	 * 画刻度小点
	 */
	private void drawDot(Canvas canvas, float offsetX, float offsetY, float rate, float totalWidth) {
		float x = offsetX + rate * totalWidth;
		float y = offsetY;
		// Each dot is a circle barHeight wide whose right edge sits on the rate position, so a dot
		// ends exactly where a bar of that rate ends.
		canvas.drawOval(x - barHeight, y, x, y + barHeight, paint);
	}
}
