/*
 * Hosts a banner ad loaded through AdFacade and decides when it may be swapped for a new one.
 * Window visibility changes start or pause a timer: scheduleRefresh records the start time and
 * posts a delayed message for the remaining interval, while pauseRefresh turns elapsed time into
 * activeDuration and cancels pending messages. isRefreshReady, shouldRefresh and refreshAd share
 * that state, allowing a reload only once the ad has loaded, refresh is enabled, enough active
 * time has passed, the view is not on screen and the refresh count is below its cap.
 */
package com.zero.you.vip.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralradex.base.common.util.LogUtil;

import app.ads.callback.ResultCallback;
import app.ads.provider.AdFacade;

public class AutoChangeNativeAdView extends FrameLayout {

    private static final String TAG = "AutoChangeNativeAdView";
    /**
     * Runs on the main looper, and delayed messages with what 1 are handed to a
     * RefreshHandlerCallback built with this view.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new RefreshHandlerCallback(this));

    // 刷新间隔时间 毫秒
    private static int defaultInterval = 1000;
    long refreshInterval = defaultInterval;

    // 展示的激活时间
    long activeDuration = 0;

    // 广告播放平台
    String adPlatformId;

    // 广告id
    String adUnitId;

    // 是否开启自动刷新
    boolean isRefreshEnabled = false;

    // 广告是否加载完成
    boolean adLoaded = false;

    // 广告是否已经绑定页面
    private boolean hasBind = false;

    final Rect visibleRect = new Rect();

    // 窗口是否可用
    private boolean windowVisible;

    // 一个AutoChangeNativeAdView 自己最多可以刷新多少次广告位
    private int maxRefreshCount = 1;
    // 当前刷新的广告位的次数
    private int refreshCount = 0;

    // 上一次刷新的时间
    private long lastRefreshTime;

    public AutoChangeNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public AutoChangeNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public AutoChangeNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending refresh messages so none fire after the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            windowVisible = true;
            scheduleRefresh();
        } else {
            windowVisible = false;
            pauseRefresh();
        }
    }

    /**
     * 设置是否已经被绑定
     */
    public void setHasBind(boolean hasBind) {
        this.hasBind = hasBind;
    }

    final boolean isViewVisible() {
        visibleRect.set(0, 0, 0, 0);
        return getVisibility() == View.VISIBLE && windowVisible && getGlobalVisibleRect(visibleRect);
    }

    public void loadAd(String adUnit, String adPlatForm, ResultCallback callback) {
        this.adUnitId = adUnit;
        this.adPlatformId = adPlatForm;
        AdFacade.loadBanner(adUnit, adPlatForm, this, new NativeAdLoadCallback(this, callback), -1L);
    }

    private void pauseRefresh() {
        if (lastRefreshTime > 0) {
            // Overwrites rather than adds: scheduled at time T and paused at T+400 gives an
            // activeDuration of 400.
            activeDuration = System.currentTimeMillis() - lastRefreshTime;
            lastRefreshTime = 0;
        }
        LogUtil.debug(TAG, Integer.toHexString(hashCode()) + " pause mActivedTime " + activeDuration);
        handler.removeCallbacksAndMessages(null);
    }

    final void scheduleRefresh() {
        if (isRefreshEnabled && !isRefreshReady() && isViewVisible()) {
            long now = System.currentTimeMillis();
            // Skips scheduling while the last posted timer is younger than one interval, so
            // repeated visibility callbacks post no duplicates.
            if (lastRefreshTime > 0 && now - lastRefreshTime < refreshInterval) {
                return;
            }

            // With an interval of 1000 and 400 ms already active, the message fires after 600 ms;
            // Handler treats a negative result as no delay.
            long remainTime = refreshInterval - activeDuration;
            LogUtil.debug(TAG, Integer.toHexString(hashCode()) + " sendMsg remainTime " + remainTime);
            this.lastRefreshTime = System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(1, remainTime);
        }
    }

    /**
     * 是否可以刷新广告
     */
    public boolean shouldRefresh() {
        if (refreshCount >= maxRefreshCount) {
            return false;
        }
        if (!isRefreshReady()) {
            return false;
        }
        // Unlike the scheduling path, a refresh is allowed only while the view is not visible on
        // screen.
        if (isViewVisible())
            return false;
        return true;
    }

    public boolean refreshAd(String adPlatform, String adUnit) {
        if (refreshCount >= maxRefreshCount) {
            return false;
        }
        if (!isRefreshReady()) {
            return false;
        }
        if (isViewVisible()) {
            return false;
        }

        if (!AdFacade.isReady(adPlatform)) return false;

        // With maxRefreshCount at 1, each view reloads at most once; resetting activeDuration
        // makes isRefreshReady false until a full interval is counted again.
        refreshCount++;
        this.activeDuration = 0;
        loadAd(adPlatform, adUnit, null);
        LogUtil.debug(TAG, Integer.toHexString(hashCode()) + " refresh ");
        return true;
    }

    public boolean isRefreshReady() {
        return adLoaded && isRefreshEnabled && activeDuration >= refreshInterval;
    }

    /**
     * 判断当前广告位是否已经绑定到页面
     */
    public boolean getHasBind() {
        return hasBind;
    }
}
