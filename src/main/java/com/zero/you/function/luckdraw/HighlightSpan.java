/*
 * Span that marks the product phrase in the luck-draw dialog's message text.
 */
package com.zero.you.function.luckdraw;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class HighlightSpan extends ClickableSpan {

	final LuckDrawDialog dialog;

	HighlightSpan(LuckDrawDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void updateDrawState(@NonNull TextPaint ds) {
		// super applies the default link style first. The colour and underline set after it
		// override that style, so the phrase is drawn in the fixed colour without an underline.
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#FFF775"));
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(@NonNull View widget) {
	}
}
