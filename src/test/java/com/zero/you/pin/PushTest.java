/*
 * Exercises the push paths through the JPush API: a pass-through custom message, and notifications
 * tapped from the phone maker's channel. For the message, a ReactApplicationContext whose JS
 * modules are proxies records every emitted event, and reflection sets it on the app's
 * BaseNativeManager module so the module emits into it. For the vendor channel, openFromVendor
 * taps the notification, creates the CustomPushActivity it resolves to, checks that it finishes,
 * and returns the next intent it started. A valid action URL opens its in-app screen with a push
 * origin extra. Unparseable JSON, or a minimum app version above the app's own, falls back to the
 * launcher.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.zero.you.vip.my.MyOrderActivity;
import com.zero.you.vip.push.CustomPushActivity;
import com.zero.you.vip.reactnative.base.RNBaseManager;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pushes, the pass-through message to React Native and the phone maker's channel. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /**
     * Passed as the notification's action, and it names the class that the tap is then expected to
     * start.
     */
    private static final String VENDOR_ACTION = "com.zero.you.vip.push.CustomPushActivity";

    /** Taps a notification of the phone maker's channel and returns what the app opens from it. */
    private static Intent openFromVendor(String json) {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.openVendorNotification(app, VENDOR_ACTION, json);
        // The tap only records a start intent, and startResolved creates the activity so that its
        // handling actually runs.
        Activity push = AppHost.startResolved(shadowOf(app).getNextStartedActivity());
        assertTrue(push instanceof CustomPushActivity);
        // The push activity must finish after forwarding, and what it forwarded is the next
        // started intent, read on return.
        assertTrue(push.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void passThroughMessageReachesReactNative() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        List<Object[]> emitted = new ArrayList<>();
        // What JS would hear: the RN module's context, with an emitter that keeps the events.
        ReactApplicationContext js = new ReactApplicationContext(main) {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getJSModule(Class<T> type) {
                return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                        (proxy, method, args) -> emitted.add(args));
            }
        };
        js.initializeWithInstance(Collections.<NativeModule>emptyList());
        NativeModule base = RNBaseManager.getInstance().getReactHost(main.getApplication()).getReactInstanceManager()
                .getCurrentReactContext().getNativeModule("BaseNativeManager");
        // The method is looked up on the module's concrete class, because it is held only as a
        // NativeModule. setAccessible lets the call through even when the declaring class is not
        // public.
        Method set = base.getClass().getMethod("setReactApplicationContext", ReactApplicationContext.class);
        set.setAccessible(true);
        set.invoke(base, js);

        CustomMessage message = new CustomMessage();
        message.messageId = "m-77";
        message.message = "{\"type\":\"refresh\"}";
        // The message is delivered straight to the app as if from the push service, and the short
        // settle lets any posted emit run.
        JPushInterface.deliverMessage(main.getApplication(), message);
        AppHost.settle(main, 200);

        // Exactly one event must arrive, so a duplicate emit fails here. The message id and raw
        // body must reach JS unchanged as msgId and msg.
        assertEquals(1, emitted.size());
        assertEquals("onPushMsgArrived", emitted.get(0)[0]);
        ReadableMap data = (ReadableMap) emitted.get(0)[1];
        assertEquals("m-77", data.getString("msgId"));
        assertEquals("{\"type\":\"refresh\"}", data.getString("msg"));
    }

    @Test
    public void vendorNotificationOpensItsActionUrl() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        Intent opened = openFromVendor("{\"msg_id\":\"123\",\"rom_type\":1,"
                + "\"n_extras\":{\"actionUrl\":\"client://rebate_order_view?tab=jd\"}}");
        assertEquals("client://rebate_order_view?tab=jd", opened.getDataString());
        // String.valueOf lets the check pass whatever type the from extra is stored as.
        assertEquals("push", String.valueOf(opened.getExtras().get("from")));
        assertTrue(AppHost.startResolved(opened) instanceof MyOrderActivity);
    }

    @Test
    public void vendorNotificationItCannotOpenInAppOpensTheLauncher() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        // Both payloads must end at the launcher. The first cannot be parsed as JSON, and the
        // second asks for version 999.0 before it can open in the app.
        for (String json : new String[] {"not json",
                "{\"msg_id\":\"9\",\"n_extras\":{\"actionUrl\":\"client://rebate_order_view\",\"minAppVersion\":\"999.0\"}}"}) {
            Intent opened = openFromVendor(json);
            // json is the assertion message, so a failure shows which payload did not fall back.
            assertEquals(json, Intent.ACTION_MAIN, opened.getAction());
            assertTrue(json, opened.hasCategory(Intent.CATEGORY_LAUNCHER));
        }
    }
}
