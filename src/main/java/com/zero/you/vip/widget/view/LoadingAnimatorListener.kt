package com.zero.you.vip.widget.view

import android.animation.ValueAnimator

internal class LoadingAnimatorListener constructor(
	private val loadingView: LoadingView
) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		loadingView.dotAlphas.forEachIndexed { index, _ ->
			// Each dot moves during a 0.7-long part of the cycle, shifted by its own delay
			val delay = 0.3f / (loadingView.dotAlphas.size - 1) * index
			val fraction = animation.animatedFraction
			val alpha = when {
				fraction < delay -> true
				// A dot is 0 before its delay and in the last 0.3 − delay of the cycle. Otherwise
				// it rises linearly; dot 1 at fraction 0.5 gives 0.35 / 0.7 = 0.5.
				1F - fraction < (0.3f - delay) -> true
				else -> false
			}.let { shouldHide ->
				when {
					shouldHide -> 0f
					else -> (fraction - delay) / (1F - 0.3f)
				}
			}
			loadingView.dotAlphas[index] = alpha
		}
		// postInvalidate is used so the redraw request is valid from any thread.
		loadingView.postInvalidate()
	}
}
