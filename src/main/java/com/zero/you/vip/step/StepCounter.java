/*
 * Process-wide holder for the device step-counter reading. register attaches a listener to the
 * step counter sensor once, and that listener writes each new reading into steps. getSteps returns
 * the latest value and logs a step_fetch_fail analytics event, with the current online time,
 * whenever that value is still 0.
 */
package com.zero.you.vip.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.OnlineTimer;

public class StepCounter {

    /**
     * Package-private so StepSensorListener can write it directly; 0 means no reading has arrived
     * yet or the sensor reported 0. The step counter sensor reports a total since the last device
     * reboot, not a daily count.
     */
    int steps;
    private boolean registered;
    public int getSteps(){
        LogUtil.error("TAG_SDK","步数:"+steps+"=============");
        if ( steps == 0) {
            EventParams params = new EventParams();
            params.put("onLineTime", OnlineTimer.getInstance().loadOnlineTime());
            Analytics.customEvent("step_fetch_fail", params);
        }
        return steps;
    }
    private StepCounter() {}
    public static StepCounter getInstance() {
        return InstanceHolder.instance;
    }
    /**
     * If the device has no step counter, registered stays false and later calls look the sensor up
     * again. The flag is set only after a listener is attached, so a second call cannot add a
     * duplicate listener.
     */
    public void register(Context context) {
        if (registered) {
            return;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounterSensor == null) {
            return;
        }
        StepSensorListener listener = new StepSensorListener(this);
        sensorManager.registerListener(listener, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL);
        registered = true;
    }

    static class InstanceHolder {
        static final StepCounter instance = new StepCounter();
    }
}
