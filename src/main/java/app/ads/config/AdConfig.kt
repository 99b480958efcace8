/*
 * Keeps one process-wide set of ad placement lists, one per ad format, reached through instance.
 * setPlacements fills all six lists in one call, and the getters hand them back unchanged.
 * Interstitial and draw lists are stored but have no getter here.
 */
package app.ads.config

class AdConfig private constructor() {

    companion object {
        /**
         * JvmStatic lets Java callers use AdConfig.getInstance(), while the nested Holder object
         * builds the single instance.
         */
        @JvmStatic
        val instance: AdConfig = Holder.instance
    }

    private object Holder {
        val instance = AdConfig()
    }

    private var bannerPlacements: List<Placement>? = null
    private var interstitialPlacements: List<Placement>? = null
    private var nativePlacements: List<StyledPlacement>? = null
    private var rewardPlacements: List<Placement>? = null
    private var drawPlacements: List<Placement>? = null
    private var feedPlacements: List<Placement>? = null

    fun getFeedPlacements(): List<Placement>? {
        return feedPlacements
    }

    fun getNativePlacements(): List<StyledPlacement>? {
        return nativePlacements
    }

    fun getBannerPlacements(): List<Placement>? {
        return bannerPlacements
    }

    fun getRewardPlacements(): List<Placement>? {
        return rewardPlacements
    }

    /**
     * @param banner list of placementID
     * @param interstitial list of placementID
     * @param native list of placementID
     * @param reward list of placementID
     * @param draw list of placementID
     * @param feed list of placementID
     */
    fun setPlacements(
        banner: List<Placement>?,
        interstitial: List<Placement>?,
        native: List<StyledPlacement>?,
        reward: List<Placement>?,
        draw: List<Placement>?,
        feed: List<Placement>?
    ) {
        // Every call replaces all six categories, so passing null clears that format. The lists
        // are stored by reference, not copied.
        this.bannerPlacements = banner
        this.interstitialPlacements = interstitial
        this.nativePlacements = native
        this.rewardPlacements = reward
        this.drawPlacements = draw
        this.feedPlacements = feed
    }

}
