/*
 * Reports cumulative online time from a single handler on the main looper. Each heartbeat adds the
 * current step of a growing interval schedule to a running total, sends that total as an
 * online-time event and schedules the next beat. stopHeartBeat cancels the pending beat and keeps
 * the unused part of the interval. startHeartBeat resumes with that remainder, so background time
 * is not counted.
 */
package com.base.analytics.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ralradex.base.common.util.LogUtil;

public class HeartBeatHandler extends Handler {

    private static String TAG = "XXLOG";
    private static final int MSG_HEARTBEAT = 0x013;
    private static HeartBeatHandler INSTANCE =
            new HeartBeatHandler(Looper.getMainLooper());
    /**
     * Step lengths in seconds. Once the last step is reached, every later beat uses 1200.
     */
    private final int[] INTERVALS = {10, 20, 30, 60, 180, 300, 600, 1200};
    private long nextIntervalMs;
    private long lastTimeMs;
    private long totalDurationSeconds;
    int position = 0;
    int maxPosition;
    HeartBeatHandler(Looper looper) {
        super(looper);
        maxPosition = INTERVALS.length - 1;
        nextIntervalMs = INTERVALS[0] * 1000;
        lastTimeMs = 0;
        totalDurationSeconds = 0;
    }

    public static HeartBeatHandler getInstance() {
        return INSTANCE;
    }

    public void stopHeartBeat() {
        removeMessages(MSG_HEARTBEAT);
        long currentTimeMs = System.currentTimeMillis();
        long elapsedMs = currentTimeMs - lastTimeMs;
        // Keeps what is left of the current wait. For example, a 20-second step stopped after 8
        // seconds leaves 12000 ms for the next startHeartBeat.
        nextIntervalMs = nextIntervalMs - elapsedMs;
        LogUtil.debug(TAG + "onStopHeartBeat");
        LogUtil.debug(TAG + "useHeartSeconds: " + elapsedMs);
        LogUtil.debug(TAG + "nextTimeHeartSeconds: " + nextIntervalMs);
    }


    public void startHeartBeat() {
        lastTimeMs = System.currentTimeMillis();
        sendEmptyMessageDelayed(MSG_HEARTBEAT, nextIntervalMs);
        LogUtil.debug(TAG + "onReStartHeartBeat");
        LogUtil.debug(TAG + "onReStartHeartBeat--nextTimeHeartSeconds: " + nextIntervalMs);
    }

    @Override
    public void handleMessage(Message msg) {
        // Adds the scheduled step, not the measured time. After the 10 and 20 second beats the
        // total sent is 30.
        totalDurationSeconds += INTERVALS[position];
        LogUtil.debug(TAG + "durtaion: " + totalDurationSeconds);
        LogUtil.debug(TAG + "curPos: " + position);
        EventTracker.getInstance().trackOnlineTime(totalDurationSeconds);
        lastTimeMs = System.currentTimeMillis();
        if (position < maxPosition) {
            ++position;
        }
        nextIntervalMs = INTERVALS[position] * 1000;
        sendEmptyMessageDelayed(MSG_HEARTBEAT, nextIntervalMs);
        super.handleMessage(msg);
    }
}
