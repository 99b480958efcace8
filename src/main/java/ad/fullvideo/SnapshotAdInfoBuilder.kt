package ad.fullvideo

/**
 * Appends the same four fields that onAdLoaded logs, read from the listener's nativeAd.
 */
class SnapshotAdInfoBuilder(private val expressAd: ExpressAdListener) :
    (MutableList<Pair<String, Any?>>) -> Unit {
    override fun invoke(append: MutableList<Pair<String, Any?>>) {
        append.add("adNetworkRitId" to expressAd.nativeAd.adNetworkRitId)
        append.add("adNetworkPlatformId" to expressAd.nativeAd.adNetworkPlatformId)
        append.add("preEcpm" to expressAd.nativeAd.preEcpm)
        append.add("source" to expressAd.nativeAd.source)
    }
}
