/*
 * Holds a date and an optional list of placement ids, zero and null by default.
 */
package com.zero.you.vip.bean

class NormalAdId(
    val date: Int = 0,
    val placementIds: List<PlacementId>? = null
)
