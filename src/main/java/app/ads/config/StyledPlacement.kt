package app.ads.config

/**
 * Adds a style name and an integer level to a placement, both fixed at construction.
 */
class StyledPlacement(placementId: String, style: String, level: Int): Placement(placementId) {
    private val style: String = style
    private val level: Int = level

    fun getLevel(): Int {
        return level
    }

    fun getStyle(): String {
        return style
    }
}
