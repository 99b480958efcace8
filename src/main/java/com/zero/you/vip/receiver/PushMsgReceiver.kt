/*
 * Receives push broadcasts and forwards the msgId and msg string extras to
 * RNBaseManager.onPushArrived; either extra may be null.
 */
package com.zero.you.vip.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.reactnative.base.RNBaseManager

class PushMsgReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val msgId = intent.getStringExtra("msgId")
        val msg = intent.getStringExtra("msg")
        LogUtil.debug("PushMsgReceiver onReceive", msg)
        RNBaseManager.getInstance().onPushArrived(context, msgId, msg)
    }
}
