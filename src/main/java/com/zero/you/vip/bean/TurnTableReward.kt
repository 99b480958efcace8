/*
 * Immutable record of five non-null strings describing one reward entry.
 */
package com.zero.you.vip.bean

class TurnTableReward(
    val type: String,
    val icon: String,
    val desc: String,
    val name: String,
    val clientUrl: String
)
