/*
 * Retry handler: each click reloads the goods through the detail activity's loadGoods.
 */
package com.zero.you.vip.activity

import android.view.View

internal class GoodsDetailRefreshListener(
    private val activity: MultiPlatformGoodsDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.loadGoods()
    }

}
