/*
 * Predicate that accepts a PlacementId only when its placementId is non-null.
 */
package com.zero.you.vip.ad

import com.zero.you.vip.bean.PlacementId

internal object PlacementIdValidCheck : (PlacementId) -> Boolean {
    override fun invoke(it: PlacementId) = it.placementId != null
}
