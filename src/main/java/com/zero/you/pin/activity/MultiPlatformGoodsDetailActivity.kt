/*
 * Routes goods-detail display by layout: layouts 3, 4 and 6 go to the parent activity. Any other
 * layout gets a React Native "GoodsDetail" fragment, added into the frame layout, which receives
 * the item as JSON, its id and a platform-specific link.
 */
package com.zero.you.pin.activity

import android.os.Bundle
import com.google.gson.Gson
import com.zero.you.pin.R
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.reactnative.base.RnBaseFragment

class MultiPlatformGoodsDetailActivity : com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity() {

    override fun showGoodsDetail(item: MultiPlatformGoods, platform: String?) {
        // The early return matters: without it, these layouts would get both the parent's display
        // and the fragment.
        if (item.layout == 3||item.layout == 4||item.layout == 6){
            super.showGoodsDetail(item, platform)
            return
        }
        val gson = Gson()
        val bundle = Bundle().apply {
            val jumpUrl = com.zero.you.vip.config.HostConfig.ClientLinks.GoodsDetailLinks.goodsDetailUrl(item.goodsId, platform)
            putString("appLinkUrl", jumpUrl)
            putString("goodsId", item.goodsId)
            putString("goodsJson", gson.toJson(item))
        }
        val rnDetailFragment = RnBaseFragment.Builder().apply {
            setComponentName("GoodsDetail")
            setLaunchOptions(bundle)
        }.build()
        supportFragmentManager.beginTransaction()
            .add(R.id.framelayout, rnDetailFragment)
            .commit()
    }

}
