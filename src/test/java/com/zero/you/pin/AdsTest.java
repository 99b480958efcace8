package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.ralradex.base.common.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.vip.ad.AdIdConfigManager;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.tab.VipTabHelper;
import com.zero.you.vip.widget.dialog.InterstitialAdDialog;
import com.zero.you.vip.widget.view.AutoChangeNativeAdView;

import ad.fullvideo.NativeAdManager;
import app.ads.config.AdConfig;
import app.ads.config.Placement;
import app.ads.config.StyledPlacement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The ad set-up and the ads in screens, from the start against stubs/backend. The ad SDK's
 * state lives in statics for the JVM and its thread is stopped after the first test, so the test
 * that needs ads loaded runs first (by name).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsTest {
    private static final long DAY = 24L * 3600 * 1000;

    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static String backend = AppHost.startBackend();

    private static List<String> ids(List<Placement> placements) {
        List<String> ids = new ArrayList<>();
        if (placements != null) {
            for (Placement placement : placements) {
                ids.add(placement.getPlacementId());
            }
        }
        return ids;
    }

    /**
     * On a first start, the backend's ad config gives the day's slots, handed to the SDK
     * in the positions that their readers take them from (the preload that follows is seen in the
     * test of the ads in screens, as the ad SDK's thread lives once per JVM).
     */
    @Test
    public void setUpAtTheStartTakesTheLaunchDaysSlots() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        AdConfig config = AdConfig.getInstance();
        // MsdkManager preloads reward ads from the banner list, MSplashAdActivity reads its
        // splash slots from the reward list and FullVideoAdManager the logout video from the feed.
        assertEquals(Arrays.asList("stub-reward-day1"), ids(config.getBannerPlacements()));
        assertEquals(Arrays.asList("stub-msplash-1"), ids(config.getRewardPlacements()));
        assertEquals(Arrays.asList("stub-logout-1"), ids(config.getFeedPlacements()));
        assertEquals(4, config.getNativePlacements().size());
    }

    /** The launch day's entry wins, else the last "any day" (-1) entry, else the built-in slot. */
    @Test
    public void slotIsChosenByLaunchDay() {
        AdIdConfigManager.INSTANCE.saveConfig("{\"reward\":["
                + "{\"date\":-1,\"placementIds\":[{\"placementId\":\"any-a\"}]},"
                + "{\"date\":3,\"placementIds\":[{\"placementId\":\"day-3\"}]},"
                + "{\"date\":-1,\"placementIds\":[{\"placementId\":\"any-b\"}]}],"
                + "\"interstitial\":[{\"date\":2,\"placementIds\":[{\"placementId\":\"day-2\"},{\"placementId\":\"\"}]}]}");
        SpUtils.put("adIdConfig", "fistStartTime", TimeUtils.getTodayStartMillis() - 2 * DAY);
        AdIdConfigManager.INSTANCE.init();
        assertEquals(Arrays.asList("day-3"), ids(AdIdConfigManager.INSTANCE.getRewardPlacements()));
        assertEquals(Arrays.asList(VipTabHelper.AppConfig.adSlotId2), ids(AdIdConfigManager.INSTANCE.getInterstitialPlacements()));

        SpUtils.put("adIdConfig", "fistStartTime", TimeUtils.getTodayStartMillis() - DAY);
        AdIdConfigManager.INSTANCE.init();
        assertEquals(Arrays.asList("any-b"), ids(AdIdConfigManager.INSTANCE.getRewardPlacements()));
        // An empty slot id is dropped.
        assertEquals(Arrays.asList("day-2"), ids(AdIdConfigManager.INSTANCE.getInterstitialPlacements()));
    }

    private static boolean feedAdLoaded() {
        NativeAdManager manager = NativeAdManager.getInstance();
        for (StyledPlacement placement : new ArrayList<>(manager.getAds().keySet())) {
            if (placement.getStyle().equals(HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW.getStyle())) {
                return true;
            }
        }
        return false;
    }

    private static String entranceId(BridgePage page, String entrance) throws Exception {
        String answer = page.call("triggerAds", "{\"adsType\":\"rewardVideo\",\"entrance\":\"" + entrance + "\"}");
        Matcher id = Pattern.compile("\"id\":\"([^\"]+)\"").matcher(answer);
        assertTrue(answer, id.find());
        return id.group(1);
    }

    /**
     * The home feed's placeholder row holds a native ad of the feed's style; a page's
     * reward video goes through the day's limit check and plays to its end; once the limit is used
     * up, the limit dialog shows instead and the page hears that no ad played.
     */
    @Test
    public void adsInTheHomeFeedAndAPagesRewardVideoWithItsDailyLimit() throws Exception {
        TTMediationAdSdk.handOnFill(TTRewardAd.class);
        // Enough native fills for every load of the four native slots: the SDK's thread loads them
        // while the feed's first bind may ask for the feed's slot again.
        for (int i = 0; i < 8; i++) {
            TTMediationAdSdk.handOnFill(TTUnifiedNativeAd.class);
        }
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        // Waits for the SDK's thread to load the feed's slot (isReady would start loads itself).
        for (int i = 0; i < 100 && !feedAdLoaded(); i++) {
            AppHost.settle(main, 100);
        }
        // The user pulls the feed to refresh it and scrolls down the rows to the placeholder.
        SmartRefreshLayout feed = AppHost.find(main.getWindow().getDecorView(), SmartRefreshLayout.class);
        feed.autoRefresh();
        AppHost.settle(main, 500);
        RecyclerView list = AppHost.find(feed, RecyclerView.class);
        AutoChangeNativeAdView ad = null;
        for (int row = 0; row < list.getAdapter().getItemCount() && ad == null; row++) {
            list.scrollToPosition(row);
            AppHost.settle(main, 100);
            ad = AppHost.find(list, AutoChangeNativeAdView.class);
        }
        assertNotNull("a native ad row in the home feed", ad);
        for (int i = 0; i < 30 && ad.getChildCount() == 0; i++) {
            AppHost.settle(main, 100);
        }
        assertTrue(ad.getChildCount() > 0);

        BridgePage page = BridgePage.open(main, System.getProperty("backend.url") + "/page/earn");
        AppHost.settle(page.activity, 1000);
        String id = entranceId(page, "lucky_draw");
        String played = page.call("showAds", "{\"id\":\"" + id + "\",\"testMode\":true}");
        assertTrue(played, played.contains("\"code\":0"));

        // The backend allows "lucky_draw" three times a day: the next two find no ad cached.
        for (int i = 0; i < 2; i++) {
            String failed = page.call("showAds", "{\"id\":\"" + id + "\",\"testMode\":true}");
            assertTrue(failed, failed.contains("\"code\":210") && failed.contains("has no cached ad"));
        }
        ShadowDialog.reset();
        String limited = page.send("showAds", "{\"id\":\"" + id + "\",\"testMode\":true}");
        AppHost.settle(page.activity, 1500);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertNotNull(limit);
        assertEquals("今日抽奖次数已用完", ((TextView) limit.findViewById(R.id.tv_tips)).getText().toString());
        limit.findViewById(R.id.tv_jump).performClick();
        AppHost.settle(page.activity, 500);
        assertEquals("client://home_view?tab=home", String.valueOf(shadowOf(page.activity).getNextStartedActivity().getData()));
        String answer = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"" + limited + "\"") && answer.contains("10011"));
    }

    /**
     * A page's interstitial shows at most once a day; once its user has closed it, a
     * second ask the same day loads no ad.
     */
    @Test
    public void interstitialShowsOnceADay() throws Exception {
        TTMediationAdSdk.handOnFill(TTInterstitialAd.class);
        TTMediationAdSdk.handOnFill(TTInterstitialAd.class);
        BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), System.getProperty("backend.url") + "/page/earn");
        AppHost.settle(page.activity, 1000);
        for (int i = 0; i < 2; i++) {
            String answer = page.call("showInterstitialAd", "{\"entrance\":\"task_pop\"}");
            assertTrue(answer, String.valueOf(answer).contains("\"userChoice\":\"cancel\""));
            assertEquals(1, InterstitialAdDialog.Companion.getShowCount(page.activity, TimeUtils.getTodayStartMillis()));
        }
        // The second ask left its fill: the next load of an interstitial takes it.
        TTInterstitialAd next = new TTInterstitialAd(page.activity, "next");
        next.loadAd(new AdSlot.Builder().build(), new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
            }

            @Override
            public void onInterstitialLoadFail(AdError error) {
            }
        });
        AppHost.settle(page.activity, 200);
        assertTrue(next.isReady());
    }

    /**
     * With ads turned off in the online params, a page that asks for its interstitial still hears
     * that the user passed it by.
     */
    @Test
    public void interstitialWithAdsOffIsAnsweredAsCancelled() throws Exception {
        AppHost.startBackend(AppHost.adsOffData());
        try {
            BridgePage page = BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), System.getProperty("backend.url") + "/page/earn");
            AppHost.settle(page.activity, 1000);
            assertTrue(OnlineParamsManager.getInstance().isAdDisabled());
            String answer = page.call("showInterstitialAd", "{\"entrance\":\"task_pop\"}");
            assertTrue(String.valueOf(answer), String.valueOf(answer).contains("\"userChoice\":\"cancel\""));
        } finally {
            AppHost.startBackend(null);
        }
    }
}
