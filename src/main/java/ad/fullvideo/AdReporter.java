package ad.fullvideo;

import app.ads.model.AdRecord;
import app.ads.model.AnalyticsProvider;
import app.ads.model.AnalyticsTracker;

import java.util.HashMap;

/**
 * All reports are static and build a fresh event on each call; the instance only serves
 * getEntranceNames.
 */
public class AdReporter {

    public static AdReporter getInstance() {
        return ReporterHolder.INSTANCE;
    }

    private static HashMap<String, String> entranceNames;

    static {
        // Maps entrance code to display name. Several codes share one name, and an entrance not
        // listed here is sent with a null AdEntranceFrom.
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

    static class ReporterHolder {
        static final AdReporter INSTANCE = new AdReporter();
    }

    public HashMap<String, String> getEntranceNames() {
        // Returns the shared map itself, so changes show up in every later report.
        return entranceNames;
    }

    public static void reportChance(String adType, String entrance) {
        // The entrance is sent both as the raw code and, through entranceNames, as its display
        // name.
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubAdChance");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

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

    public static void reportWantPlay(String adType, String entrance) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("MopubWantPlayAd");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    /**
     * Shares its event name with reportLoadFailedDetail but carries no code, description or ad
     * record.
     */
    public static void reportLoadFailed(String entrance, String adType) {
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("ToponAdLoadFailed");
        event.addParam("adType", adType);
        event.addParam("AdEntrance", entrance);
        event.addParam("AdEntranceFrom", entranceNames.get(entrance));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    public static void reportAdFilled(String entrance, String adType, AdRecord event) {
        // The first argument becomes adType, and the second becomes AdEntrance and the name lookup
        // key. FullVideoAdManager passes its type label first.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("MopubAdFilled");
        // event must be non-null; each record getter feeds one param, as in the other record-based
        // reports.
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adType", entrance);
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("AdEntrance", adType);
        tracker.addParam("AdEntranceFrom", entranceNames.get(adType));
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportPlayStart(String entrance, String adType, AdRecord event) {
        // The only report that sends requestId, taken from getExtra.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("MopubStartPlayAd");
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adType", adType);
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("AdEntrance", entrance);
        tracker.addParam("AdEntranceFrom", entranceNames.get(entrance));
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("requestId", event.getExtra());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    /**
     * Sent before any ad is loaded, so the placement id is passed alone instead of in an AdRecord.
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

    public static void reportAdClose(String entrance, String adType, AdRecord event) {
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("ToponAdClose");
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adType", adType);
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("AdEntrance", entrance);
        tracker.addParam("AdEntranceFrom", entranceNames.get(entrance));
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportAdReward(String entrance, String adType, AdRecord event) {
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("ToponAdReward");
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adType", adType);
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("AdEntrance", entrance);
        tracker.addParam("AdEntranceFrom", entranceNames.get(entrance));
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportAdLoaded(String entrance, String adType, AdRecord event) {
        // Same params as reportAdClose and reportAdReward; only the event name differs.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("ToponAdLoaded");
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adType", adType);
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("AdEntrance", entrance);
        tracker.addParam("AdEntranceFrom", entranceNames.get(entrance));
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportSplashTimeout(long timeout) {
        // The only report with no ad type or entrance; timeout is sent unchanged.
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("splash_timeout");
        event.addParam("timeOut", timeout);
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    public static void reportPlayConsume(String entrance, String adType, long timeTaken) {
        // Same argument order as reportAdFilled: first to adType, second to AdEntrance and the
        // name lookup.
        AnalyticsTracker.EventBuilder event = AnalyticsProvider.getTracker().createEvent("play_consume");
        event.addParam("consume", timeTaken);
        event.addParam("adType", entrance);
        event.addParam("AdEntrance", adType);
        event.addParam("AdEntranceFrom", entranceNames.get(adType));
        event.addParam("sdkVersion", "2.2.1");
        event.track();
    }

    public static void reportLoadConsume(String entrance, String adType, long time, AdRecord event) {
        // Argument order as in reportPlayConsume; no price is sent.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("load_consume");
        tracker.addParam("consume", time);
        tracker.addParam("adType", entrance);
        tracker.addParam("AdEntrance", adType);
        tracker.addParam("AdEntranceFrom", entranceNames.get(adType));
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportLoadFailedDetail(String entrance, String adType, int code, String desc, AdRecord event) {
        // Same event name as reportLoadFailed, plus the ad record, code and desc.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("ToponAdLoadFailed");
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("adType", adType);
        tracker.addParam("AdEntrance", entrance);
        tracker.addParam("AdEntranceFrom", entranceNames.get(entrance));
        tracker.addParam("code", code);
        tracker.addParam("desc", desc);
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportFilledLifecycle(String entrance, String adType, AdRecord event) {
        // Argument order as in reportAdFilled; no price is sent.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("FilledWholeLifecycle");
        tracker.addParam("adType", entrance);
        tracker.addParam("AdEntrance", adType);
        tracker.addParam("AdEntranceFrom", entranceNames.get(adType));
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportPlayLifecycle(String entrance, String adType, AdRecord event) {
        // Argument order as in reportAdFilled; no price is sent.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("PlayWholeLifecycle");
        tracker.addParam("adType", entrance);
        tracker.addParam("AdEntrance", adType);
        tracker.addParam("AdEntranceFrom", entranceNames.get(adType));
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }

    public static void reportClick(String entrance, String adType, AdRecord event) {
        // Standard order: entrance first, type second.
        AnalyticsTracker.EventBuilder tracker = AnalyticsProvider.getTracker().createEvent("MopubClickAd");
        tracker.addParam("adSource", event.getPlacementIdValue());
        tracker.addParam("adType", adType);
        tracker.addParam("adPlacementId", event.getAdType());
        tracker.addParam("adUnitId", event.getTitle());
        tracker.addParam("AdEntrance", entrance);
        tracker.addParam("AdEntranceFrom", entranceNames.get(entrance));
        tracker.addParam("placementPrice", event.getPrice());
        tracker.addParam("sdkVersion", "2.2.1");
        tracker.track();
    }
}
