/*
 * A function object that appends the shown ad's network slot id, platform id, pre-ecpm and source
 * to a parameter list as key/value pairs.
 */
package ad.fullvideo

class SnapshotAdInfoBuilder(private val expressAd: ExpressAdListener) :
    (MutableList<Pair<String, Any?>>) -> Unit {
    override fun invoke(params: MutableList<Pair<String, Any?>>) {
        params.add("adNetworkRitId" to expressAd.nativeAd.adNetworkRitId)
        params.add("adNetworkPlatformId" to expressAd.nativeAd.adNetworkPlatformId)
        params.add("preEcpm" to expressAd.nativeAd.preEcpm)
        params.add("source" to expressAd.nativeAd.source)
    }
}
