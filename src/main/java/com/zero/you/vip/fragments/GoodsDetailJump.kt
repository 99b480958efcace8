/*
 * Extension functions route a purchase to the ThirdAppLinkManager opener that matches the goods
 * platform, passing couponShareUrl and false.
 */
package com.zero.you.vip.fragments

import android.app.Activity
import com.zero.you.vip.ad.ThirdAppLinkManager
import com.zero.you.vip.bean.MultiPlatformGoods

/* 按平台跳转购买 */
fun IGoodsDetailsFragment.jumpToBuy(activity: Activity, goods: MultiPlatformGoods) {
    // Platforms 1 and 4 both go to jumpToTb, 2 goes to JD and 3 goes to PDD; any other value does
    // nothing.
    when (goods.platform) {
        1 -> jumpToTb(activity, goods)
        4 -> jumpToTb(activity, goods)
        2 -> jumpToJd(activity, goods) /*京东*/
        3 -> jumpToPdd(activity, goods) /*拼多多*/
    }
}

fun IGoodsDetailsFragment.jumpToJd(activity: Activity?, goods: MultiPlatformGoods) {
    // A null activity skips the jump without any error.
    activity ?: return
    ThirdAppLinkManager.getInstance().openJdUrl(activity, goods.couponShareUrl, null, false)
}

fun IGoodsDetailsFragment.jumpToPdd(activity: Activity?, goods: MultiPlatformGoods) {
    activity ?: return
    ThirdAppLinkManager.getInstance().openPddUrl(activity, goods.couponShareUrl, null, false)
}

fun IGoodsDetailsFragment.jumpToTb(activity: Activity?, goods: MultiPlatformGoods) {
    activity ?: return
    ThirdAppLinkManager.getInstance().openTbUrl(activity, goods.couponShareUrl, false)
}
