/*
 * Wraps placementId in a Placement; a null placementId makes the !! throw.
 */
package com.zero.you.vip.ad

import app.ads.config.Placement
import com.zero.you.vip.bean.PlacementId

internal object PlacementIdToRewardRequest : (PlacementId) -> Placement {
    override fun invoke(it: PlacementId) = Placement(it.placementId!!)
}
