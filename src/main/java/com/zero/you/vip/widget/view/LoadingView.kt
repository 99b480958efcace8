/*
 * Draws three dots that bounce up and down in a loop. A linear 800 ms ValueAnimator repeats
 * forever, and its LoadingAnimatorListener writes a 0 to 1 phase per dot into dotAlphas and then
 * invalidates. onDraw turns each phase into a height. The animator is created lazily on the first
 * draw and dropped on detach, so the next draw after reattaching starts a new one.
 */
package com.zero.you.vip.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class LoadingView : View {

	private val baseWidthDp = 60
	private val baseHeightDp = 40
	private val dotRadiusDp = 5f

	private val dotCount = 3
	private val animationDuration = 800L
	internal val dotAlphas = FloatArray(dotCount)

	private var defaultWidth = 0
	private var defaultHeight = 0
	private var contentWidth = 0
	private var contentHeight = 0
	private var radius = 0f
	private lateinit var paint: Paint
	private var animator: ValueAnimator? = null

	private var trackLength = 0

	/**
	 * This init block comes after the property declarations, so the dp constants already hold
	 * their values when init() reads them.
	 */
	init {
		init()
	}

	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	private fun init() {
		val density = resources.displayMetrics.density
		radius = dotRadiusDp * density
		// With density 3 this gives a 180 by 120 px default and a 15 px radius.
		defaultWidth = (baseWidthDp * density).toInt()
		defaultHeight = (baseHeightDp * density).toInt()
		paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.FILL
			color = Color.parseColor("#dfbb69")
		}
	}

	private fun startAnimator() {
		// Guards against repeated onDraw calls creating more animators.
		if (animator != null) return
		animator = ValueAnimator.ofFloat(0F, 1F).apply {
			duration = animationDuration
			repeatCount = ValueAnimator.INFINITE
			repeatMode = ValueAnimator.RESTART
			interpolator = LinearInterpolator()
			addUpdateListener(LoadingAnimatorListener(this@LoadingView))
			start()
		}
	}

	private fun updateSize(width: Int, height: Int) {
		contentWidth = width - paddingLeft - paddingRight
		contentHeight = height - paddingTop - paddingBottom
		// Vertical travel of a dot's top edge, e.g. 120 px of content minus a 30 px diameter gives
		// 90 px.
		trackLength = contentHeight - (2 * radius).toInt()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		animator?.cancel()
		animator = null
	}

	override fun onDraw(canvas: Canvas) {
		// Spaces the dots evenly, e.g. (180 − 30) / 2 = 75, which puts the centres at x 15, 90 and
		// 165.
		val offset = (contentWidth - 2 * radius) / (dotCount - 1)
		dotAlphas.forEachIndexed { index, alpha ->
			var dy = paddingTop + radius
			// Forms a triangle wave: phase 0 is at the top, 0.5 at the bottom and 1 back at the
			// top, e.g. 0.25 and 0.75 both give 45 px on a 90 px track.
			dy += if (alpha <= 0.5f) {
				alpha / 0.5f * trackLength
			} else {
				(1F - alpha) / 0.5f * trackLength
			}
			val dx = paddingLeft + radius + index * offset
			canvas.drawCircle(dx, dy, radius, paint)
		}
		startAnimator()
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Sizes are updated from the measured values on each layout pass, before onDraw uses them.
		updateSize(measuredWidth, measuredHeight)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		val widthMode = MeasureSpec.getMode(widthMeasureSpec)
		val widthSize = MeasureSpec.getSize(widthMeasureSpec)
		val heightMode = MeasureSpec.getMode(heightMeasureSpec)
		val heightSize = MeasureSpec.getSize(heightMeasureSpec)
		// Only an exact dimension is kept; AT_MOST on both axes or UNSPECIFIED falls to the
		// default size, even if that exceeds the AT_MOST limit.
		if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(defaultWidth, heightSize)
		} else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST) {
			setMeasuredDimension(widthSize, defaultHeight)
		} else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(widthSize, heightSize)
		} else {
			setMeasuredDimension(defaultWidth, defaultHeight)
		}
	}
}
