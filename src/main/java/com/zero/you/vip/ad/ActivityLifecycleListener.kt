package com.zero.you.vip.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener(private val manager: AttributionManager) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Only creation matters: every new activity schedules a clipboard check, which the manager
     * skips after one succeeds, and the link that opened it is kept when it carries an app_ch.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AttributionManager.checkClipboardOnCreate(manager, activity)
        activity.intent?.dataString?.let(manager::handleSchemeAttr)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
