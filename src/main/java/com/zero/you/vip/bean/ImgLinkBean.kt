/*
 * Holds one image with its click-through link, context and client URL, all non-null strings.
 */
package com.zero.you.vip.bean

class ImgLinkBean(
    val img:String, //每一个图片地址
    val href:String, //点击图片之后跳转的链接
    val context:String,
    val clientUrl:String
) {
}
