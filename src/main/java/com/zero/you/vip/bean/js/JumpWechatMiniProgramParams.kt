/*
 * Immutable parameters: user name, path, optional extra data, and a type that defaults to zero.
 */
package com.zero.you.vip.bean.js

class JumpWechatMiniProgramParams(
    val userName: String,
    val path: String,
    val extData: String?,
    val type: Int = 0
)
