package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zero.you.function.luckdraw.LuckDrawHelper;
import com.zero.you.vip.activity.LuckDrawActivity;
import com.zero.you.vip.activity.LuckDrawRuleActivity;
import com.zero.you.vip.cache.SpUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The lucky draw, from the start against stubs/backend, for user 1002 (not a VIP). The ad
 * SDK's state lives in statics for the JVM, so the tests run in the order of their names.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LuckDrawTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** Keeps the activities that are started and not yet stopped, as the system knows them. */
    private static List<Activity> trackStarted() {
        List<Activity> started = new ArrayList<>();
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle state) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        started.add(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        started.remove(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
        return started;
    }

    /** Stops the started activities, as when the user leaves the app. */
    private static void stopAll(List<Activity> started) {
        for (Activity activity : new ArrayList<>(started)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
    }

    private static Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())));
        assertNotNull("no " + type.getSimpleName() + " started", next);
        return next;
    }

    private static long tomorrowAtTen() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the app for user 1002, sends it to the background and returns the one reminder that follows. */
    private static Notification reminderAfterLeaving() throws Exception {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.cancelAll();
        List<Activity> started = trackStarted();
        AppHost.launchSignedIn("tok-1002-fixed");
        stopAll(started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /**
     * With no userTagMap in the online params, and then with a one-yuan tab that has no goods, the
     * reminder still goes out and names the default prize, not the goods of the earlier load. It
     * runs first, before the app's count of started screens holds those that other tests leave open.
     */
    @Test
    public void a_noTagMapOrNoGoodsStillSendsTheReminderWithTheDefaultPrize() throws Exception {
        List<Consumer<JsonObject>> changes = Arrays.asList(
                data -> data.getAsJsonObject("onlineParams").getAsJsonObject("config").remove("userTagMap"),
                data -> data.getAsJsonObject("oneYuanGo").add("tabList",
                        JsonParser.parseString("[{\"name\": \"一元购\", \"tabId\": \"no_goods\"}]")));
        for (Consumer<JsonObject> change : changes) {
            AppHost.startBackend(AppHost.changedData(change));
            assertEquals("您获得一次免费领取绞肉机机会，仅限今天哦~",
                    reminderAfterLeaving().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        }
        AppHost.startBackend(null);
    }

    /**
     * Once the app is in the background, the reminder names the one-yuan prize; it opens
     * the draw, which ends the next day at 10:00 and counts each reward video watched to its end.
     */
    @Test
    public void a_reminderOpensTheDrawWhichCountsVideosUntilTomorrowAtTen() throws Exception {
        TTMediationAdSdk.handOnFill(TTRewardAd.class);
        TTMediationAdSdk.handOnFill(TTRewardAd.class);
        Notification reminder = reminderAfterLeaving();
        assertEquals("您获得一次免费领取抽纸机会，仅限今天哦~", reminder.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        reminder.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        LuckDrawActivity draw = Robolectric.buildActivity(LuckDrawActivity.class, nextStarted(LuckDrawActivity.class)).setup().get();
        assertEquals("抽纸 3层 24包 整箱", text(draw, R.id.tv_title));
        assertEquals("￥29.9", text(draw, R.id.tv_price));
        assertEquals(tomorrowAtTen(), LuckDrawHelper.getInstance().getFinishTime(draw));
        String join = text(draw, R.id.button);
        for (int watched = 1; watched <= 2; watched++) {
            draw.findViewById(R.id.button).performClick();
            AppHost.settle(draw, 1000);
            assertEquals(watched, LuckDrawHelper.getInstance().getWatchVideoTimes(draw));
        }
        assertEquals(draw.getString(R.string.luck_draw_btn_goon), text(draw, R.id.button));
        assertFalse(join.equals(text(draw, R.id.button)));
        assertTrue(draw.findViewById(R.id.winning_probability_layout).isShown());

        draw.findViewById(R.id.luck_draw_rule).performClick();
        Activity rule = Robolectric.buildActivity(LuckDrawRuleActivity.class, nextStarted(LuckDrawRuleActivity.class)).setup().get();
        assertTrue(String.join("\n", AppHost.visibleTexts(rule)).contains("次日10:00结束"));
    }

    /** Leaving the main screen offers the draw once; claiming opens it, the next leave doesn't ask. */
    @Test
    public void b_leavingTheMainScreenOffersTheDrawOnce() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1002-fixed");
        ShadowDialog.reset();
        main.onBackPressed();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertTrue(((TextView) offer.findViewById(R.id.tv_tips)).getText().toString().contains("免费领取抽纸"));
        offer.findViewById(R.id.iv_btn_bg).performClick();
        assertFalse(offer.isShowing());
        nextStarted(LuckDrawActivity.class);

        ShadowDialog.reset();
        main.onBackPressed();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    /** Past its finish time the draw shows "not won"; an open page turns so when the time passes. */
    @Test
    public void c_drawEndsAtItsFinishTime() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_lucky_draw_finish_time", System.currentTimeMillis() - 1000);
        LuckDrawActivity ended = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        assertEquals("很抱歉，您未中奖", text(ended, R.id.button));
        assertFalse(ended.findViewById(R.id.button).isEnabled());

        SpUtils.put(RuntimeEnvironment.getApplication(), "sp_lucky_draw_finish_time", System.currentTimeMillis() + 1500);
        LuckDrawActivity open = Robolectric.buildActivity(LuckDrawActivity.class).setup().get();
        assertTrue(open.findViewById(R.id.button).isEnabled());
        AppHost.settle(open, 3000);
        assertEquals("很抱歉，您未中奖", text(open, R.id.button));
    }
}
