/*
 * Calls the app's React Native native modules through a test ReactContext, as a JS page would, and
 * checks their callbacks, the activities they start and the events they emit. js() takes that
 * context from RnScreensTest, and map builds argument maps from key-value pairs. Answer collects
 * callback invocations, and its await pumps the main looper until one arrives. last reads the
 * newest emitted event of a given name. Each test signs in with a fixed token first. Tests that
 * count events compare against a count taken just before their call, so events emitted earlier do
 * not matter. The modules covered are networking, settings, dialogs, ads, user, data version, dev
 * mode and logging.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.init.DevModeToggle;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.base.RNBaseContainerView;
import com.zero.you.vip.reactnative.base.RNBaseContainerViewManager;
import com.zero.you.vip.reactnative.common.CommonRNActivity;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The app's React Native modules, called as a page calls them, and the events they send it. */
@RunWith(RobolectricTestRunner.class)
public class RnModulesTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** A JS callback: what it was called with, once the main looper and the network have answered. */
    static final class Answer implements Callback {
        /**
         * Keeps every invocation in arrival order. Tests read the first one, or check that the
         * list stayed empty.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public void invoke(Object... args) {
            calls.add(args);
        }

        /**
         * Runs up to 500 rounds of 20 ms looper time plus 10 ms of real sleep: 10 s of simulated
         * time and about 5 s of wall time for network threads to post back. It stops as soon as
         * any call arrives and returns only the first.
         */
        Object[] await() throws InterruptedException {
            for (int i = 0; i < 500 && calls.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(10);
            }
            // Failing here, instead of returning, makes a missing callback fail at await rather
            // than at an index later.
            assertFalse("no answer", calls.isEmpty());
            return calls.get(0);
        }
    }

    /**
     * Every module call in this class goes through the context that RnScreensTest supplies.
     */
    static ReactContext js() {
        return RnScreensTest.reactContext();
    }

    /**
     * Arguments alternate key then value. ReadableMap and Integer values keep their types, and
     * anything else is cast to String, so a Boolean throws ClassCastException and a null becomes a
     * null string. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    static WritableMap map(Object... keyValues) {
        WritableMap map = Arguments.createMap();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof ReadableMap) {
                map.putMap((String) keyValues[i], (ReadableMap) value);
            } else if (value instanceof Integer) {
                map.putInt((String) keyValues[i], (Integer) value);
            } else {
                map.putString((String) keyValues[i], (String) value);
            }
        }
        return map;
    }

    @Test
    public void pageCallsTheBackendThroughRNNetworkManager() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        // The base URL is read from the backend.url system property, so the requests reach the
        // running stub.
        String base = System.getProperty("backend.url");
        Answer get = new Answer();
        js().callNativeMethod("RNNetworkManager", "nativeGet",
                map("url", base + "/bc/v1/user/info", "headers", map("Auth-Token", "tok-1001-fixed")), get);
        Object[] answer = get.await();
        // Slot 0 of a network answer is the error, null on success, and slot 1 is the response map
        // with HttpCode and Body.
        assertNull(answer[0]);
        ReadableMap response = (ReadableMap) answer[1];
        assertEquals(200, response.getInt("HttpCode"));
        assertTrue(response.getString("Body"), response.getString("Body").contains("\"code\":0"));

        Answer post = new Answer();
        // The body map goes with the POST, and the answer must contain the id of the goods that
        // match the search text.
        js().callNativeMethod("RNNetworkManager", "nativePost", map("url", base + "/bc/page/bcsp/v1/goods/searchTkl",
                "headers", map("Auth-Token", "tok-1001-fixed"), "body", map("tkl", "碎花连衣裙")), post);
        assertTrue(((ReadableMap) post.await()[1]).getString("Body").contains("600000001001"));
    }

    @Test
    public void networkErrorsReachThePageAsErrorMaps() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        Answer empty = new Answer();
        // A null request map is answered with an error map in slot 0 that carries the
        // empty-request message.
        js().callNativeMethod("RNNetworkManager", "nativeGet", null, empty);
        assertEquals("httpRequest Empty", ((ReadableMap) empty.await()[0]).getString("ErrorMsg"));

        Answer missing = new Answer();
        js().callNativeMethod("RNNetworkManager", "nativeGet", map("url", System.getProperty("backend.url") + "/no/such/page"), missing);
        Object[] answer = missing.await();
        // A 404 counts as an error. The response slot is null, and the error map nests the HTTP
        // answer under ErrorHttpResponse.
        assertNull(answer[1]);
        assertEquals(404, ((ReadableMap) answer[0]).getMap("ErrorHttpResponse").getInt("HttpCode"));
    }

    @Test
    public void settingPageActionsOpenTheirScreensAndTheRestAnswerNothing() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        // Registers the main activity and returns the key that page calls pass in order to act on
        // it. An unregistered key opens nothing, as checked further down.
        String key = ContextRegistry.getInstance().newToken(main);
        ReactContext js = js();
        js.callNativeMethod("SettingLogicNativeManager", "toast", key, "已是最新版本");
        // Idling runs the toast that was posted to the main thread before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        Answer user = new Answer();
        js.callNativeMethod("SettingLogicNativeManager", "getUserInfo", null, user);
        Object[] answer = user.await();
        assertNull(answer[0]);
        assertTrue(String.valueOf(answer[1]).contains("小明同学"));

        js.callNativeMethod("SettingLogicNativeManager", "showPrivacyProtocol", key);
        // nextStarted reads each started intent in turn, so every check sees only the intent its
        // own call started.
        assertEquals(com.zero.you.vip.activity.ProtocolActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        js.callNativeMethod("SettingLogicNativeManager", "jumpToTaoBaoDandingInfoView", key, "tb_xiaoming");
        android.content.Intent unbind = AppHost.nextStarted(main);
        assertEquals(com.zero.you.vip.activity.UnbindActivity.class.getName(), unbind.getComponent().getClassName());
        // The nick argument is passed on to the unbind screen as the nick extra.
        assertEquals("tb_xiaoming", unbind.getStringExtra("nick"));
        // An unknown page key opens nothing.
        js.callNativeMethod("SettingLogicNativeManager", "bindTaobao", "no-such-page");
        assertNull(AppHost.nextStarted(main));

        // The eight that do nothing: no answer and no screen.
        Answer none = new Answer();
        js.callNativeMethod("SettingLogicNativeManager", "refreshSetting");
        js.callNativeMethod("SettingLogicNativeManager", "showTitleWebview", "标题", "http://127.0.0.1/", key);
        for (String method : new String[] {"changeEnvirment", "changeResPreLoad", "changeSplashAdsID", "changeWebLocation"}) {
            js.callNativeMethod("SettingLogicNativeManager", method, "1");
        }
        js.callNativeMethod("SettingLogicNativeManager", "requestBindingGid", none);
        js.callNativeMethod("SettingLogicNativeManager", "requestWhetherbindingTbRid", none);
        // A single idle after all eight calls lets anything they posted run before the checks that
        // no callback fired and nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.calls.isEmpty());
        assertNull(AppHost.nextStarted(main));
    }

    @Test
    public void dialogManagerAnswersRulesAndEchoesDialogEvents() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = js();
        Answer normal = new Answer();
        // The empty type picks the normal rules, answered with groupId 2 and the startup-count,
        // first-login and version keys. A null type is answered with an empty argument list, and
        // an unknown type gets no answer at all.
        js.callNativeMethod("BcbuyDialogManager", "getRuleConfigData", "", normal);
        ReadableMap rules = (ReadableMap) normal.await()[1];
        assertEquals("2", rules.getString("groupId"));
        assertTrue(rules.hasKey("startUpTimes") && rules.hasKey("isFirstLogin") && rules.hasKey("appVersion"));
        Answer noType = new Answer();
        js.callNativeMethod("BcbuyDialogManager", "getRuleConfigData", null, noType);
        assertEquals(0, noType.await().length);
        Answer unknown = new Answer();
        js.callNativeMethod("BcbuyDialogManager", "getRuleConfigData", "noSuchRule", unknown);
        assertTrue(unknown.calls.isEmpty());

        // A plain boolean argument sets the flag that NativeDialogBridge reports back.
        js.callNativeMethod("BcbuyDialogManager", "isEnableShowGuessGoodsDialog", true);
        assertTrue(NativeDialogBridge.getInstance().isGuessLikeEnabled());

        // No reward ad fills: the page hears that the video did not succeed.
        Answer reward = new Answer();
        js.callNativeMethod("BcbuyDialogManager", "showRewardVideo", map("entrance", "rn_task"), reward);
        assertFalse(((ReadableMap) reward.await()[1]).getBoolean("isSuccess"));

        // A dialog JS closes itself is echoed back as dismissed and finished.
        WritableMap dialog = map("appContextToken", "none", "dialogToken", "d-1", "dialogType", "RuleDialog");
        js.callNativeMethod("BcbuyDialogManager", "dialogDismiss", dialog);
        js.callNativeMethod("BcbuyDialogManager", "dialogFinish", dialog);
        // toHashMap compares the maps by contents, not by identity.
        assertEquals(dialog.toHashMap(), last(js, "dialogDismiss").toHashMap());
        assertEquals(dialog.toHashMap(), last(js, "dialogFinish").toHashMap());
    }

    @Test
    public void dialogShowOpensRnDialogsFromItsMapAndABrokenUpdateStillEndsTheTurn() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = js();
        String token = ContextRegistry.getInstance().findToken(main);
        // The count is taken first, so the check is for exactly one new finish event.
        int finished = js.getEmittedEvents("dialogFinish").size();
        // An UpdateDialog call still ends with a dialogFinish event carrying its own token, which
        // is checked below.
        js.callNativeMethod("BcbuyDialogManager", "dialogShow", map("appContextToken", token, "dialogToken", "u-1", "dialogType", "UpdateDialog"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(finished + 1, js.getEmittedEvents("dialogFinish").size());
        assertEquals("u-1", last(js, "dialogFinish").getString("dialogToken"));

        // The dialog's React root gets dialogType as its JS module name, and dialogToken and
        // backgroundPageType as properties, the latter under the name backgroundName.
        js.callNativeMethod("BcbuyDialogManager", "dialogShow", map("appContextToken", token, "dialogToken", "r-1",
                "dialogType", "SignInDialog", "backgroundPageType", "home"));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        com.facebook.react.ReactRootView root = AppHost.find(dialog.getWindow().getDecorView(), com.facebook.react.ReactRootView.class);
        assertEquals("SignInDialog", root.getJSModuleName());
        assertEquals("r-1", root.getAppProperties().getString("dialogToken"));
        assertEquals("home", root.getAppProperties().getString("backgroundName"));
        // closeAllNativeDialog dismisses the shown RN dialog once the looper has run.
        js.callNativeMethod("BcbuyDialogManager", "closeAllNativeDialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * JS asks for the interstitial on a page that the user has just closed: it hears the dialog
     * dismissed and finished.
     */
    @Test
    public void interstitialForAClosedPageStillEndsTheTurn() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = js();
        assertTrue(DeepLinkRouter.getInstance().openLink(main, "client://common_rn_view?componentName=ZeroPage"));
        // The page is built from the started intent and set up so that it registers a token. It is
        // then finished and taken through pause, stop and destroy, which leaves a token whose
        // activity is gone.
        ActivityController<CommonRNActivity> page = Robolectric.buildActivity(CommonRNActivity.class, AppHost.nextStarted(main)).setup();
        String token = ContextRegistry.getInstance().findToken(page.get());
        page.get().finish();
        page.pause().stop().destroy();
        int dismissed = js.getEmittedEvents("dialogDismiss").size();
        int finished = js.getEmittedEvents("dialogFinish").size();
        // Asking for the interstitial on that stale token must emit one dismiss and one finish,
        // both carrying the dialog token.
        js.callNativeMethod("BcbuyDialogManager", "dialogShow", map("appContextToken", token, "dialogToken", "i-1", "dialogType", "InterstitialAdDialog"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dismissed + 1, js.getEmittedEvents("dialogDismiss").size());
        assertEquals(finished + 1, js.getEmittedEvents("dialogFinish").size());
        assertEquals("i-1", last(js, "dialogFinish").getString("dialogToken"));
    }

    /**
     * Returns the newest event of that name cast to a map, and fails if none was emitted. An event
     * with a non-map payload throws ClassCastException here.
     */
    static ReadableMap last(ReactContext js, String event) {
        List<Object> events = js.getEmittedEvents(event);
        assertFalse("no " + event, events.isEmpty());
        return (ReadableMap) events.get(events.size() - 1);
    }

    @Test
    public void adsModuleLoadsIntoThePagesContainerAndStopsByHolder() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = js();
        // JS renders its container with an id; the page hears that the id is ready.
        RNBaseContainerView container = new RNBaseContainerView(main);
        // A manager built with null is enough to set the id. Setting it emits
        // onNativeViewIDPrepared with the bare id string, which is read as the last element.
        new RNBaseContainerViewManager(null).setRNViewId(container, "ad-view-1");
        assertEquals("ad-view-1", js.getEmittedEvents("onNativeViewIDPrepared").get(js.getEmittedEvents("onNativeViewIDPrepared").size() - 1));

        Answer ready = new Answer();
        js.callNativeMethod("JLRNAdsReactModule", "isNativeAdsReady", "native_home", ready);
        // With no ad loaded for that entrance, the answer's isReady is false.
        assertFalse(((ReadableMap) ready.await()[1]).getBoolean("isReady"));

        Answer load = new Answer();
        js.callNativeMethod("JLRNAdsReactModule", "loadAndShowNative", map("nativeObjectID", "ad-1", "entrance", "native_home",
                "viewId", "ad-view-1", "adsType", "native", "adEntranceFrom", "home", "timeout", 1000), load);
        // A known view with no fill is answered with code -1.
        assertEquals(-1, ((ReadableMap) load.await()[1]).getInt("code"));
        // With no fill a 3 s timeout is answered once its 3 s have passed, not seconds later.
        Answer slow = new Answer();
        js.callNativeMethod("JLRNAdsReactModule", "loadAndShowNative", map("nativeObjectID", "ad-3", "entrance", "native_home",
                "viewId", "ad-view-1", "adsType", "native", "adEntranceFrom", "home", "timeout", 3000), slow);
        // Loops until the answer arrives or 3500 ms of uptime pass. idleFor advances the shadowed
        // clock by 20 ms a round, so that is at most 175 rounds.
        for (long end = SystemClock.uptimeMillis() + 3500; slow.calls.isEmpty() && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertFalse("no answer by 3.5 s", slow.calls.isEmpty());
        assertEquals(-1, ((ReadableMap) slow.calls.get(0)[1]).getInt("code"));
        // An unknown view gets no answer.
        Answer noView = new Answer();
        // no-view was never set on any container, so this call gets no callback at all.
        js.callNativeMethod("JLRNAdsReactModule", "loadAndShowNative", map("nativeObjectID", "ad-2", "entrance", "native_home",
                "viewId", "no-view", "adsType", "native", "adEntranceFrom", "home", "timeout", 3000), noView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noView.calls.isEmpty());

        // Stopping drops the holder, so releasing it afterwards tells the page nothing.
        int released = js.getEmittedEvents("onNativeObjectHolderRelease").size();
        js.callNativeMethod("BaseNativeManager", "sendCmdToNativeObjectHolder", "ad-1", "stopLoadAds", null, new Answer());
        js.callNativeMethod("BaseNativeManager", "releaseNativeObjectHolder", "ad-1");
        assertEquals(released, js.getEmittedEvents("onNativeObjectHolderRelease").size());
        // ad-2 still has its holder, so releasing it emits onNativeObjectHolderRelease with
        // objectId ad-2.
        js.callNativeMethod("BaseNativeManager", "releaseNativeObjectHolder", "ad-2");
        assertEquals("ad-2", last(js, "onNativeObjectHolderRelease").getString("objectId"));
    }

    @Test
    public void baseUserDevAndLogModulesServeThePage() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = js();
        List<Object> token = new ArrayList<>();
        // The method reference serves as the Promise, and the list collects the value that is
        // resolved.
        js.callNativeMethod("UserManager", "getToken", (com.facebook.react.bridge.Promise) token::add);
        assertEquals(com.zero.you.vip.ad.UserManager.getInstance().getToken(), token.get(0));
        assertNotNull(token.get(0));

        js.callNativeMethod("BaseNativeManager", "setDataVer", "42");
        // "42" is stored and "4.2" leaves it unchanged, so getDataVer answers "42".
        js.callNativeMethod("BaseNativeManager", "setDataVer", "4.2");
        Answer dataVer = new Answer();
        js.callNativeMethod("BaseNativeManager", "getDataVer", dataVer);
        assertEquals("42", dataVer.await()[1]);

        js.callNativeMethod("BaseNativeManager", "initRNFinish");
        // initRNFinish emits the application context token, and ContextRegistry must resolve that
        // token back to a context.
        String appToken = last(js, "onAndroidApplicationContextTokenGet").getString("appContextToken");
        assertNotNull(ContextRegistry.getInstance().findContext(appToken));

        // jumpApplink routes a client link from the page with the given token, and the search link
        // starts SearchActivity.
        js.callNativeMethod("BaseNativeManager", "jumpApplink", ContextRegistry.getInstance().findToken(main), "client://search_view?keyword=耳机");
        assertEquals(com.zero.you.vip.activity.SearchActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());

        // The flag is read first, so the toggle is checked as a flip of whatever state it was in
        // before.
        boolean dev = DevModeToggle.INSTANCE.isDevMode();
        js.callNativeMethod("RNDevModule", "toggleDevMode");
        assertEquals(!dev, DevModeToggle.INSTANCE.isDevMode());

        // Nested maps and a null parameter map are both sent. There is nothing to assert beyond
        // the calls not throwing.
        js.callNativeMethod("LogModule", "customEvent", "rn_page_show", map("page", "ZeroPage", "extra", map("from", "home")));
        js.callNativeMethod("LogModule", "customEvent", "rn_page_close", null);
    }
}
