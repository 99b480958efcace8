/*
 * Closes the held layout's refresh animation when invoked, acting the same for true and false.
 */
package com.zero.you.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout

internal class NormalRefreshFinisher(private val refreshLayout: RefreshLayout) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        refreshLayout.finishRefresh()
    }
}
