/*
 * Connects the userInfo and dataVer keys to the user held by UserManager. Writing userInfo passes
 * a given or parsed UserInfo to onUserLoaded, while writing dataVer only updates the version on a
 * user that is already loaded.
 */
package com.zero.you.vip.bridge.store

import com.facebook.react.bridge.Dynamic
import com.google.gson.Gson
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bridge.StorageInterceptor
import com.zero.you.vip.net.bean.UserInfo

/**
 * 用户信息存储
 */
object UserInfoStore : StorageInterceptor {

    private val gson = Gson()

    override fun write(key: String, value: Any): Boolean {
        return when (key) {
            "userInfo" -> {
                // A UserInfo is used as is and a Dynamic is parsed from its string form as JSON.
                // Any other type falls back to the user UserManager already holds.
                val userInfo = when (value) {
                    is UserInfo -> value
                    is Dynamic -> gson.fromJson(value.asString(), UserInfo::class.java)
                    else -> {
                        val existing = UserManager.getInstance().userInfo
                        existing
                    }
                }
                UserManager.getInstance().onUserLoaded(userInfo)
                true
            }
            "dataVer" -> {
                val userInfo = UserManager.getInstance().userInfo
                // With no loaded user, the value is neither type-checked nor stored, but the write
                // still reports true.
                if (userInfo != null) {
                    // An Int is widened to Long, and any other type makes the write return false.
                    val intVal = when (value) {
                        is Int -> value.toLong()
                        is Long -> value
                        else -> return false
                    }
                    userInfo.dataVer = intVal
                }
                true
            }
            else -> false
        }
    }

    override fun read(key: String): Any? {
        return when (key) {
            "userInfo" -> UserManager.getInstance().userInfo
            "dataVer" -> UserManager.getInstance().userInfo?.dataVer
            else -> null
        }
    }
}
