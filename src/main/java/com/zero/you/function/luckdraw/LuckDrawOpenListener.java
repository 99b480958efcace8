/*
 * Claim callback that LuckDrawDialog.showFrom attaches; on claim it starts LuckDrawActivity from
 * the activity the dialog was opened in.
 */
package com.zero.you.function.luckdraw;

import android.app.Activity;
import android.content.Intent;

import com.zero.you.vip.activity.LuckDrawActivity;

final class LuckDrawOpenListener implements LuckDrawDialog.ClaimListener {

	final Activity activity;

	LuckDrawOpenListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClaim() {
		Intent intent = new Intent(activity, LuckDrawActivity.class);
		activity.startActivity(intent);
	}
}
