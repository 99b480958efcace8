package com.zero.you.vip.ad

import app.ads.provider.AdFacade
import com.zero.you.vip.cache.LogUtils
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.ResourceUpdateApi
import com.zero.you.vip.http.await.awaitResponse

class AdPriorityManager private constructor() {
    private val api = RetrofitClient.getInstance().createService(
        ResourceUpdateApi::class.java, HostConfig.clientApiHost + "/"
    )

    /**
     * Holder class defers creation until instance is first read, and JVM class initialisation
     * makes that creation thread-safe.
     */
    private object InstanceHolder {
        val INSTANCE = AdPriorityManager()
    }

    suspend fun getAdPriority() {
        val generalResponse = api.getAdPriority().awaitResponse()
        // A null response or payload passes null on; a non-map payload throws ClassCastException
        // here.
        val responseStr = generalResponse?.payload as HashMap<*, *>?
        AdFacade.setEntranceMap(responseStr)
        LogUtils.log("AdPriorityManager",generalResponse?.payload?.toString())
    }

    companion object {
        val instance: AdPriorityManager
            get() = InstanceHolder.INSTANCE
    }
}
