/*
 * Achievement result response in which status 1 counts as completed.
 */
package com.zero.you.vip.net.bean

class AchievementResultResp(
    val status: Int,
    val result: Result?
){
    fun isCompleted(): Boolean {
        return status == 1
    }
}
