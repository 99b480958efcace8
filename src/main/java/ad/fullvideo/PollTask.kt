package ad.fullvideo

class PollTask(
    private val loadTimer: NativeAdManager.LoadTimer,
    private val pollInterval: Int,
    private val style: String,
    private val callback: NativeAdManager.LoadCallback,
    private val timeout: Long
) : Runnable {

    private var tick = 0L

    override fun run() {
        // tick grows by pollInterval per run, not by the real delay. With timeout 3000, the sixth
        // run times out at about 8000 ms real time.
        tick += pollInterval
        if (NativeAdManager.getInstance().canShow(style)) {
            callback.onLoaded()
            loadTimer.cancel()
            return
        }
        val invalid = timeout >= 0 && tick >= timeout
        if (invalid) {
            callback.onTimeout()
            loadTimer.cancel()
            return
        }
        // The delay grows by 500 each run, up to 5000 ms.
        var delay = tick
        if (delay > 5000) {
            delay = 5000
        }

        loadTimer.handler?.postDelayed(this, delay)

    }

}
