/*
 * Turns named game, push, purchase and account actions into AnalyzeEvent objects and hands them on
 * for caching and upload. Each track method builds an event and calls trackOrQueue. Until initSdk
 * has run, events go into pendingEvents and upload requests into pendingActions. After that,
 * runInService stamps a persistent running index on each event and passes an Intent to
 * AnalyzeDispatcher. onServiceIntent reads the same extras back: event actions add the event to
 * EventCache and upload once 20 are cached, and upload actions run uploadEvents. State shared
 * across these paths includes the static initialized flag, the two pending lists, sessionStartTime
 * and the event index kept in SharedPreferences.
 */
package com.base.analytics.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.base.analytics.storage.EventCache;
import com.base.analytics.config.AppContextHolder;
import com.base.analytics.event2.AnalyzeEvent;
import com.base.analytics.event2.EventScheduler;
import com.base.analytics.event2.EventUploader;
import com.base.analytics.error.AppException;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.ThreadUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {

    /**
     * The Intent extra that carries one of the action codes below. onServiceIntent reads it with
     * ACTION_NONE as the default, and that value matches no case in its switch.
     */
    private static final String EXTRA_ACTION = "analyze_action";
    public static final String EXTRA_EVENT = "analyze_event";
    public static final String EXTRA_ONCHECK = "analyze_oncheck";
    private static final int ACTION_EVENT = 0;
    private static final int ACTION_UPLOAD = 1;
    private static final int ACTION_NONE = -1;
    /**
     * The wait in milliseconds (20 seconds) before a failed upload is tried again.
     */
    public static final long UPLOAD_DELAY_MS = 20000;
    /**
     * Static and shared by every caller. It is set inside the class lock in initSdk but read
     * without a lock in dispatchAction, trackOrQueue and assertInitialized.
     */
    private static Boolean initialized = false;
    /**
     * -1 means no game session is open. trackGameStart sets it to the start time in milliseconds,
     * and trackGameEnd uses it once and then resets it.
     */
    long sessionStartTime = -1;

    /**
     * These hold work recorded before initialisation finishes. initSdk replays them in order and
     * then clears both lists.
     */
    private List<AnalyzeEvent> pendingEvents = new LinkedList<AnalyzeEvent>();
    private List<Integer> pendingActions = new LinkedList<Integer>();

    /**
     * The instance is created when this holder class is first loaded. That happens on the first
     * getInstance or init call.
     */
    static class SingletonHolder {
        static EventTracker INSTANCE = new EventTracker();
    }

    public static EventTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void init(Context context) {
        SingletonHolder.INSTANCE.initSdk(context);
    }

    /**
     * Before initialisation the action code is only stored, and it is sent once initSdk replays
     * pendingActions.
     */
    private void dispatchAction(Context context, int action) {
        if (!initialized) {
            pendingActions.add(action);
        } else {
            runInService(context, action, null);
        }
    }

    /**
     * A null context drops the request with only a log line. The checked flag is added as an extra
     * only when it is true, and onServiceIntent reads a missing flag as false. Any exception is
     * caught and logged, so the event is lost without reaching the caller.
     */
    private void runInService(Context context, int action, AnalyzeEvent event) {
        try {
            if (context == null) {
                LogUtil.debug("runInService context null");
                return;
            }
            Intent intent = new Intent();
            if (event != null) {
                intent.putExtra(EXTRA_EVENT, event);
                if ((event.isChecked())) {
                    intent.putExtra(EXTRA_ONCHECK, event.isChecked());
                }
            }

            intent.putExtra(EXTRA_ACTION, action);

            // The index is stamped here and not when the event is built. Events queued before
            // initialisation therefore get their index when they are replayed, in replay order.
            assignEventIndex(context, event);

            AnalyzeDispatcher.getInstance().analyze(intent, context);
        } catch (Exception e) {
            Log.e("djtest", "runInServiceException");
        }
    }

    /**
     * Throws AssertionError, which is an Error and not an Exception, so catch (Exception) blocks
     * around a caller do not stop it.
     */
    public static void assertInitialized() {
        if (!initialized) {
            throw new AssertionError("Please call JMData.initWith: before using " +
                    "any JMData feature!");
        }
    }

    private void trackOrQueue(Context context, AnalyzeEvent event) {
        if (!initialized) {
            pendingEvents.add(event);
        } else {
            runInService(context, ACTION_EVENT, event);
        }
    }

    /**
     * The setup order is: uploader init, cache load from storage, scheduler init, then start of
     * the periodic upload task. The flag is set only after all four steps. The task captures the
     * application context and not the passed-in one, so a periodic task never holds an Activity.
     */
    private void initSdk(Context context) {

        if (initialized) {
            return;
        }

        synchronized (EventTracker.class) {
            flushEvents(context);
            EventCache.getInstance().load(context);
            EventScheduler.getInstance().init();
            final Context appContext = context.getApplicationContext();
            EventScheduler.getInstance().start(new Runnable() {
                @Override
                public void run() {
                    dispatchAction(appContext, ACTION_UPLOAD);
                }
            });
            initialized = true;
        }

        // replay whatever was recorded before initialisation finished
        for (AnalyzeEvent event : pendingEvents) {
            // Because initialized is already true at this point, each replayed event goes straight
            // to runInService and is not added back to the list being iterated.
            trackOrQueue(context, event);
        }

        for (Integer action : pendingActions) {
            dispatchAction(context, action);
        }

        pendingEvents.clear();
        pendingActions.clear();
    }

    private void uploadIfNeeded(Context context) {
        // The cache size is checked after every added event. The 19th cached event causes no
        // upload and the 20th starts one.
        if (EventCache.getInstance().getEventCount() >= 20) {
            uploadEvents(context);
        }
    }

    /**
     * When called off the analyze thread, it sends an upload action through dispatchAction and
     * returns, and the upload itself runs only on the analyze thread. The list is taken once, so
     * onSuccess removes exactly those events and leaves any added during the upload in the cache.
     */
    final void uploadEvents(Context context) {

        if (!AnalyzeDispatcher.isAnalyzeThread()) {
            dispatchAction(context, ACTION_UPLOAD);
            return;
        }

        final List<AnalyzeEvent> list = EventCache.getInstance().getPendingEvents();

        // With nothing pending, no upload starts and neither callback runs.
        if (list.size() > 0) {
            EventUploader.getInstance().upload(context, list, new EventUploader.UploadCallback() {
                @Override
                public void onSuccess() {
                    EventCache.getInstance().removeEvents(list);
                }

                @Override
                public void onFailure(Exception e) {
                    // Every event in the failed batch records this send time. Events whose isFull
                    // is true are taken out of the cache.
                    long nowTime = System.currentTimeMillis();
                    boolean needSendLater = false;
                    for (AnalyzeEvent ev : list) {
                        ev.recordSend(nowTime);
                        if (ev.isFull()) {
                            EventCache.getInstance().removeEvent(ev);
                            needSendLater = true;
                        }
                    }

                    // retry later only when no event was taken out of the cache
                    if (!needSendLater) {
                        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed retry runs on the main thread and goes through the
                                // analyze-thread check again.
                                uploadEvents(context);
                            }
                        }, UPLOAD_DELAY_MS);
                    }

                }
            });
        }
    }

    /**
     * Uses the stored application context. If none has been set yet, the event is dropped and not
     * queued.
     */
    public void trackOnlineTime(long duration) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        AnalyzeEvent event = new AnalyzeEvent("online_time", context);
        event.putOptIfAbsent("duration", duration);

        trackOrQueue(context, event);
    }

    public void trackGameStart(Activity activity) {

        // The start time is taken when this call runs, in wall-clock milliseconds, and
        // trackGameEnd later subtracts it from the nowMs it receives.
        sessionStartTime = System.currentTimeMillis();
        AnalyzeEvent event = new AnalyzeEvent("game_start", activity);
        event.putOptIfAbsent("activity", activity.toString());
        trackOrQueue(activity, event);
    }

    /**
     * The duration is the seconds since trackGameStart, with integer division: a start at 10000 and
     * nowMs 100500 give 90. It is added only once per trackGameStart; a second end without a start
     * carries no duration.
     */
    public void trackGameEnd(Activity activity, long nowMs) {
        AnalyzeEvent event = new AnalyzeEvent("game_end", activity);
        event.putOptIfAbsent("activity", activity.toString());
        if (sessionStartTime > 0) {
            event.putOptIfAbsent("duration", ((nowMs - sessionStartTime) / 1000));
            sessionStartTime = -1;
        }

        trackOrQueue(activity, event);
    }

    public void trackReward(Context context, double reward, String itemName) {
        AnalyzeEvent event = new AnalyzeEvent("on_reward", context);
        event.putOptIfAbsent("reason", itemName);
        event.putOptIfAbsent("priceInVirtualCurrency", reward);
        trackOrQueue(context, event);

    }

    public void trackAddToCart(Context context, double itemPrice, String itemName, String itemID) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_addedToCart", context);
        event.putOptIfAbsent("amount", itemPrice);
        event.putOptIfAbsent("ContentType", itemName);
        event.putOptIfAbsent("currency", itemID);
        trackOrQueue(context, event);
    }

    /**
     * Synchronized so that reading the index and incrementing it happen as one step for callers of
     * this instance. An event that already has an event_index, such as one sent by a caller
     * through trackJsonEvent, keeps it and does not advance the counter. For example, with 5
     * stored, the event gets 5 and the store becomes 6.
     */
    public synchronized  void assignEventIndex(Context context, AnalyzeEvent event) {
            if (event != null && event.getData().opt("event_index") == null) {
                event.putOptIfAbsent("event_index", getEventIndex(context));
                incrementEventIndex(context);
            }
    }

    public void trackBegin(Context context, String missionId) {
        AnalyzeEvent event = new AnalyzeEvent("on_begin", context);
        event.putOptIfAbsent("missionId", missionId);
        trackOrQueue(context, event);
    }

    public void trackUseItem(Context context, String itemName, int number) {
        AnalyzeEvent event = new AnalyzeEvent("on_use", context);
        event.putOptIfAbsent("item_name", itemName);
        event.putOptIfAbsent("item_num", number);
        trackOrQueue(context, event);
    }

    public void trackFail(Context context, String mission, String reason) {
        AnalyzeEvent event = new AnalyzeEvent("on_fail", context);
        event.putOptIfAbsent("missionId", mission);
        event.putOptIfAbsent("reason", reason);
        trackOrQueue(context, event);
    }


    public void trackPurchase(Context context, String reason, String itemName, int itemNum, double resNum, String resName) {
        AnalyzeEvent event = new AnalyzeEvent("on_purchase", context);
        event.putOptIfAbsent("item_name", itemName);
        event.putOptIfAbsent("item_num", itemNum);
        event.putOptIfAbsent("res_name", resName);
        event.putOptIfAbsent("res_num", resNum);
        event.putOptIfAbsent("reason", reason);
        trackOrQueue(context, event);
    }

    /**
     * Fields are filled from the parameters exactly as mapped in the lines below, and the
     * parameter name does not always match the field key it fills.
     */
    public void trackCheckout(Context context, String contentData, String contentType, int contentId, boolean currency,  double enableAppleVal, String appleItems) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_initiatedCheckout", context);
            event.putOptIfAbsent("ContentType", contentType);
            event.putOptIfAbsent("amount", enableAppleVal);
            event.putOptIfAbsent("currency", appleItems);
            event.putOptIfAbsent("contentId", contentData);
            event.putOptIfAbsent("numItems", contentId);
            event.putOptIfAbsent("paymentInfoAvailable", currency);
        trackOrQueue(context, event);
    }

    public void trackPinpointInit(Context context, String pushDeviceToken, String endpointId, String appId) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_pinpoinInitSucceed", context);
        if (!StringUtils.isEmpty(endpointId)) {
            event.putOptIfAbsent("endpointid", endpointId);
        }
        if (!StringUtils.isEmpty(pushDeviceToken)) {
            event.putOptIfAbsent("deviceToken", pushDeviceToken);
        }
        if (!StringUtils.isEmpty(appId)) {
            event.putOptIfAbsent("appid", appId);
        }
        trackOrQueue(context, event);
    }

    public void trackRating(Context context, String puid, String gameuid, String feedback, float rating, int ratingByUser) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_askToRate_feedback", context);
        if (!StringUtils.isEmpty(puid)) {
            event.putOptIfAbsent("puid", puid);
        }
        if (!StringUtils.isEmpty(gameuid)) {
            event.putOptIfAbsent("gameuid", gameuid);
        }
        if (!StringUtils.isEmpty(feedback)) {
            event.putOptIfAbsent("feedback", feedback);
        }
        event.putOptIfAbsent("rating", rating);
        event.putOptIfAbsent("ratingByUser", ratingByUser);
        trackOrQueue(context, event);
    }

    public void trackPushClick(Context context, String messageId, String groupId, String campaignId, String title) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_clickPushStartGame", context);
        if (!StringUtils.isEmpty(messageId)) {
            event.putOptIfAbsent("msgID", messageId);
        }

        if (!StringUtils.isEmpty(groupId)) {
            event.putOptIfAbsent("groupID", groupId);
        }

        if (!StringUtils.isEmpty(campaignId)) {
            event.putOptIfAbsent("campaignID", campaignId);
        }

        if (!StringUtils.isEmpty(title)) {
            event.putOptIfAbsent("title", title);
        }
        trackOrQueue(context, event);
    }

    public void trackPushShown(Context context, String messageId, String groupId, String campaignId, boolean shouldShowPush) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_ifShouldShowPush", context);
        event.putOptIfAbsent("shouldShow", shouldShowPush);
        if (!StringUtils.isEmpty(messageId)) {
            event.putOptIfAbsent("msgID", messageId);
        }

        if (!StringUtils.isEmpty(groupId)) {
            event.putOptIfAbsent("groupID", groupId);
        }

        if (!StringUtils.isEmpty(campaignId)) {
            event.putOptIfAbsent("campaignID", campaignId);
        }
        trackOrQueue(context, event);
    }

    public void trackPushResult(Context context, String messageId, String groupId, String campaignId, boolean showSucc, String reason) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_ifShowSucceed", context);
        event.putOptIfAbsent("showSucceed", showSucc);
        if (!StringUtils.isEmpty(messageId)) {
            event.putOptIfAbsent("msgID", messageId);
        }

        if (!StringUtils.isEmpty(groupId)) {
            event.putOptIfAbsent("groupID", groupId);
        }

        if (!StringUtils.isEmpty(campaignId)) {
            event.putOptIfAbsent("campaignID", campaignId);
        }

        if (!StringUtils.isEmpty(reason)) {
            event.putOptIfAbsent("reason", reason);
        }
        trackOrQueue(context, event);
    }

    /**
     * currentTime is stored as a string of epoch milliseconds. The query is cut off at the first
     * '?', so "shop/item?id=7" becomes "shop/item". A path that starts with '?' has pos 0 and is
     * kept whole. Caller parameters are added after these fields.
     */
    public void trackCustomEvent(Context context, String event, String path, Map<String, Object> eventParams) {
        AnalyzeEvent analyzeEvent = new AnalyzeEvent(event, context);

        analyzeEvent.putOptIfAbsent("currentTime", String.valueOf(System.currentTimeMillis()));

        if (!StringUtils.isEmpty(path)) {
            int pos = path.indexOf("?");
            if (pos > 0) {
                path = path.substring(0, pos);
            }
            analyzeEvent.putOptIfAbsent("url", path);
        }
        analyzeEvent.putAllIfAbsent(eventParams);

        trackOrQueue(context, analyzeEvent);
    }

    public void trackBackupFailure(Context context, String type, String reason, boolean inner) {
        AnalyzeEvent event = new AnalyzeEvent("on_back_up_fail", context);
        event.putOptIfAbsent("type", type);
        event.putOptIfAbsent("reason", reason);
        event.putOptIfAbsent("place", inner ? "inner" : "global");

        trackOrQueue(context, event);

    }

    public void trackBackupSuccess(Context context, String type, boolean inner) {
        AnalyzeEvent event = new AnalyzeEvent("on_back_up_succeed", context);
        event.putOptIfAbsent("type", type);
        event.putOptIfAbsent("place", inner ? "inner" : "global");

        trackOrQueue(context, event);

    }

    public void trackTutorialComplete(Context context, boolean success) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_completedTutorial", context);
        event.putOptIfAbsent("completed", success ? 1 : 0);
        trackOrQueue(context, event);
    }

    /**
     * Only the two known action codes do anything. The checked flag travels as its own extra, so
     * it is applied again to the event taken from the Intent before the event is cached.
     */
    public void onServiceIntent(Intent intent, Context context) {

        int action = intent.getIntExtra(EXTRA_ACTION, ACTION_NONE);
        switch (action) {
            case ACTION_EVENT:
                AnalyzeEvent event = intent.getParcelableExtra(EXTRA_EVENT);

                if (event != null && intent.getBooleanExtra(EXTRA_ONCHECK, false)) {
                    event.setChecked(true);
                }

                EventCache.getInstance().addEvent(event);
                uploadIfNeeded(context);
                break;
            case ACTION_UPLOAD:
                uploadEvents(context);
                break;
        }

    }

    /**
     * The "ev" field names the event and is required. getString throws when it is missing, and an
     * empty value is rejected the same way. "ev" is then removed so it is not copied as a field,
     * and every other top-level key becomes a field: {"ev":"login","lv":3} gives an event "login"
     * with lv 3. JSON errors become an AppException that carries the stack trace.
     */
    public void trackJsonEvent(String eventJson) throws AppException {
        Context context = AppContextHolder.getContext();
        try {
            JSONObject object = new JSONObject(eventJson);
            String eventName = object.getString("ev");
            if (StringUtils.isEmpty(eventName)) {
                throw new JSONException("ev must not be empty");
            }

            AnalyzeEvent event = new AnalyzeEvent(eventName, context);
            object.remove("ev");
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                event.putOptIfAbsent(key, object.get(key));
            }
            trackOrQueue(context, event);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.debug("EventFail: " + eventJson);
            throw AppException.create(e.getMessage(), AppException.stackTraceOf(e));
        }
    }

    /**
     * Takes its context from AppContextHolder and not from a parameter. eventParams may be null,
     * because AnalyticsSdk.trackEvent passes null.
     */
    public void trackEventWithParams(String event, Map<String, Object> eventParams) {
        Context context = AppContextHolder.getContext();
        AnalyzeEvent analyzeEvent = new AnalyzeEvent(event, context);
        analyzeEvent.putAllIfAbsent(eventParams);
        trackOrQueue(context, analyzeEvent);
    }

    public void trackViewContent(Context context) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_viewedContent", context);
        trackOrQueue(context, event);
    }

    public void trackPurchaseSuccess(Context context, double amount, String type) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_purchaseSuc", context);
        event.putOptIfAbsent("amount", amount);
        event.putOptIfAbsent("currency", type);
        trackOrQueue(context, event);
    }

    public void trackMissionComplete(Context context, String mission) {
        AnalyzeEvent event = new AnalyzeEvent("on_complete", context);
        event.putOptIfAbsent("missionId", mission);
        trackOrQueue(context, event);
    }

    public void trackLevelUpdate(Context context, String roleName, int level) {
        AnalyzeEvent event = new AnalyzeEvent("update", context);
        event.putOptIfAbsent("level", level);
        event.putOptIfAbsent("role_name", roleName);
        trackOrQueue(context, event);
    }

    /**
     * Applies the same query-stripping as trackCustomEvent. An empty url adds no url field, which
     * is what trackUrlOnly relies on.
     */
    public void trackUrlEvent(Context context, String event, String url) {


        AnalyzeEvent analyzeEvent = new AnalyzeEvent(event, context);

        analyzeEvent.putOptIfAbsent("currentTime", String.valueOf(System.currentTimeMillis()));

        if (!StringUtils.isEmpty(url)) {
            int pos = url.indexOf("?");
            if (pos > 0) {
                url = url.substring(0, pos);
            }
            analyzeEvent.putOptIfAbsent("url", url);
        }

        trackOrQueue(context, analyzeEvent);
    }

    public void trackEventWithSource(Context context, String src, String from, String messageType) {
        // Maps src to the message id, from to the campaign id and messageType to the title. The
        // group id is empty, so that field is skipped.
        trackPushClick(context, src, "", from, messageType);
    }

    /**
     * Any exception while building or queuing is swallowed, so the event is silently not recorded.
     * The other try-wrapped track methods below behave the same way.
     */
    public void trackStartGetPPid(Context context) {
        try {
            AnalyzeEvent event = new AnalyzeEvent("SDK_onStartGetPPid", context);
            trackOrQueue(context, event);
        } catch (Exception e1) {
        }
    }

    public void trackBackupStart(Context context, String type) {
        AnalyzeEvent event = new AnalyzeEvent("on_back_up_start", context);
        event.putOptIfAbsent("type", type);
        trackOrQueue(context, event);
    }

    public void trackPushReceived(Context context, String messageId, String groupId) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_receivePushMsg", context);
        if (!StringUtils.isEmpty(messageId)) {
            event.putOptIfAbsent("msgID", messageId);
        }
        if (!StringUtils.isEmpty(groupId)) {
            event.putOptIfAbsent("groupID", groupId);
        }

        trackOrQueue(context, event);
    }

    public void trackGetPPidSuccess(Context context) {
        try {
            AnalyzeEvent event = new AnalyzeEvent("SDK_onGetPPidSuccess", context);
            trackOrQueue(context, event);
        } catch (Exception e1) {
        }
    }

    public void trackUrlOnly(Context context, String event) {
        trackUrlEvent(context, event, "");
    }

    public void trackPushReceivedLegacy(Context context, String messageId, String groupId) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_receivePushMsg0", context);
        if (!StringUtils.isEmpty(messageId)) {
            event.putOptIfAbsent("msgID", messageId);
        }

        if (!StringUtils.isEmpty(groupId)) {
            event.putOptIfAbsent("groupID", groupId);
        }

        trackOrQueue(context, event);
    }

    public void trackGetPPidFail(Context context) {
        try {
            AnalyzeEvent event = new AnalyzeEvent("SDK_onGetPPidFail", context);
            trackOrQueue(context, event);
        } catch (Exception e1) {
        }
    }

    public void trackRegistrationComplete(Context context, String signupMethod) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_completedRegistration", context);
        event.putOptIfAbsent("registrationMethod", signupMethod);
        trackOrQueue(context, event);
    }

    public void trackSwitchAccount(Context context) {
        try {
            AnalyzeEvent event = new AnalyzeEvent("SDK_onClickSwitchAccount", context);
            trackOrQueue(context, event);
        } catch (Exception e1) {
        }
    }

    public void trackAchievedLevel(Context context, String levelName) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_achievedLevel", context);
        event.putOptIfAbsent("level", levelName);
        trackOrQueue(context, event);
    }


    public void trackLogout(Context context) {
        try {
            AnalyzeEvent event = new AnalyzeEvent("SDK_onLogoutCurrentAccount", context);
            trackOrQueue(context, event);
        } catch (Exception e1) {
        }
    }

    public void trackUnlockAchievement(Context context, String description) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_fbev_unlockedAchievement", context);
        event.putOptIfAbsent("description", description);
        trackOrQueue(context, event);
    }

    public void trackLogInStateCleanup(Context context) {
        try {
            AnalyzeEvent event = new AnalyzeEvent("SDK_onCleanLogInState", context);
            trackOrQueue(context, event);
        } catch (Exception e1) {
        }
    }

    public void trackPinpointInitFail(Context context, String throwMessage) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_pinpoinInitFail", context);
        if (!StringUtils.isEmpty(throwMessage)) {
            event.putOptIfAbsent("msg", throwMessage);
        }
        trackOrQueue(context, event);
    }

    /**
     * Before initialisation this is stored as a pending upload and replayed by initSdk.
     */
    public void uploadNow(Context context) {
        dispatchAction(context, ACTION_UPLOAD);
    }

    public void trackPuidCreate(Context context, String puid) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_puid_create_new", context);
        if (!StringUtils.isEmpty(puid)) {
            event.putOptIfAbsent("value", puid);
        }

        trackOrQueue(context, event);
    }

    /**
     * Only initialises the uploader, and initSdk calls it as its first setup step.
     */
    public void flushEvents(Context context) {
        EventUploader.getInstance().init(context);
    }

    public void trackOpenIdCreate(Context context, String openid) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_openId_create_new", context);
        if (!StringUtils.isEmpty(openid)) {
            event.putOptIfAbsent("value", openid);
        }

        trackOrQueue(context, event);
    }

    /**
     * Returns 0 when no index has been stored yet, and -1 when the context is null or the
     * preferences cannot be read.
     */
    public int getEventIndex(Context context) {
        if (context == null) {
            return -1;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences("PREF_EVENT", Context.MODE_PRIVATE);
            return sp.getInt("KEY_EVENT_INDEX", 0);
        } catch (Exception ex) {
            return -1;
        }
    }

    public void trackOpenTokenCreate(Context context, String opentoken) {
        AnalyzeEvent event = new AnalyzeEvent("SDK_openToken_create_new", context);
        if (!StringUtils.isEmpty(opentoken)) {
            event.putOptIfAbsent("value", opentoken);
        }

        trackOrQueue(context, event);
    }

    /**
     * commit writes the new value before returning. Any exception is swallowed, leaving the stored
     * index unchanged, so the next event can receive the same number.
     */
    public void incrementEventIndex(Context context) {
        try {
        SharedPreferences sp = context.getSharedPreferences("PREF_EVENT", Context.MODE_PRIVATE);
        int index = sp.getInt("KEY_EVENT_INDEX", 0);
        // wrap around instead of overflowing
        if (index == Integer.MAX_VALUE) {
            // For example, an index of Integer.MAX_VALUE becomes 0 and not a negative number.
            index = 0;
        } else {
                index++;
            }
        sp.edit().putInt("KEY_EVENT_INDEX", index).commit();
        } catch (Exception ex) {
        }

    }

}
