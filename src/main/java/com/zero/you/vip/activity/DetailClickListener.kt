/*
 * Click listener that reloads the goods detail screen through
 * MultiPlatformGoodsDetailActivity.reload, whatever view was clicked.
 */
package com.zero.you.vip.activity

import android.view.View

internal class DetailClickListener(private val activity: MultiPlatformGoodsDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        MultiPlatformGoodsDetailActivity.reload(activity)
    }
}
