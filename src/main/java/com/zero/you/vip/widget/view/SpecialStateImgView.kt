/*
 * ImageView that adds the special_img_enable state to its drawable state while specialImgEnable is
 * true, so state-list drawables can switch on it; the setter refreshes that state at once.
 */
package com.zero.you.vip.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.zero.you.pin.R

class SpecialStateImgView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
	var specialImgEnable: Boolean = false
		set(enable) {
			field = enable
			refreshDrawableState()
		}

	override fun onCreateDrawableState(extraSpace: Int): IntArray {
		if (!specialImgEnable) {
			return super.onCreateDrawableState(extraSpace)
		}
		// Reserves one extra slot for the merged state.
		val states = super.onCreateDrawableState(extraSpace + 1)
		mergeDrawableStates(states, specialImgEnableState)
		return states
	}

	companion object {
		private val specialImgEnableState = intArrayOf(R.attr.special_img_enable)
	}
}
