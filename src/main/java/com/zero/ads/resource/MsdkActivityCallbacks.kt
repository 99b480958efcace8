/*
 * Tracks which Activity is in the foreground for MsdkManager: each resume stores the resumed
 * Activity in MsdkManager.currentActivity, and every other lifecycle event is ignored, so the
 * reference is not cleared on pause or destroy. MsdkManager.initialize registers it once.
 */
package com.zero.ads.resource

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class MsdkActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // 维护当前Activity引用
        MsdkManager.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // nothing
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        // nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // nothing
    }
}
