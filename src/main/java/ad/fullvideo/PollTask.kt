package ad.fullvideo

import android.os.SystemClock

class PollTask(
    private val loadTimer: NativeAdManager.LoadTimer,
    private val pollInterval: Int,
    private val style: String,
    private val callback: NativeAdManager.LoadCallback,
    private val timeout: Long
) : Runnable {

    private var tick = 0L

    private val startTime = SystemClock.elapsedRealtime()

    override fun run() {
        // tick grows by pollInterval per run; the timeout is measured in real elapsed time.
        tick += pollInterval
        val elapsed = SystemClock.elapsedRealtime() - startTime
        if (NativeAdManager.getInstance().canShow(style)) {
            callback.onLoaded()
            loadTimer.cancel()
            return
        }
        val timedOut = timeout >= 0 && elapsed >= timeout
        if (timedOut) {
            callback.onTimeout()
            loadTimer.cancel()
            return
        }
        // The delay grows by 500 each run, up to 5000 ms, and never runs past the timeout.
        var delay = tick
        if (delay > 5000) {
            delay = 5000
        }
        if (timeout >= 0 && delay > timeout - elapsed) {
            delay = timeout - elapsed
        }

        loadTimer.handler?.postDelayed(this, delay)

    }

}
