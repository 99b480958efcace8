/*
 * Request naming the ad entrance whose status is being queried.
 */
package com.zero.you.vip.net.bean

class AdStatusReq(
    val adEntrance: String
)
