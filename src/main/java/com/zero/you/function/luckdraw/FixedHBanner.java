/*
 * Banner whose height is derived from its measured width by a fixed ratio.
 */
package com.zero.you.function.luckdraw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.Banner;

public class FixedHBanner extends Banner {

	private float scale = 1.0f;

	public FixedHBanner(Context context) {
		super(context);
	}

	public FixedHBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedHBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height becomes width divided by scale and is forced EXACTLY. With scale 1.0, a 1080 px
		// width gives a 1080 px tall banner. A scale of 0 keeps the parent's height spec
		// unchanged.
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int heightSpec = scale != 0f ? View.MeasureSpec.makeMeasureSpec((int) (width / scale), View.MeasureSpec.EXACTLY) :
				heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightSpec);
	}
}
