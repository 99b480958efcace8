/*
 * Calls a listener's onTick again and again on the main thread. start posts message 1 to a Handler
 * on the main looper. TickCallback answers each message 1 by calling onTick and posting message 1
 * again after intervalMillis. There is one shared instance, and a later start replaces the
 * listener and restarts the chain.
 */
package com.zero.you.vip.ad

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 定时查询类
 */
class PeriodicTicker private constructor() {
    /**
     * The handler is created on the first start and reused after that.
     */
    private lateinit var handler: Handler
    private lateinit var listener: Listener
    private var immediate: Boolean = false

    fun start(immediate: Boolean, listener: Listener) {
        if (!::handler.isInitialized) {
            createHandler()
        }
        this.listener = listener
        this.immediate = immediate
        // Dropping any pending tick stops repeated start calls from running two chains. The new
        // chain ticks at once, or after the interval when immediate is false.
        handler.removeMessages(1)
        // With an interval of 5000 and immediate false, the first tick comes at 5000 ms and each
        // later one comes 5000 ms after the previous onTick returns.
        if (immediate) handler.sendEmptyMessage(1) else handler.sendEmptyMessageDelayed(1, listener.intervalMillis)
    }

    private fun createHandler() {
        handler = Handler(
            Looper.getMainLooper(),
            TickCallback(this)
        )
    }

    /**
     * intervalMillis is read again at each reschedule, so a changed value takes effect from the
     * next tick.
     */
    interface Listener {
        val intervalMillis: Long
        fun onTick()
    }

    private class TickCallback(private val owner: PeriodicTicker) : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            if (message.what == 1) {
                owner.listener.onTick()
                // The chain is rescheduled after onTick, so the time onTick takes adds to the gap
                // between ticks.
                owner.handler.sendEmptyMessageDelayed(1, owner.listener.intervalMillis)
            }
            return false
        }
    }

    private object Holder {
        val instance = PeriodicTicker()
    }

    companion object {
        @JvmStatic
        val instance: PeriodicTicker = Holder.instance
    }
}
