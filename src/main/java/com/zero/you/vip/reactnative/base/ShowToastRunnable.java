/*
 * Runnable that resolves a token or bound key to an Activity through ContextRegistry and shows the
 * message there as a short toast; nothing happens if no Activity is found.
 */
package com.zero.you.vip.reactnative.base;

import android.app.Activity;
import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final RNBaseReactModule module;
	final String token;
	final String message;

	ShowToastRunnable(RNBaseReactModule module, String token, String message) {
		this.module = module;
		this.token = token;
		this.message = message;
	}

	@Override
	public void run() {
		Activity context = ContextRegistry.getInstance()
				.findActivity(token);
		if (context != null){
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
}
