/*
 * Sensor callback that copies each step-counter reading into its StepCounter and logs a
 * step_fetch_succ event, with the step value and online time, while the stored count is still 0.
 */
package com.zero.you.vip.step;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;
import com.zero.you.vip.ad.OnlineTimer;

class StepSensorListener implements SensorEventListener {
    final StepCounter owner;

    StepSensorListener(StepCounter owner) {
        this.owner = owner;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the cumulative count as a float, truncated to int.
        int step = (int) event.values[0];
        // The stored value is checked before it is overwritten, so the success event fires on the
        // first reading and again after any reading of 0.
        if (owner.steps == 0) {
            EventParams params = new EventParams();
            params.put("step", step);
            params.put("onLineTime", OnlineTimer.getInstance().loadOnlineTime());
            Analytics.customEvent("step_fetch_succ", params);
        }
        owner.steps = step;
    }

    /**
     * Accuracy changes are ignored; only readings matter here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
