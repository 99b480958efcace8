/*
 * Data class request carrying one key for an achievement update.
 */
package com.zero.you.vip.net.bean

data class AchievementUpdateReq(
    val key: String,
)
