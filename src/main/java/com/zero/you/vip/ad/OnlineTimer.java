/*
 * Tracks a user's online time for the current day. start() works out today's midnight and resets
 * the user's stored total when the saved midnight differs; otherwise it loads the stored total. It
 * then starts a background Handler thread and sends it a first message 0 after 5000 ms. Totals are
 * stored as strings under "onlineTime" plus the user id, alongside "zeroTime" and
 * "lastLoginUserId". stopTimer() and stop() cancel pending ticks and scheduleTick() queues another
 * one; ActivityLifecycleCallback calls these as the app moves between foreground and background.
 */
package com.zero.you.vip.ad;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.cache.SpUtils;

import java.util.Calendar;
import java.util.Date;

public class OnlineTimer {

    private long currentTimeMillis;
    private final long intervalMillis = 5000;// 计时间隔（毫秒）
    private boolean started = false;
    private boolean paused = false;
    Handler timerHandler;

    /**
     * Counts tick chains started. stop() sets it back to 0 so the next start() queues a fresh tick
     * on the existing thread.
     */
    private int startCount = 0;
    /**
     * Today's accumulated online time for userId, set to 0 when a new day is detected.
     */
    long onlineTime;
    String userId;

    private static OnlineTimer instance;

    /**
     * The static field is filled from the holder on the first call, so every call returns the same
     * holder instance.
     */
    public static OnlineTimer getInstance() {
        if (instance == null) {
            instance = SingletonHolder.instance;
        }
        return instance;
    }

    static class SingletonHolder {
        static OnlineTimer instance = new OnlineTimer();
    }

    public boolean isPaused() {
        return paused;
    }

    public long loadOnlineTime() {
        // Throws NumberFormatException if the stored text is not a number. An absent entry reads
        // as "0".
        return Long.parseLong(SpUtils.getString(BcBuyApplication.getAppContext(), "onlineTime" + userId, "0"));
    }

    public void scheduleTick() {
        // Does nothing before start() has created the handler.
        if (timerHandler != null) {
            timerHandler.sendEmptyMessageDelayed(0, intervalMillis);
        }
    }

    private OnlineTimer() {
    }

    public void stopTimer() {
        if (timerHandler != null) {
            // Clears every queued message and callback, whereas stop() removes only message 0. It
            // also marks the timer paused so that the next activity start resumes it.
            timerHandler.removeCallbacksAndMessages(null);
            setPaused(true);
        }
    }


    private long dayStartMillis;
    private long lastDayStartMillis;

    public void start(String systemTime) {
        lastDayStartMillis = Long.parseLong(SpUtils.getString(BcBuyApplication.getAppContext(),
                "zeroTime", "0"));// 本地保存的每日0点时间戳
        // A time string supplied by the caller takes precedence over the device clock, and it must
        // parse as a long.
        if (systemTime != null) {
            currentTimeMillis = Long.parseLong(systemTime);
        } else {
            currentTimeMillis = System.currentTimeMillis();
        }
        userId = UserManager.getInstance().getUid();

        // 今日0点的毫秒值
        dayStartMillis = dayStart(currentTimeMillis);
        // An empty uid skips all tracking, so nothing is stored under "onlineTime" with no id.
        if (!"".equals(userId)) {
            if (started == false) {
                // 如果当前0点的毫秒值与存在本地的最近一次登录时0点的毫秒值不相等，则清空判定为新的一天
                if (dayStartMillis / 1000 != lastDayStartMillis / 1000) {
                    Log.e("TAG_SDK", dayStartMillis + "," + lastDayStartMillis);
                    // 清空在线时长
                    SpUtils.putString(BcBuyApplication.getAppContext(), "onlineTime" + userId, "0");

                    // 当前在线时长置为0，并保存今日0点时间戳
                    onlineTime = 0;
                    SpUtils.putString(BcBuyApplication.getAppContext(), "zeroTime", dayStartMillis + "");
                    Log.e("TAG_SDK", onlineTime + "------======");
                    // 若同一天登录的话，则加载在线时长
                } else {
                    onlineTime = Long.parseLong(SpUtils.getString(BcBuyApplication.getAppContext(), "onlineTime" + userId, "0"));
                    Log.e("TAG_SDK", onlineTime + "------------");

                }
                // 保存最近一次登录的用户ID
                SpUtils.putString(BcBuyApplication.getAppContext(), "lastLoginUserId", userId);

                // Only the first start creates this thread named "timer"; its looper hands tick
                // messages to OnlineTimeHandler.
                HandlerThread timerHandlerThread = new HandlerThread("timer");
                timerHandlerThread.start();
                timerHandler = new Handler(timerHandlerThread.getLooper(),
                        new OnlineTimeHandler(this));

                // Only the first tick is queued here. Later ticks are queued through
                // scheduleTick() or by a repeated start().
                timerHandler.sendEmptyMessageDelayed(0, intervalMillis);
                started = true;
                startCount++;
            } else if (dayStartMillis / 1000 != lastDayStartMillis / 1000) {
                // 已启动时跨天，清空在线时长并保存今日0点时间戳
                SpUtils.putString(BcBuyApplication.getAppContext(), "onlineTime" + userId, "0");
                onlineTime = 0;
                SpUtils.putString(BcBuyApplication.getAppContext(), "zeroTime", dayStartMillis + "");
            }
            // On the first start, lastLoginUserId was just set to this uid, so this branch matters
            // only on later calls when a different user logs in. It then swaps in that user's
            // stored total.
            if (userId.equals(
                    SpUtils.getString(BcBuyApplication.getAppContext(), "lastLoginUserId", "0")) == false) {

                onlineTime = Long.parseLong(SpUtils.getString(BcBuyApplication.getAppContext(), "onlineTime" + userId, "0"));
                SpUtils.putString(BcBuyApplication.getAppContext(), "lastLoginUserId", userId);
            }
            // After stop() has reset the count, a repeated start() reuses the existing handler and
            // queues a new first tick.
            if (startCount == 0) {
                timerHandler.sendEmptyMessageDelayed(0, intervalMillis);
                startCount++;

            }
        }
    }

    // 返回指定时间当天0点的毫秒值
    private long dayStart(Long timeSign) {
        // Uses the device's default time zone. Milliseconds are not zeroed, so callers compare the
        // results in whole seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeSign));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime();
    }

    public void stop() {
        if (timerHandler != null) {
            // Removes only message 0 and clears paused, so onActivityStarted will not resume the
            // timer. Restarting needs start(), which re-queues because startCount is 0.
            timerHandler.removeMessages(0);
            setPaused(false);
            startCount = 0;
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
