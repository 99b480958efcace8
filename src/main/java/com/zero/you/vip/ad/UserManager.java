/*
 * Keeps the current user for the process. The constructor builds a guest user carrying only the
 * uid saved in preferences and installs it through onUserLoaded, so user starts as the guest. A
 * real user later arrives through onUserLoaded, which pushes its data into analytics, push,
 * headers and preferences. Token and uid live in preferences, while the user, achievement and
 * group id are kept in memory only. Property updates are posted to a lazily started handler thread
 * and run one at a time, and countOpenTimes keeps the daily open count in preferences.
 */
package com.zero.you.vip.ad;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.TimeUtils;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.UserApi;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.AchievementUpdateReq;
import com.zero.you.vip.net.bean.HeaderInfo;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UpdatePropReq;
import com.zero.you.vip.net.bean.UpdatePropResp;
import com.zero.you.vip.net.bean.UserInfo;
import com.zero.you.vip.push.PushManager;
import com.zero.you.vip.utils.BinarySemaphore;

import app.ads.provider.AdFacade;
import app.net.adapter.ResultCallback;
import app.net.adapter.RetryCallback;
import app.net.adapter.RetryableCall;

import java.util.HashSet;

public class UserManager {
    /**
     * Placeholder user used while no real one is loaded; identity comparisons against it decide
     * whether a user counts as loaded.
     */
    private final UserInfo guestUser;
    private Handler handler;
    /**
     * Read directly by UpdatePropTask for the data version.
     */
    UserInfo user;
    private String groupId;
    private HandlerThread handlerThread;
    private UserApi remoteApi;
    UserApi updateApi;
    /**
     * Set after the first count, so the open count goes up at most once until resetOpenTimes
     * clears it.
     */
    private boolean openTimesCounted;
    AchievementInfoRespBean achievement;
    /**
     * Taken by UpdatePropTask before each update request.
     */
    BinarySemaphore lock;

    public int getOpenTimes() {
        Context context = BcBuyApplication.getAppContext();
        return SpUtils.getInt(context, "openTimes", 0);
    }

    private void countOpenTimes() {
        if (openTimesCounted) {
            return;
        }
        openTimesCounted = true;
        Context context = BcBuyApplication.getAppContext();
        long last = SpUtils.getLong(context, "openTimesDate", 0L);
        // Days are compared by today's start in millis: a count of 2 stored today becomes 3, and
        // any other stored day restarts the count at 1.
        boolean isToday = last == TimeUtils.getTodayStartMillis();
        if (isToday) {
            int times = SpUtils.getInt(context, "openTimes", 0);
            SpUtils.putInt(context, "openTimes", ++times);
            LogUtil.debug("UserManager", "saveOpenTimes executed isToday " + times);
        } else {
            SpUtils.putLong(context, "openTimesDate", TimeUtils.getTodayStartMillis());
            SpUtils.putInt(context, "openTimes", 1);
            LogUtil.debug("UserManager", "saveOpenTimes executed notToday 1");
        }
    }

    public String getPhone2() {
        String phone = getUserInfo().getPhone();
        return phone == null ? "" : phone;
    }

    public String getToken() {
        Context context = BcBuyApplication.getAppContext();
        return SpUtils.getString(context, "token", "");
    }

    public String getUid() {
        Context context = BcBuyApplication.getAppContext();
        return SpUtils.getString(context, "uid", "");
    }

    public UserInfo getUserInfo() {
        // While only the guest is present, every call starts another async fetch and returns the
        // guest.
        ensureUserLoaded();
        return user;
    }

    public boolean hasTbUid() {
        return !StringUtils.isEmpty(getUserInfo().getTbUid());
    }

    public boolean ensureUserLoaded() {
        // Returns false while the guest is current, even though the fetch it starts may finish
        // later, so callers cannot assume the user is loaded afterwards.
        boolean userLoaded = user != guestUser && (user != null);
        if (!userLoaded) {
            fetchUser(null);
        }
        return userLoaded;
    }

    public boolean isUserLoaded() {
        return user != guestUser && (user != null);
    }

    public boolean isUserPresent() {
        return user != guestUser && (user != null);
    }

    public boolean hasToken() {
        return !StringUtils.isEmpty(getToken());
    }

    public boolean isVipGroup() {
        // Any non-empty group id other than 1, 10 and 20 counts. Each getUserInfo call here can
        // start a fetch while only the guest is present.
        return !StringUtils.isEmpty(getUserInfo().getGroupId()) && !"1".equals(getUserInfo().getGroupId())
                && !"10".equals(getUserInfo().getGroupId())
                && !"20".equals(getUserInfo().getGroupId());

    }

    public void clearUid() {
        Context context = BcBuyApplication.getAppContext();
        SpUtils.remove(context, "uid");
        guestUser.setUid(0);
    }

    public void clearAchievement() {
        achievement = null;
    }

    public void setDefaultGroup() {
        // Changes the current user object, which is the guest if no real user is loaded.
        getUserInfo().setGroupId("2");
    }

    private UserManager() {
        guestUser = new UserInfo();
        String u = getUid();
        if(!StringUtils.isEmpty(u)){
            try {
                // A non-numeric stored uid is ignored and the guest keeps its default uid.
                guestUser.setUid(Long.parseLong(u));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        user = null;
        lock = new BinarySemaphore();
        handlerThread = new HandlerThread("propertyUpdate");
        remoteApi = RetrofitClient.getInstance().createService(UserApi.class);
        updateApi = RetryableCall.createProxy(UserApi.class, RetrofitClient.getInstance().getDefaultClient(), RetryCallback.class);
        openTimesCounted = false;
        // this.user is still null here, so countOpenTimes is skipped and only the guest's data is
        // pushed out.
        onUserLoaded(guestUser);
    }

    public static UserManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Nullable
    public AchievementInfoRespBean getAchievement() {
        return achievement;
    }

    public String getMaskedPhone() {
        String phone = getPhone2();
        if (phone.length() > 7) {
            // Keeps the first 3 and last 4 characters: 12345678901 becomes 123****8901. Seven
            // characters or fewer come back unmasked.
            phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        return phone;
    }

    public void logout(boolean quietly) {
        if (quietly) {
            // A quiet logout also deletes the stored token and uid; otherwise they stay and only
            // the in-memory user and open count change.
            SpUtils.delete(BcBuyApplication.getAppContext(), "token");
            clearUid();
        }
        onUserLoaded(guestUser);
        // Runs after onUserLoaded, so the count ends at 0 and counting is re-armed; the next real
        // user on the same day sets it to 1.
        resetOpenTimes();
    }

    public void onUserLoaded(UserInfo user) {
        if (user == null) {
            return;
        }
        Analytics.setGlobalParam("uid", user.getUid());
        LogUtil.error("uid", "" + user.getUid());
        if (user.getJpushAlias() != null) {
            PushManager.setAlias(user.getJpushAlias());
        }
        if (user.getJpushTag() != null) {
            PushManager.setTags(new HashSet<>(user.getJpushTag()));
        }
        // Counts an open only when the previous user is the guest, because this.user is not
        // replaced until the end of this method.
        if (this.user == guestUser) {
            countOpenTimes();
        }
        // Only the first non-empty group id is kept; later users don't replace it.
        if (groupId == null && !StringUtils.isEmpty(user.getGroupId())) {
            groupId = user.getGroupId();
        }

        HeaderInfo.getInstance().setUserInfo(user);

        if (!StringUtils.isEmpty(user.getLoginToken())) {
            SpUtils.putString(BcBuyApplication.getAppContext(), "token", user.getLoginToken());
        }

        // A guest with a saved uid also passes this check, so the timer can start before any
        // fetch.
        if (user.getUid() > 0) {
            saveUid(String.valueOf(user.getUid()));
            AdFacade.setUserId(String.valueOf(user.getUid()));
            OnlineTimer.getInstance().start(null);
        }
        this.user = user;
    }

    public void updateAchievement(final String jobCode, @Nullable final AchievementCallback callback) {
        AchievementUpdateReq req = new AchievementUpdateReq(jobCode);
        RetryableCall request = remoteApi.completeAchievement(req);
        // Backoff for up to 5 retries is 5000 * 2^(o-1) ms, giving 5000, 10000, 20000, 40000 and
        // 80000 for o = 1 to 5.
        request.configureFailureRetries(5, (o) -> Double.valueOf(5000 * Math.pow(2, o - 1)).longValue());
        request.enqueue(new AchievementUpdateCallback(this, jobCode, callback));
    }

    public void fetchAchievement(@Nullable AchievementCallback callback) {
        remoteApi.getAchievementInfo().enqueue(new AchievementInfoCallback(this, callback));
    }

    public void setAchievement(AchievementInfoRespBean achievement) {
        this.achievement = achievement;
    }

    public void resetOpenTimes() {
        SpUtils.putInt(BcBuyApplication.getAppContext(), "openTimes", 0);
        openTimesCounted = false;
    }

    public void saveUid(String uid) {
        SpUtils.putString(BcBuyApplication.getAppContext(), "uid", uid);
    }

    public void fetchUser(final UserCallback callback) {
        remoteApi.getUserInfo().enqueue(new UserInfoCallback(this, callback));
    }

    public void updateProp(UpdatePropReq r, ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> callback) {
        // Without a real user nothing is sent, and the fetch started by ensureUserLoaded does not
        // resend this update.
        if (!ensureUserLoaded()) {
            return;
        }
        // The thread starts on first use only; a non-null handler marks it as started.
        if (handler == null) {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        // Tasks run in the order they are posted, on this one thread.
        handler.post(new UpdatePropTask(this, r, callback));
    }

    public interface AchievementCallback {
        void onResult(boolean success, AchievementInfoRespBean achievementInfoRespBean);
    }

    public interface UserCallback {
        void onResult(boolean success, UserInfo user, String message);
    }

    static class InstanceHolder {
        static final UserManager INSTANCE = new UserManager();
    }
}
