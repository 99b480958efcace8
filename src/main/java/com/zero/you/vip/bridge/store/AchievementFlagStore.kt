/*
 * Maps a fixed set of string keys onto flag fields of the current user's achievement record,
 * reached through UserManager. write accepts only Int or Long values and returns whether the key
 * was known, while read returns null for an unknown key. A known key still reports success when no
 * achievement record is loaded.
 */
package com.zero.you.vip.bridge.store

import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bridge.StorageInterceptor

/**
 * 成就标记存储
 *
 * 每个 Key 读写成就信息中对应的字段值
 */
object AchievementFlagStore : StorageInterceptor {

    override fun write(key: String, value: Any): Boolean {
        // Converts the value to Int, and any other type, such as a Boolean or String, is rejected
        // before the key is looked at.
        val intVal = when (value) {
            is Long -> try { value.toInt() } catch (_: Throwable) { return false }
            is Int -> value
            else -> return false
        }
        // Because of the null-safe calls, a missing achievement record drops the write but the
        // method still returns true.
        return when (key) {
            "__IS_FOLLOW_OFFICIAL_ACCOUNT__" -> {
                UserManager.getInstance().achievement?.isFollowOfficialAccount = intVal
                true
            }
            "__IS_COMMENT_APP__" -> {
                UserManager.getInstance().achievement?.setIsCommentApp(intVal)
                true
            }
            "__IS_FIRST_BIND_WECHAT__" -> {
                UserManager.getInstance().achievement?.setIsFirstWxBind(intVal)
                true
            }
            "__IS_ZERO_BUY__" -> {
                UserManager.getInstance().achievement?.setIsZeroBuy(intVal)
                true
            }
            "__IS_GET_RED_PACKET__" -> {
                UserManager.getInstance().achievement?.isGetRedPacket = intVal
                true
            }
            else -> false
        }
    }

    /**
     * Returns the stored flag, or null when the key is unknown or no achievement record exists, so
     * callers cannot tell these two cases apart.
     */
    override fun read(key: String): Any? {
        return when (key) {
            "__IS_FOLLOW_OFFICIAL_ACCOUNT__" -> UserManager.getInstance().achievement?.isFollowOfficialAccount
            "__IS_COMMENT_APP__" -> UserManager.getInstance().achievement?.getIsCommentApp()
            "__IS_FIRST_BIND_WECHAT__" -> UserManager.getInstance().achievement?.getIsFirstWxBind()
            "__IS_ZERO_BUY__" -> UserManager.getInstance().achievement?.getIsZeroBuy()
            "__IS_GET_RED_PACKET__" -> UserManager.getInstance().achievement?.isGetRedPacket
            else -> null
        }
    }
}
