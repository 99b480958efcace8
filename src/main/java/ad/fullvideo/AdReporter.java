/*
 * Sends ad-lifecycle analytics events. Each static report method opens an event on the shared
 * tracker under a fixed event name, adds its params and calls track. Every method except
 * reportSplashTimeout adds AdEntrance and also AdEntranceFrom, which is looked up in a static map
 * built once at class load; an entrance missing from that map gives a null AdEntranceFrom. Methods
 * that take an AdRecord read it for the source, placement and unit params, and most of them also
 * read it for price, so that record must not be null. Every event carries the same sdkVersion
 * string, and the code places no required order on the calls.
 */
package ad.fullvideo;

import app.ads.model.AdRecord;
import app.ads.model.AnalyticsProvider;
import app.ads.model.AnalyticsTracker;

import java.util.HashMap;

public class AdReporter {

    /**
     * Returns the one shared instance, which is created when the holder class is first
     * initialized. The report methods are all static and work without calling this.
     */
    public static AdReporter getInstance() {
        return ReporterHolder.INSTANCE;
    }

    /**
     * Maps the entrance keys passed to the report methods to the display name sent as
     * AdEntranceFrom. Several keys share one name, and a key must match exactly, including its
     * case, or the lookup gives null.
     */
    private static HashMap<String, String> entranceNames;

    static {
        // Filled in the static initializer, which runs before any static report method can run, so
        // every report sees the full map.
        entranceNames = new HashMap<>();
        entranceNames.put("click_get_float_coin_dialog_in_home", "首页");
        entranceNames.put("click_get_float_coin_dialog_in_privilege", "会员特权页");
        entranceNames.put("click_get_float_coin_dialog_in_novice_red_packet", "现金签到大厅");
        entranceNames.put("get_float_coin_dialog_in_home", "首页");
        entranceNames.put("got_float_coin_dialog_in_home", "首页");
        entranceNames.put("get_float_coin_dialog_in_privilege", "会员特权页");
        entranceNames.put("got_float_coin_dialog_in_privilege", "会员特权页");
        entranceNames.put("get_sign_coin_dialog", "首页");
        entranceNames.put("home_goods_list", "首页");
        entranceNames.put("show_shoppage_recommend_gooodslist", "购物特权页");
        entranceNames.put("zero_buy_goods_flow", "0元购");
        entranceNames.put("fifty_goods_flow", "50元红包页");
        entranceNames.put("home_goodslist_flow", "现金签到大厅");
        entranceNames.put("qiandao_goodslist_flow", "签到页");
        entranceNames.put("luck_turn_goodslist_flow", "幸运转盘页");
        entranceNames.put("gold_egg_goodslist_flow", "砸金蛋页");
        entranceNames.put("video_feed", "短视频播放页面");
        entranceNames.put("chuanshanjia_video_feed", "短视频播放页面");
        entranceNames.put("splash", "开屏");
        entranceNames.put("enter_page_logout", "登录页面");
        entranceNames.put("lucky_draw_popup_logout", "免费抽奖活动弹窗");
        entranceNames.put("lucky_draw", "免费抽奖活动页");
        entranceNames.put("luck_turn_rewardlist_flow", "幸运转盘页");
        entranceNames.put("Interstitial_in_privilege", "购物特权页");
        entranceNames.put("Interstitial_in_mainpage", "首页");
    }

    private AdReporter() {
    }

    /**
     * Keeping the instance in a nested class delays its creation until the first getInstance call.
     * JVM class initialization runs that creation once, even when several threads call at the same
     * time.
     */
    static class ReporterHolder {
        static final AdReporter INSTANCE = new AdReporter();
    }

    /**
     * Returns the live static map, not a copy. Putting or removing an entry through it changes the
     * AdEntranceFrom value of every later report for that entrance.
     */
    public HashMap<String, String> getEntranceNames() {
        return entranceNames;
    }

    /**
     * Sends MopubAdChance with only the type, the entrance and its mapped name, and uses no
     * record. For example, the entrance "splash" sends the name mapped for splash, while an
     * unmapped entrance sends null.
     */
    public static void reportChance(String adType, String entrance) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubAdChance");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * The int code and the desc text are put into the param map exactly as given. This method
     * takes entrance before adType, the reverse of reportChance, so check the argument order at
     * call sites.
     */
    public static void reportPlayFailed(String entrance, String adType, int code, String desc) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdPlayFailed");
        event.addParam("adType", adType);
        event.addParam("code", code);
        event.addParam("desc", desc);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Has the same params as reportChance under MopubWantPlayAd. FullVideoAdManager.loadPending
     * calls it once per round, before any per-placement request starts. AdFacade.createAd passes
     * its placement and name arguments into the adType and entrance slots.
     */
    public static void reportWantPlay(String adType, String entrance) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubWantPlayAd");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends ToponAdLoadFailed with no code and no record fields. reportLoadFailedDetail sends the
     * same event name with more params, so consumers of the data see both shapes under one name.
     */
    public static void reportLoadFailed(String entrance, String adType) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdLoadFailed");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * FullVideoAdManager.show calls this just before it plays a cached ad. It passes a record from
     * its buildEvent, so placementPrice here is the eCPM value after that method's division.
     */
    public static void reportAdFilled(String adType, String entrance, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubAdFilled");
        // record must be non-null; each record getter feeds one param, as in the other record-based
        // reports.
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adType", adType);
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("placementPrice", record.getPrice());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends the same record fields as reportAdClose and adds requestId, taken from
     * record.getExtra(). It is the only report that sends requestId.
     */
    public static void reportPlayStart(String entrance, String adType, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubStartPlayAd");
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adType", adType);
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("placementPrice", record.getPrice());
        event.addParam("requestId", record.getExtra());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Takes the placement id as a plain string. FullVideoAdManager.loadAd calls it before the ad
     * object exists, so there is no record to build.
     */
    public static void reportStartLoad(String entrance, String adType, String posId) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponStartLoadAd");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("adPlacementId", posId);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends source, type, placement, unit, entrance, mapped name and price under ToponAdClose.
     * This param set is shared by reportAdReward, reportAdLoaded and reportClick.
     */
    public static void reportAdClose(String entrance, String adType, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdClose");
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adType", adType);
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("placementPrice", record.getPrice());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Has the same record-based param set as reportAdClose, sent under ToponAdReward. Argument
     * order is entrance, adType, record.
     */
    public static void reportAdReward(String entrance, String adType, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdReward");
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adType", adType);
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("placementPrice", record.getPrice());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Has the same record-based param set as reportAdClose, sent under ToponAdLoaded.
     */
    public static void reportAdLoaded(String entrance, String adType, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdLoaded");
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adType", adType);
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("placementPrice", record.getPrice());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends only the timeout value and sdkVersion, with no entrance or type, so this event cannot
     * be linked to an entrance in the data. The unit is whatever the caller measured.
     */
    public static void reportSplashTimeout(long timeout) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("splash_timeout");
        event.addParam("timeOut", timeout);
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends timeTaken unchanged as consume and reads no record. Argument order here is adType
     * before entrance.
     */
    public static void reportPlayConsume(String adType, String entrance, long timeTaken) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("play_consume");
        event.addParam("consume", timeTaken);
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends the duration with the record's source, placement and unit fields but leaves out
     * placementPrice, unlike the show-related reports.
     */
    public static void reportLoadConsume(String adType, String entrance, long time, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("load_consume");
        event.addParam("consume", time);
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * The detailed form of reportLoadFailed, sending record, code and desc in one
     * ToponAdLoadFailed event. The record must still be non-null even though loading failed.
     */
    public static void reportLoadFailedDetail(String entrance, String adType, int code, String desc, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdLoadFailed");
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("placementPrice", record.getPrice());
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("code", code);
        event.addParam("desc", desc);
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Sends the record's source, placement and unit without price, under FilledWholeLifecycle. It
     * takes adType before entrance, as reportAdFilled does.
     */
    public static void reportFilledLifecycle(String adType, String entrance, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("FilledWholeLifecycle");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Has the same param set and argument order as reportFilledLifecycle, sent under
     * PlayWholeLifecycle.
     */
    public static void reportPlayLifecycle(String adType, String entrance, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("PlayWholeLifecycle");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Has the same params as reportAdClose, sent as MopubClickAd. Argument order is entrance,
     * adType, record.
     */
    public static void reportClick(String entrance, String adType, AdRecord record) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubClickAd");
        event.addParam("adSource", record.getPlacementIdValue());
        event.addParam("adType", adType);
        event.addParam("adPlacementId", record.getAdType());
        event.addParam("adUnitId", record.getTitle());
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("placementPrice", record.getPrice());
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }
}
