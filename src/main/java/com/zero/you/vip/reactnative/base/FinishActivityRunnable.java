/*
 * Runnable that resolves a token or bound key through ContextRegistry and finishes that Activity,
 * doing nothing when it is gone or is not an Activity.
 */
package com.zero.you.vip.reactnative.base;

import android.app.Activity;

class FinishActivityRunnable implements Runnable {
	final RNBaseReactModule module;
	final String token;

	FinishActivityRunnable(RNBaseReactModule finishActivityHelper, String token) {
		this.module = finishActivityHelper;
		this.token = token;
	}

	@Override
	public void run() {
		Activity context = ContextRegistry.getInstance()
				.findActivity(token);
		if (context != null)
			context.finish();
	}
}
