/*
 * Sets the given views to GONE when the online params report ads disabled; otherwise leaves them
 * unchanged.
 */
package com.zero.you.vip.ad

import android.view.View

object ViewVisibilityHelper {
    fun <T : View> hideViews(vararg index: T) {
        if (OnlineParamsManager.getInstance().isAdDisabled) {
            index.forEach {
                it.visibility = View.GONE
            }
        }

    }
}
