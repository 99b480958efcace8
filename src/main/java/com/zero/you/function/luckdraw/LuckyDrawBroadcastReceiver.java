/*
 * Handles a tap on the lottery push: logs the click and opens LuckDrawActivity.
 */
package com.zero.you.function.luckdraw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.activity.LuckDrawActivity;

public class LuckyDrawBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PageEvents.LotteryPushEvents.clickLotteryPush();
		// FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an Activity, and
		// starting an activity from it fails without a new task.
		Intent newIntent = new Intent(context, LuckDrawActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(newIntent);
	}
}
