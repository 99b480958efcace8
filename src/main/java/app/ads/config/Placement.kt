/*
 * Holds a fixed placement identifier; open so styled placements can extend it.
 */
package app.ads.config

/**
 * 广告位信息
 */
open class Placement(placementId: String) {
    private val placementId: String = placementId

    fun getPlacementId(): String {
        return placementId
    }
}
