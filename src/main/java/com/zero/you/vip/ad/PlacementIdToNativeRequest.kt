/*
 * Builds a StyledPlacement from a non-null placementId together with the style and expectedWidth
 * of the DialogStyle given at construction; a null id throws.
 */
package com.zero.you.vip.ad

import app.ads.config.StyledPlacement
import com.zero.you.vip.bean.PlacementId
import com.zero.you.vip.config.HostConfig

internal class PlacementIdToNativeRequest(
    private val nativeStyle: HostConfig.DialogStyle
) : (PlacementId) -> StyledPlacement {
    override fun invoke(it: PlacementId) =
        StyledPlacement(it.placementId!!, nativeStyle.style, nativeStyle.expectedWidth)
}
