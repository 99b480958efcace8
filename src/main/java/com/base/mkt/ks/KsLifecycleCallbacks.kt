/*
 * Forwards activity pause and resume events to TurboAgent page tracking, but only while the owning
 * KsMktImpl reports its SDK ready; other lifecycle events are ignored.
 */
package com.base.mkt.ks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.kwai.monitor.log.TurboAgent

internal class KsLifecycleCallbacks(private val owner: KsMktImpl) : Application.ActivityLifecycleCallbacks{
    override fun onActivityPaused(activity: Activity) {
        // Events that arrive before the SDK is ready are dropped, not queued, so a pause may reach
        // TurboAgent without a matching earlier resume.
        if (owner.isSdkReady().not()) return
        TurboAgent.onPagePause(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (owner.isSdkReady().not()) return
        TurboAgent.onPageResume(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
