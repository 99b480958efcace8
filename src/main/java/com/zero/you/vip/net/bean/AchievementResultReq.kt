/*
 * Request carrying a single keyword for the achievement result call.
 */
package com.zero.you.vip.net.bean

class AchievementResultReq(
    val keyword: String,
)
