/*
 * Fetches a remote parameter set and exposes it through typed getters with defaults.
 * initOnlineParams builds a request that carries the app version, the package name and an
 * AES-encrypted, Base64-encoded user token. It sends the request through a Retrofit service with
 * one retry and hands the response payload to applyResponse. applyResponse decrypts an encrypted
 * field into decryptedParams, keeps the plain config map, saves the splash wait time and pushes
 * the ad config and audit flag to other components. Until a payload has been applied, every getter
 * returns its default or null.
 */
package com.zero.you.vip.ad

import app.ads.provider.AdFacade
import com.google.gson.Gson
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.ResourceUpdateApi
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.HeaderInfo
import com.zero.you.vip.net.bean.OnlineParamsReqBean
import com.zero.you.vip.net.bean.OnlineParamsRespBean
import com.zero.you.vip.utils.AesUtil
import com.zero.you.vip.utils.Base64Util

/**
 * The private constructor means the only instance is the one Holder creates.
 */
internal class OnlineParamsManager private constructor() {
    /**
     * These keys are looked up in decryptedParams, not in configParams, and their private setters
     * keep them fixed from outside.
     */
    object ConfigKeys {
        @JvmStatic
        var adEnableKey: String = "ad_enable"
            private set

        @JvmStatic
        var autoCallbackKey: String = "auto_c_p"
            private set
    }

    /**
     * This is true only once a response reports success, and it stops later unforced calls from
     * reaching the network.
     */
    var isLoaded = false
        private set
    var configParams: Map<String, Any>? = null
        private set
    /**
     * This holds the map parsed from the decrypted userToken of the response, and it keeps its
     * previous value when decryption fails or the field is null.
     */
    var decryptedParams: Map<String, Any>? = null
        private set

    /**
     * The same key encrypts the outgoing token and decrypts the incoming one, and it is read once
     * when the instance is built.
     */
    private val aesKey = LocalConfig.getAKey()

    @JvmOverloads
    suspend fun initOnlineParams(force: Boolean = false) {
        // Once the params have loaded, only a forced call reaches the network again.
        if (isLoaded && !force) {
            return
        }
        // Retrofit requires a base URL to end with "/", hence the suffix on the host.
        val api = RetrofitClient.getInstance()
            .createService(ResourceUpdateApi::class.java, "${HostConfig.clientApiHost}/")

        val onlineParamsReqBean = OnlineParamsReqBean().also { fillRequest(it) }

        val call = api.getOnlineParams(onlineParamsReqBean)
        // The call allows one retry after a failure, and RetryBackoff gives 2000 ms for a first
        // retry.
        call.configureFailureRetries(1, RetryBackoff)

        // isLoaded is set when the response reports success. The payload is applied either way,
        // and a null payload is ignored.
        awaitResponse(call)
            .apply { if (this.isSuccess) isLoaded = true }
            .data.apply(this::applyResponse)
    }

    /**
     * The version and package fields go both on the token and on the outer bean. The token is
     * turned into JSON, encrypted with AES/CBC/PKCS7Padding under aesKey and Base64-encoded into
     * userToken.
     */
    private fun fillRequest(bean: OnlineParamsReqBean) {
        val token = OnlineParamsReqBean.UserToken().apply {
            clientVersionCode = AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext()).toString()
            clientVersionName = AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext())
            packageName = BcBuyApplication.getAppContext().packageName
            phoneNum = ""
            platform = "android"
            puid = AppUpdateHelper.getPuid(BcBuyApplication.getAppContext())
            uid = ""
        }
        bean.apply {
            clientVersionCode = AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext()).toString()
            clientVersionName = AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext())
            packageName = BcBuyApplication.getAppContext().packageName
        }
        LogUtil.error("OnlineParamsManager", "token is :$token")
        // If encryption throws, userToken stays unset and the request is still sent.
        token.runCatching {
            bean.userToken = Base64Util.encode(
                AesUtil.encrypt(
                    toJson().toByteArray(charset("utf-8")),
                    aesKey.toByteArray(charset("utf-8")),
                    "AES/CBC/PKCS7Padding"
                )
            )
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Reverses the request encoding: the string is Base64-decoded, AES-decrypted with the same key
     * and parsed as a JSON object into a string-keyed map.
     */
    private fun decryptParams(raw: String?) {
        raw ?: return
        runCatching {
            val bytes: ByteArray = Base64Util.decode(raw.toByteArray(charset("utf-8")))
            val result = AesUtil.decrypt(bytes, aesKey.toByteArray(charset("utf-8")))
            val json = String(result)
            decryptedParams = Gson().fromJson(json, ParamsMapType().type)
            LogUtil.debug("OnlineParamsManager", decryptedParams.toString())
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Decryption runs first so that isAdDisabled sees the new values in applyOnlineParams, and
     * configParams is set before the two steps that read it.
     */
    private fun applyResponse(params: OnlineParamsRespBean?) {
        params ?: return
        decryptParams(params.userToken)
        configParams = params.config
        saveSplashTime()
        applyOnlineParams()
    }

    private fun applyOnlineParams() {
        LogUtil.debug("OnlineParamsManager", "在线参数=$configParams")
        AdFacade.setDebugMode(isAdDisabled)
        // A null string is passed when adConfig is absent or nothing has loaded.
        AdIdConfigManager.saveConfig(configParams?.get("adConfig")?.toString())
        HeaderInfo.getInstance().setAudit(isAdDisabled)
    }

    val isShowLottery: Boolean
        get() = getConfigValueOrDefault("isShowLottery", Boolean::class.java, false)

    /**
     * A missing key returns without writing, so any splashTime stored earlier stays in place.
     */
    private fun saveSplashTime() {
        val secondsToWaitForSpalsh = getConfigValue("secondsToWaitForSpalsh", Long::class.java)
            ?: return
        SpUtils.putLong(
            BcBuyApplication.getAppContext(), "splashTime",
            secondsToWaitForSpalsh
        )

    }

    /**
     * Returns null when configParams is not set yet or the key is absent.
     */
    fun <T> getConfigValue(key: String, clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return configParams?.get(key) as T?
    }


    /**
     * The default replaces only null, so a stored false is returned as it is.
     */
    fun <T> getConfigValueOrDefault(key: String, clazz: Class<T>, default: T): T {
        return getConfigValue(key, clazz) ?: default
    }

    /**
     * This defaults to true when the key is missing.
     */
    val isOceanengineCallback: Boolean
        get() = getConfigValueOrDefault("is_oceanengine_callback", Boolean::class.java, true)

    //暂停广告时关闭广告
    val isAdDisabled: Boolean
        get() = !getDecryptedValueOrDefault(ConfigKeys.adEnableKey, Boolean::class.java, true)

    /**
     * For example, if adEnableKey is absent from decryptedParams, this returns true and
     * isAdDisabled is false.
     */
    fun <T> getDecryptedValueOrDefault(
        key: String,
        clazz: Class<T>,
        default: T
    ): T {
        @Suppress("UNCHECKED_CAST")
        return decryptedParams?.get(key)?.let { it as T } ?: default
    }

    val secondsToBackground: Long?
        get() = getConfigValue("secondsToBackground", Long::class.java)

    /**
     * The JVM builds the instance when getInstance first touches Holder.
     */
    private object Holder {
        val instance = OnlineParamsManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): OnlineParamsManager {
            return Holder.instance
        }
    }
}
