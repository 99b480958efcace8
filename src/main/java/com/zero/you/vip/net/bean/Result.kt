/*
 * Commission figures: total, user share and subsidy, plus an optional platform.
 */
package com.zero.you.vip.net.bean

class Result(
    val allCommission: Double,
    val userCommission: Double,
    val subsidy: Double,
    val platform: String?
)
