/*
 * Fetches the ad priority payload from the client API host and hands it to AdFacade, passing null
 * through when the response or its data is missing. One shared instance, created on the first read
 * of instance, owns a Retrofit service that is built once.
 */
package com.zero.you.vip.ad

import app.ads.provider.AdFacade
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.ResourceUpdateApi
import com.zero.you.vip.net.await.awaitResponse

class AdPriorityManager private constructor() {
    private val api = RetrofitClient.getInstance().createService(
        ResourceUpdateApi::class.java, HostConfig.clientApiHost + "/"
    )

    /**
     * The holder class delays creating the instance until instance is first read.
     */
    private object InstanceHolder {
        val INSTANCE = AdPriorityManager()
    }

    suspend fun getAdPriority() {
        val generalResponse = awaitResponse(api.getAdPriority())
        // A null response or payload passes null on.
        val responseStr = generalResponse?.data
        AdFacade.setEntranceMap(responseStr)
        LogUtil.debug("AdPriorityManager",generalResponse?.data?.toString())
    }

    companion object {
        val instance: AdPriorityManager
            get() = InstanceHolder.INSTANCE
    }
}
