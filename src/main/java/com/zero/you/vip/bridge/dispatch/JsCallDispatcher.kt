/*
 * Routes a bridge command through an ordered chain of listeners until one claims it. Listeners are
 * appended to a queue that is created on first use, and dispatch asks each one in insertion order,
 * stopping at the first that returns true. The Replyer passed along lets that listener answer the
 * call with an error and a result.
 */
package com.zero.you.vip.bridge.dispatch

import com.zero.you.vip.bridge.ErrorResult
import com.zero.you.vip.bridge.ResultBuilder
import java.util.LinkedList
import java.util.Queue

/**
 * JS Bridge 命令分发器
 *
 * 持有 cmd 派发链，通过 [JsCallListener] 监听接口接收命令。
 */
class JsCallDispatcher {

    interface JsCallListener {
        /**
         * Returning true ends the dispatch, so no later listener sees the command.
         */
        fun handle(msgId: String?, cmd: String, params: String?, replyer: Replyer): Boolean
    }

    interface Replyer {
        fun reply(msgId: String?, error: ErrorResult, result: ResultBuilder)
    }

    /**
     * Stays null until the first listener is added, so clear and remove do nothing before then.
     */
    private var listeners: Queue<JsCallListener>? = null

    fun clear() {
        listeners?.clear()
    }

    fun addOnJsCallListener(onJsCallListener: JsCallListener) {
        // Creates and stores the queue on first use, so later adds append to the same queue.
        val actual = listeners ?: LinkedList<JsCallListener>().also { listeners = it }
        actual.offer(onJsCallListener)
    }

    fun removeOnJsCallListener(onJsCallListener: JsCallListener) {
        listeners?.remove(onJsCallListener)
    }

    /**
     * Returns false when no listener claimed the command, including when none was ever added.
     */
    fun dispatch(msgId: String, cmd: String, params: String?, replyer: Replyer): Boolean {
        listeners?.forEach { listener ->
            if (listener.handle(msgId, cmd, params, replyer)) {
                return true
            }
        }
        return false
    }
}
