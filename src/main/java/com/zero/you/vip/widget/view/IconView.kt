/*
 * Vertical LinearLayout that stacks a SpecialStateImgView above a bold TextView, both set up from
 * the IconView styleable attributes. A click first marks the whole view selected and then forwards
 * to any listener set through the overridden setOnClickListener. Setters let callers swap the
 * image, GIF, text, colour, visibility and image height afterwards.
 */
package com.zero.you.vip.widget.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zero.you.pin.R
import com.zero.you.pin.R.styleable
import com.zero.you.vip.widget.GifLoader

class IconView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
	private val imageView: SpecialStateImgView
	private val textView: TextView
	internal var clickListener: View.OnClickListener? = null

	/**
	 * Sets isSelected on every click, and nothing here clears it again, so deselecting is up to
	 * the caller.
	 */
	private val internalClickListener = View.OnClickListener { v ->
		this@IconView.isSelected = true
		clickListener?.onClick(v)
	}

	init {
		val ta = context.obtainStyledAttributes(
			attrs, styleable.IconView
		)
		// Attributes are read by index, so these numbers must match the attribute order in
		// styleable.IconView.
		val imgWidth = ta.getDimensionPixelSize(
			3, ViewGroup.LayoutParams.WRAP_CONTENT)
		val imgHeight = ta.getDimensionPixelSize(
			1, ViewGroup.LayoutParams.WRAP_CONTENT)
		// Int.MIN_VALUE marks an unset attribute, so the matching setter is skipped and the
		// default stays.
		val iconRes = ta.getResourceId(2, Int.MIN_VALUE)
		val textSize = ta.getDimensionPixelSize(7, Int.MIN_VALUE)
		val textColor = ta.getColor(6, Int.MIN_VALUE)
		val text = ta.getString(5)
		val textVisibility = ta.getInt(8, View.VISIBLE)
		val gap = ta.getDimensionPixelSize(0, 0)
		val enabled = ta.getBoolean(4, false)
		ta.recycle()
		orientation = VERTICAL
		imageView = SpecialStateImgView(context)
		if (iconRes != Int.MIN_VALUE) {
			imageView.setImageResource(iconRes)
		}
		imageView.specialImgEnable = enabled
		imageView.adjustViewBounds = true
		val lp = LayoutParams(imgWidth, imgHeight)
		lp.gravity = Gravity.CENTER
		addView(imageView, lp)
		textView = TextView(context)
		textView.text = text
		textView.typeface = Typeface.DEFAULT_BOLD
		textView.visibility = textVisibility
		if (textSize != Int.MIN_VALUE) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
		}
		if (textColor != Int.MIN_VALUE) {
			textView.setTextColor(textColor)
		}
		val tlp = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		tlp.topMargin = gap
		tlp.gravity = Gravity.CENTER
		addView(textView, tlp)
		// Calls super because the override below only stores the listener and would never install
		// the internal one.
		super.setOnClickListener(internalClickListener)
	}

	fun getSpecialImgEnable() {
		imageView.specialImgEnable
	}

	fun setSpecialImgEnable(enable: Boolean) {
		imageView.specialImgEnable = enable
	}

	fun setGifResource(@DrawableRes resId: Int) {
		GifLoader.loadGif(context, resId, imageView, 1, null)
	}

	fun setImageResource(@DrawableRes resId: Int) {
		imageView.setImageResource(resId)
	}

	fun setImgHeight(height: Int) {
		imageView.layoutParams.height = height
		// Assigning the same params back is what requests a new layout; changing only the height
		// field would not.
		imageView.layoutParams = imageView.layoutParams
	}

	fun setText(text: String) {
		textView.text = text
	}

	fun setTextColor(color: Int) {
		textView.setTextColor(color)
	}

	fun setTextVisibility(visibility: Int) {
		textView.visibility = visibility
	}

	/**
	 * Stores the listener instead of installing it, so the internal listener stays in place and
	 * clicks still set the selected state, even after passing null.
	 */
	override fun setOnClickListener(listener: View.OnClickListener?) {
		clickListener = listener
	}

	companion object {
		private val specialImgEnableState = intArrayOf(R.attr.special_img_enable)
	}
}
