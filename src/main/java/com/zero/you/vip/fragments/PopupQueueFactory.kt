/*
 * Singleton factory that builds a new PopupQueue on every invocation.
 */
package com.zero.you.vip.fragments

import com.zero.you.vip.ad.PopupQueue

object PopupQueueFactory: Function0<PopupQueue> {
    override fun invoke(): PopupQueue {
        return PopupQueue()
    }

}
