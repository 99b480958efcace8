/*
 * Static entry point the app calls for ads. It initializes the mediation manager, stores placement
 * lists in AdConfig, and routes show and load calls to the reward, native, interstitial and
 * full-video managers. When the developer kit's AD_DEBUG_MODE flag is on, showAd replaces the real
 * reward ad with a choice dialog. The entrance map and debug flag are plain static fields with no
 * synchronization.
 */
package app.ads.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.PackageUtils;
import com.zero.ads.interstitial.InterstitialAdManager;
import com.zero.ads.interstitial.RewardAdManager;
import com.zero.ads.resource.MsdkManager;

import ad.fullvideo.AdReporter;
import ad.fullvideo.FullVideoAdManager;
import ad.fullvideo.NativeAdManager;

import app.ads.callback.AdCallback;
import app.ads.callback.FullCallback;
import app.ads.callback.ResultCallback;
import app.ads.config.AdConfig;
import app.ads.config.Placement;
import app.ads.config.StyledPlacement;
import app.devkit.DeveloperKit;

import java.util.HashMap;
import java.util.List;

public class AdFacade {
    /**
     * Stays null until setEntranceMap is called; it is reached only through the accessors below.
     */
    private static HashMap<String, Integer> entranceMap;
    /**
     * Only stored and returned here. showAd checks the developer kit flag, not this field.
     */
    private static boolean debugEnabled;

    public static void init(Application application, String channel, String appName) {
	    MsdkManager.INSTANCE.initialize(application, appName, PackageUtils.getAppName(application), LogUtil.isEnabled(), channel);
        LogUtil.error("ToponCore", PackageUtils.getAppName(application));
    }

    /**
     * Also copies the id into the full-video manager, whose loadAd puts it into each AdSlot. Call
     * this before loading so that requests carry the id.
     */
    public static void setUserId(String userId) {
	    MsdkManager.INSTANCE.setAppId(userId);
        FullVideoAdManager.getInstance().userId = userId;
    }

    /**
     * Snapshots the reward and native state before the placement config is replaced, then makes
     * sure the mediation manager has started with this activity.
     */
    public static void preload(Activity activity, List<Placement> bannerPlacements, List<Placement> interstitialPlacements, List<StyledPlacement> nativePlacements, List<Placement> rewardPlacements, List<Placement> drawPlacements, List<Placement> feedPlacements) {
        RewardAdManager.getInstance().snapshotLoadedAds();
        NativeAdManager.getInstance().prepareSnapshot();
        dispatchAds(bannerPlacements, interstitialPlacements, nativePlacements, rewardPlacements, drawPlacements, feedPlacements);
	    MsdkManager.INSTANCE.ensureStarted(activity);
    }

    public static boolean isDebugMode() {
        return debugEnabled;
    }

    /**
     * Replaces all six placement lists in AdConfig at once. FullVideoAdManager reads the feed list
     * from there on each round.
     */
    public static void dispatchAds(List<Placement> bannerPlacements, List<Placement> interstitialPlacements, List<StyledPlacement> nativePlacements, List<Placement> rewardPlacements, List<Placement> drawPlacements, List<Placement> feedPlacements) {
        AdConfig.getInstance().setPlacements(bannerPlacements, interstitialPlacements, nativePlacements, rewardPlacements, drawPlacements, feedPlacements);
    }

    public static void release(Activity activity) {
	    MsdkManager.INSTANCE.startWhenReady(activity);
    }

    public static void setDebugMode(boolean debug) {
        debugEnabled = debug;
    }

    /**
     * The native manager alone decides readiness.
     */
    public static boolean isReady(String placement) {
        return NativeAdManager.getInstance().canShow(placement);
    }

    /**
     * With AD_DEBUG_MODE set, no ad loads, and the callback gets onPlayComplete or onCancel from
     * the dialog buttons.
     */
    public static void showAd(String placement, FullCallback callback) {
        if (DeveloperKit.getInstance().getBoolean("AD_DEBUG_MODE", false)) {
            showCompleteDialog(MsdkManager.INSTANCE.getCurrentActivity(), callback);
        } else {
            RewardAdManager.getInstance().showAd(placement, callback);
        }
    }

    public static void setEntranceMap(HashMap<String, Integer> map) {
        entranceMap = map;
    }

    public static HashMap<String, Integer> getEntranceMap() {
        return entranceMap;
    }

    /**
     * Passes placement as the reported adType and name as the entrance. The entrance argument goes
     * only to the interstitial manager.
     */
    public static AdProvider createAd(Activity activity, String entrance, int adType, int width, String placement, String name, AdCallback callback) {
        AdReporter.reportWantPlay(placement, name);
        return InterstitialAdManager.INSTANCE.loadAd(activity, entrance, adType, width, callback);
    }

    public static void showBanner(String placement, String entrance, ViewGroup container, ResultCallback callback) {
        NativeAdManager.getInstance().show(placement, entrance, container, callback);
    }

    /**
     * The native manager's preload takes the container before the entrance, unlike this method's
     * parameter order.
     */
    public static NativeAdManager.LoadTimer loadBanner(String placement, String entrance, ViewGroup container, ResultCallback callback, long triggered) {
        return NativeAdManager.getInstance().preload(placement, container, entrance, callback, triggered);
    }

    // Debug mode: lets the tester pick whether the ad counts as fully played or cancelled.
    private static void showCompleteDialog(Context context, FullCallback callback) {
        // The dialog has only these two buttons, so a back-press dismissal calls neither handler
        // and the callback hears nothing.
        new AlertDialog.Builder(context)
                .setTitle("播放广告")
                .setMessage(String.format("请选择广告播放完成状态："))
                .setPositiveButton("播放完成", new ConfirmClickListener(callback))
                .setNegativeButton("播放取消", new CancelClickListener(callback))
                .show();
    }
}
