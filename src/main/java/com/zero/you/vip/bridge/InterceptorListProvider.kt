/*
 * Supplies a new empty linked list each time it is invoked.
 */
package com.zero.you.vip.bridge

import java.util.LinkedList

internal object InterceptorListProvider : () -> LinkedList<StorageInterceptor> {
    override fun invoke() = LinkedList<StorageInterceptor>()
}
