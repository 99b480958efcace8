/*
 * Compound view showing the estimated win rate both as text and as the bar length of the nested
 * LuckDrawTestView.
 */
package com.zero.you.function.luckdraw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zero.you.pin.R;

public class LuckDrawProbabilityView extends ConstraintLayout {

	private TextView probabilityText;
	private LuckDrawTestView testView;

	/**
	 * Must match LuckDrawTestView's rates, since the same index selects both the text and the bar
	 * length.
	 */
	private float[] percentages = {0.26f, 0.49f, 0.68f, 0.85f, 0.98f};

	public LuckDrawProbabilityView(Context context) {
		this(context, null);
	}

	public LuckDrawProbabilityView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LuckDrawProbabilityView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.item_luck_draw_probability, this);
		probabilityText = findViewById(R.id.tv_probability);
		testView = findViewById(R.id.current_probability);
	}

	public void refreshProbability() {
		// The watch count starts at 1. One watched video maps to index 0 (26%) and five to index 4
		// (98%). A count of 0 or above 5 leaves the view unchanged.
		int times = LuckDrawHelper.getInstance().getWatchVideoTimes(getContext()) - 1;
		if (times >= 0 && times < percentages.length) {
			// The rate is truncated to an integer before formatting, e.g. 0.49 becomes 49.
			probabilityText.setText(String.format("预计中奖率为%S", (int) (percentages[times] * 100)) + "%");
			testView.currentIndex = times;
			testView.invalidate();
		}
	}
}
