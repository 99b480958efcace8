/*
 * Loads and shows full-screen video ads through the mediation SDK as a singleton, for one entrance
 * at a time. load stores the activity and entrance, then loadPending starts one request per
 * configured feed placement, either at once or by registering the SDK config callback. Each
 * request hands its result to FullVideoLoadCallback, together with this manager, its placement and
 * its ad object. show plays the first cached ad in placement order, closes at once when loadState
 * is 2, or waits with a three-second timeout. reset clears the caches, flags and timeout for the
 * next round.
 */
package ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;

import com.ralradex.base.common.util.LogUtil;
import com.zero.ads.resource.MsdkManager;

import app.ads.config.AdConfig;
import app.ads.config.Placement;
import app.ads.model.AdRecord;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

public class FullVideoAdManager {

    /**
     * Maps each Placement to its loaded ad object. loadAd removes the entry before each request,
     * and the ready-ad scans accept only values that are TTFullVideoAd instances.
     */
    HashMap adCache = new HashMap();
    /**
     * Holds this round's feed placements in config order. That order decides which cached ad show
     * takes first.
     */
    private LinkedList pendingPlacements = new LinkedList();
    /**
     * Maps each placement to its in-flight flag, read by isLoading so that duplicate requests are
     * skipped. A missing entry counts as not loading.
     */
    HashMap loadingFlags = new HashMap();
    TTFullVideoAd fullVideoAd;

    String adTypeLabel = "logout video";
    String entrance = "enter_page_logout";
    String placement = "";
    public String userId = "";
    FullVideoCloseListener closeListener;
    Handler handler = new Handler(Looper.getMainLooper());

    WeakReference<Activity> activityRef;

    /**
     * Set to 0 at each request start and by reset. show treats the value 2 as a round with nothing
     * to play and closes at once.
     */
    int loadState = 0;
    /**
     * Set when show found no ready ad and scheduled the timeout. cancelWait and reset clear it.
     */
    Boolean waitingForAd = false;

    /**
     * load registers this callback with the SDK when the config has not loaded yet.
     */
    private TTSettingConfigCallback configCallback = new FullVideoConfigCallback(this);
    private FullVideoAdManager() {
    }

    static class ManagerHolder {
        static final FullVideoAdManager INSTANCE = new FullVideoAdManager();
    }

    /**
     * Starts one request for a placement unless one is already in flight. It reports the start to
     * both MsdkManager and AdReporter before the SDK call.
     */
    private void loadAd(Placement config) {
        if (isLoading(config)) {
            LogUtil.debug("TTFSVideoAd", "正则请求广告，返回");
            return;
        }

        // Every new request drops any old cached ad for this placement, so show cannot pick a
        // stale one while the new load runs.
        loadState = 0;
        adCache.remove(config);
        loadingFlags.put(config, true);
        
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true)
                .build();
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(option)
                .setUserID(userId)
                .setOrientation(1)
                .build();

        String posId = config.getPlacementId();
        LogUtil.debug("TTFSVideoAd", "mUid= " + userId + " 代码位= " + posId);
        MsdkManager.INSTANCE.requestAd("startLoad", adTypeLabel, posId, entrance, null);
        AdReporter.reportStartLoad(entrance, adTypeLabel, posId);
        
        // activityRef must still hold a value here; a reset before this point leaves it null.
        TTFullVideoAd newAd = new TTFullVideoAd(activityRef.get(), posId);
        newAd.loadFullAd(adSlot, new FullVideoLoadCallback(this, config, newAd, posId));
    }

    /**
     * Walks the placements in round order and returns the first cached TTFullVideoAd. It also
     * stores that placement's id in placement, which reportLoad later sends.
     */
    private TTFullVideoAd getReadyAd() {
        for (Object slot : pendingPlacements) {
            Object adObj = adCache.get(slot);
            if (adObj != null && adObj instanceof TTFullVideoAd) {
                placement = ((Placement) slot).getPlacementId();
                return (TTFullVideoAd) adObj;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getReadyAd but leaves the placement field untouched.
     */
    private boolean hasReadyAd() {
        Boolean result = false;
        for (Object slot : pendingPlacements) {
            Object adObj = adCache.get(slot);
            if (adObj != null) {
                if (adObj instanceof TTFullVideoAd) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns early when no feed placements are configured. Otherwise it cancels a pending
     * timeout, rebuilds the round list and requests every placement. Placements already loading
     * are skipped inside loadAd.
     */
    final void loadPending() {
        if (AdConfig.getInstance().getFeedPlacements().isEmpty()) {
            return;
        }
        
        handler.removeCallbacks(timeoutTask);
        pendingPlacements.clear();
        pendingPlacements.addAll(AdConfig.getInstance().getFeedPlacements());
        AdReporter.reportWantPlay(adTypeLabel, entrance);
        
        for (Placement config : AdConfig.getInstance().getFeedPlacements()) {
            loadAd(config);
        }
    }

    public static FullVideoAdManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    /**
     * Stores the entrance and activity first, because loadAd reads both fields when it builds
     * reports and the ad object.
     */
    public void load(Activity activity, String entrance) {
        this.entrance = entrance;
        activityRef = new WeakReference<>(activity);
        
        if (TTMediationAdSdk.configLoadSuccess()) {
            LogUtil.error("TTFSVideoAd", "load ad 当前config配置存在，直接加载广告");
            loadPending();
        } else {
            LogUtil.error("TTFSVideoAd", "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * show has three outcomes. With loadState 2 it notifies the listener and resets. With an ad
     * cached it reports fill and shows through adListener. Otherwise it waits.
     */
    public void show(Activity activity, FullVideoCloseListener listener) {
        this.closeListener = listener;
        
        if (loadState == 2) {
            closeListener.onFullVideoAdClosed();
            reset();
        } else if (hasReadyAd()) {
            TTFullVideoAd ad = getReadyAd();
            if (ad != null) {
                fullVideoAd = ad;
                AdReporter.reportAdFilled(adTypeLabel, entrance, buildEvent(ad, placement));
                ad.showFullAd(activity, adListener);
            } else {
                closeListener.onFullVideoAdClosed();
                reset();
            }
        } else {
            // timeoutTask runs after 3000 ms unless loadPending or reset removes it first.
            waitingForAd = true;
            handler.postDelayed(timeoutTask, 3000L);
        }
    }

    /**
     * Clears every per-round field and cancels the timeout. userId, entrance and adTypeLabel keep
     * their values.
     */
    public void reset() {
        fullVideoAd = null;
        placement = "";
        activityRef = null;
        loadState = 0;
        closeListener = null;
        waitingForAd = false;
        adCache.clear();
        pendingPlacements.clear();
        loadingFlags.clear();
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Clears only the waiting flag and leaves timeoutTask scheduled.
     */
    public void cancelWait() {
        waitingForAd = false;
    }

    public TTFullVideoAdListener adListener = new FullVideoListener(this);

    /**
     * The stored value is cast to Boolean, so only Boolean values may go into loadingFlags.
     */
    private boolean isLoading(Placement config) {
        Object flag = loadingFlags.get(config);
        return flag == null ? false : (Boolean) flag;
    }

    AdRecord buildEvent(TTFullVideoAd ad, String placementId) {
        // Parses getPreEcpm as a decimal string and divides it by 1000, then by 100. For example,
        // "1500" gives 0.015. A non-numeric string throws NumberFormatException.
        Double price = Double.parseDouble(ad.getPreEcpm()) / 1000.0 / 100.0;
        int adType = MsdkManager.INSTANCE.mapAdType(ad.getAdNetworkPlatformId());
        return new AdRecord(adType, ad.getAdNetworkRitId(), placementId, price, "");
    }

    Runnable timeoutTask = new CloseRunnable(this);

    public interface FullVideoCloseListener {
        void onFullVideoAdClosed();
    }

    /**
     * Sends the placement id last chosen by getReadyAd. Before show takes an ad, or after reset,
     * that id is an empty string.
     */
    void reportLoad(String action, TTFullVideoAd ad) {
        MsdkManager.INSTANCE.requestAd(action, adTypeLabel, placement, entrance, new AdInfoParamsBuilder(this, ad));
    }
}
