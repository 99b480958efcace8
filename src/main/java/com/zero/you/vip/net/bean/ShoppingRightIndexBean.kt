/*
 * Shopping rights index response: entry items, top and bottom center banners, bottom tabs, a web
 * URL and popups, all nullable.
 */
package com.zero.you.vip.net.bean

import com.zero.you.vip.bean.BannerBean
import com.zero.you.vip.bean.SetBean

class ShoppingRightIndexBean(
    val entryList: List<SetBean.Item>?,
    val centerTopBannerList: List<BannerBean>?,
    val centerBottomBannerList: List<BannerBean>?,
    val bottomTabList: List<HomeTabBean>?,
    val webviewUrl: String?,
    val popupList: Array<PopupBean>?
)
