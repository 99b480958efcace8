/*
 * Runs when the full-screen video ad, opened from the luck-draw dialog's exit button, closes, and
 * calls BaseActivity.finishAllActivities.
 */
package com.zero.you.function.luckdraw;

import com.zero.you.vip.base.BaseActivity;

import ad.fullvideo.FullVideoAdManager;

class FullVideoClosedListener implements FullVideoAdManager.FullVideoCloseListener {

	final LuckDrawDialog dialog;

	FullVideoClosedListener(LuckDrawDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFullVideoAdClosed() {
		BaseActivity.finishAllActivities();
	}
}
