package app.ads.model

/**
 * Describes one ad by type and placement id, with an optional title, price and extra text that are
 * read only through getters.
 */
class AdRecord(
    adType: Int,
    adPlacementId: String,
    title: String? = "",
    price: Double? = 0.0,
    extra: String? = ""
) {
    /**
     * Defaults apply only when an argument is omitted; an explicit null is kept, so these getters
     * can return null.
     */
    private val title: String? = title
    private val price: Double? = price
    private var extra: String? = extra
    private val placementId: String = adPlacementId
    private val adType: Int = adType

    fun getAdType(): Int {
        return adType
    }

    fun getPlacementIdValue(): String {
        return placementId
    }

    fun getTitle(): String? {
        return title
    }

    fun getPrice(): Double? {
        return price
    }

    fun getExtra(): String? {
        return extra
    }

}
