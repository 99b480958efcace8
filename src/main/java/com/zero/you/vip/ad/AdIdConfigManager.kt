/*
 * Picks ad placement ids for splash, reward, interstitial, full-screen video and four native
 * dialog styles from a JSON config, keyed by how many days the app has been in use. init must run
 * first: it works out launchDays from a first-start timestamp kept in SpUtils and parses the saved
 * config into adIdConfig. Each public getter gets a NormalAdId through selectAd. When the config,
 * its section or a matching entry is missing, it falls back to a local slot id from
 * VipTabHelper.AppConfig. It then drops blank ids and wraps the rest as Placement or
 * StyledPlacement.
 */
package com.zero.you.vip.ad

import app.ads.config.Placement
import app.ads.config.StyledPlacement
import app.sdk.ad.util.DensityUtil
import com.google.gson.Gson
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.common.util.TimeUtils
import com.zero.you.vip.bean.AdIdConfig
import com.zero.you.vip.bean.NormalAdId
import com.zero.you.vip.bean.PlacementId
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.tab.VipTabHelper
import java.util.LinkedList

object AdIdConfigManager {

    /**
     * Parsed config. It stays null until init finds a saved string that parses, and while it is
     * null every getter uses the local fallback ids.
     */
    private var adIdConfig: AdIdConfig? = null
    /**
     * Day number of app use, 1 on the first day. It stays 0 if init was never called, so no dated
     * entry can match.
     */
    private var launchDays: Int = 0

    fun init() {
        // Days are counted from the start of the day of first launch, not from the exact launch
        // time.
        val todayStartTimeMillis = TimeUtils.getTodayStartMillis()
        val fistStartTimeSave = SpUtils.get("adIdConfig", "fistStartTime", 0L)
        if (fistStartTimeSave <= 0) {
            launchDays = 1
            SpUtils.put("adIdConfig", "fistStartTime", todayStartTimeMillis)
        } else {
            //24小时一天
            val dayMs = 1000L * 3600 * 24
            // Whole days since the saved start plus one. For example, a saved start two day-starts
            // before today gives 2*dayMs/dayMs + 1 = 3.
            launchDays = (((todayStartTimeMillis - fistStartTimeSave) / dayMs)).toInt() + 1
        }

        LogUtil.debug("AdIdConfigManager", "启动天数 $launchDays")

        // A missing or unparseable saved config leaves adIdConfig null.
        SpUtils.get("adIdConfig", "adIdConfig", null)?.run {
            adIdConfig = parseConfig(this)
        }
    }

    private fun toPlacementIds(vararg placementIds: String): List<PlacementId> {
        val rst = ArrayList<PlacementId>(placementIds.size)
        placementIds.forEach {
            rst += PlacementId(it)
        }
        return rst
    }

    /**
     * Any Gson failure is logged and turned into null instead of thrown, so a bad saved string
     * cannot stop init.
     */
    private fun parseConfig(data: String?) =
        data?.let {
            try {
                Gson().fromJson(it, AdIdConfig::class.java)
            } catch (throwable: Throwable) {
                LogUtil.error(throwable.message, throwable)
                null
            }
        }

    /**
     * Sections read per style: float coin uses topPicBottomText, main flow uses leftPicRightText,
     * excitation dialog uses marquee, and vertical uses vertical.
     */
    private fun getAdByStyle(nativeStyle: HostConfig.DialogStyle) = when (nativeStyle) {
        HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW -> getExcitationMainFlowAd()
        HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG -> getFloatCoinDialogAd()
        HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG -> getExcitationDialogAd()
        HostConfig.DialogStyle.STYLE_VERTICAL -> getVerticalAd()
    }

    /**
     * Local defaults carry date -2, which selectAd never treats as a day match or as a wildcard.
     */
    private fun getDefaultAdByStyle(nativeStyle: HostConfig.DialogStyle) =
        when (nativeStyle) {
            HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW -> NormalAdId(
                -2,
                toPlacementIds(VipTabHelper.AppConfig.adSlotId7))
            HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG -> NormalAdId(
                -2,
                toPlacementIds(VipTabHelper.AppConfig.adSlotId5))
            HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG -> NormalAdId(
                -2,
                toPlacementIds(VipTabHelper.AppConfig.adSlotId6))
            HostConfig.DialogStyle.STYLE_VERTICAL -> NormalAdId(
                -2,
                toPlacementIds(VipTabHelper.AppConfig.adSlotId8))
        }


    /**
     * Pattern shared by the getters below: if the section exists, return selectAd's pick, or the
     * fallback when it finds none; if the section or the whole config is null, the elvis branch
     * returns the fallback.
     */
    private fun getSplashAd(): NormalAdId {
        adIdConfig?.mSplash?.run {
            return selectAd(this) ?: getSplashFallbackAd()
        } ?: return getSplashFallbackAd()
    }

    private fun getRewardAd(): NormalAdId {
        adIdConfig?.reward?.run {
            return selectAd(this) ?: getRewardFallbackAd()
        } ?: return getRewardFallbackAd()
    }

    private fun getInterstitialAd(): NormalAdId {
        adIdConfig?.interstitial?.run {
            // Interstitial falls back to the generic adSlotId2.
            return selectAd(this) ?: getFallbackAd()
        } ?: return getFallbackAd()
    }

    private fun getLogoutVideoAd(): NormalAdId {
        adIdConfig?.logoutvideo?.run {
            return selectAd(this) ?: getLogoutVideoFallbackAd()
        } ?: return getLogoutVideoFallbackAd()
    }

    private fun getFloatCoinDialogAd(): NormalAdId {
        adIdConfig?.native?.topPicBottomText?.run {
            return selectAd(this)
                ?: getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG)
        } ?: return getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG)
    }

    private fun getExcitationMainFlowAd(): NormalAdId {
        adIdConfig?.native?.leftPicRightText?.run {
            return selectAd(this)
                ?: getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW)
        } ?: return getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW)
    }

    private fun getExcitationDialogAd(): NormalAdId {
        adIdConfig?.native?.marquee?.run {
            return selectAd(this)
                ?: getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG)
        } ?: return getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG)
    }

    private fun getVerticalAd(): NormalAdId {
        adIdConfig?.native?.vertical?.run {
            return selectAd(this) ?: getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_VERTICAL)
        } ?: return getDefaultAdByStyle(HostConfig.DialogStyle.STYLE_VERTICAL)
    }

    private fun getFallbackAd(): NormalAdId {
        return NormalAdId(-2, toPlacementIds(VipTabHelper.AppConfig.adSlotId2))
    }

    private fun getSplashFallbackAd(): NormalAdId {
        return NormalAdId(-2, toPlacementIds(VipTabHelper.AppConfig.adSlotId4))
    }

    private fun getRewardFallbackAd(): NormalAdId {
        return NormalAdId(-2, toPlacementIds(VipTabHelper.AppConfig.adSlotId1))
    }


    private fun getLogoutVideoFallbackAd(): NormalAdId {
        LogUtil.debug("AdIdConfigManager", "全屏视频广告，使用本地默认代码位")
        return NormalAdId(-2, toPlacementIds(VipTabHelper.AppConfig.adSlotId3))
    }

    /**
     * Returns the first entry whose date equals launchDays, otherwise the last entry dated -1,
     * otherwise null. With dates [-1, 3, -1], day 3 returns the 3 entry, and day 5 returns the
     * second -1 entry.
     */
    private fun selectAd(normalAdIds: List<NormalAdId>): NormalAdId? {
        var fallbackNormalAdId: NormalAdId? = null
        normalAdIds.forEach {
            if (it.date == launchDays) {
                return it
            } else if (it.date == -1) {
                fallbackNormalAdId = it
            }
        }

        return fallbackNormalAdId

    }

    /**
     * 检查广告位是否填写
     */
    private fun toSplashPlacements(placementIds: List<PlacementId>?): List<Placement>? {
        if (placementIds == null) {
            return null
        }
        // A null list stays null; ids that are null or empty are dropped, so the result can be an
        // empty list.
        return placementIds.asSequence()
            .filter { placementId -> !placementId.placementId.isNullOrEmpty() }
            .map { placementId -> Placement(placementId.placementId!!) }
            .toList()
    }

    fun getRewardPlacements(): List<Placement>? = getRewardAd().placementIds?.run {
        asSequence().filter { placementId -> !placementId.placementId.isNullOrEmpty() }
            .map { placementId -> Placement(placementId.placementId!!) }.toList()
    }

    fun getSplashPlacements(): List<Placement>? = toSplashPlacements(getSplashAd().placementIds)

    fun getInterstitialPlacements(): List<Placement>? = getInterstitialAd().placementIds?.run {
        asSequence().filter { placementId -> !placementId.placementId.isNullOrEmpty() }
            .map { placementId -> Placement(placementId.placementId!!) }.toList()
    }


    /**
     * Unlike the other getters, this one filters only null ids, so empty-string ids are kept.
     */
    fun getLogoutVideoPlacements(): List<Placement>? = getLogoutVideoAd().placementIds?.run {
        asSequence().filter { placementId -> placementId.placementId != null }
            .map { placementId -> Placement(placementId.placementId!!) }.toList()
    }


    /**
     * Only the raw string is stored and adIdConfig is not re-parsed, so a new config takes effect
     * at the next init. Null or empty input keeps the stored config.
     */
    fun saveConfig(data: String?) {
        if (data.isNullOrEmpty()) {
            return
        }
        SpUtils.put("adIdConfig", "adIdConfig", data)
    }

    /**
     * Each placement carries the dialog style's name and, as its level, the style's width in dp.
     */
    fun getPlacementsByStyle(nativeStyle: HostConfig.DialogStyle): List<StyledPlacement>? =
        getAdByStyle(nativeStyle).placementIds?.run {
            // A null placementIds list yields null. The width is converted by DensityUtil.toDp and
            // truncated to Int.
            asSequence().filter { placementId -> !placementId.placementId.isNullOrEmpty() }
                .map { placementId ->
                    StyledPlacement(placementId.placementId!!, nativeStyle.style,
                        DensityUtil.toDp(nativeStyle.expectedWidth).toInt())
                }.toList()
        }

    /**
     * Collects the four native styles in a fixed order: float coin, main flow, excitation dialog,
     * vertical. Styles whose list is null are skipped, so the result may be empty but is never
     * null.
     */
    fun getAllAds(): List<StyledPlacement> {
        val rst = LinkedList<StyledPlacement>()

        getPlacementsByStyle(HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG)?.run {
            rst.addAll(this)
        }

        getPlacementsByStyle(HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW)?.run {
            rst.addAll(this)
        }

        getPlacementsByStyle(HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG)?.run {
            rst.addAll(this)
        }

        getPlacementsByStyle(HostConfig.DialogStyle.STYLE_VERTICAL)?.run {
            rst.addAll(this)
        }

        return rst
    }

}
