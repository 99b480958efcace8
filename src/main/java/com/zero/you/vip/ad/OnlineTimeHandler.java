/*
 * Each message adds 5000 ms to the shared OnlineTimer total and saves it as text under
 * "onlineTime" plus userId. It then posts the next message 5 s later, so a single initial message
 * starts a repeating tick.
 */
package com.zero.you.vip.ad;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.cache.SpUtils;

class OnlineTimeHandler implements Handler.Callback {
    final OnlineTimer timer;

    OnlineTimeHandler(OnlineTimer timer) {
        this.timer = timer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 每5秒累加在线时长并按用户保存
        timer.onlineTime += 5000L;
        Log.e("TAG_SDK", timer.onlineTime + "========");
        SpUtils.putString(BcBuyApplication.getAppContext(), "onlineTime" + timer.userId, timer.onlineTime + "");
        timer.timerHandler.sendEmptyMessageDelayed(0, 5000L);
        return false;
    }
}
