/*
 * Drives the React Native screens under Robolectric and checks what each one mounts: a common deep
 * link, a setting link, a native dialog call and a goods detail activity each end in a
 * ReactRootView whose module name and app properties the tests assert. Page ids and tokens from
 * those properties are resolved back to activities through ContextRegistry. reactContext and
 * pageStates read the app's current React context and the events it emitted. Pages and dialogs are
 * closed by calling native modules by name. The tests then idle the main looper or drive the
 * activity controller before checking the closed state.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.common.CommonRNActivity;
import com.zero.you.vip.reactnative.setting.ReactNaitveSettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The React Native screens, dialog and fragment open with their component and props, and close. */
@RunWith(RobolectricTestRunner.class)
public class RnScreensTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /**
     * The cast needs the test application to be a ReactApplication, and the context is whatever
     * the instance manager currently holds; getCurrentReactContext gives null until that manager
     * has created one.
     */
    static ReactContext reactContext() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
    }

    /** The states that pageStateDidChange reported for a page, in order. */
    static List<String> pageStates(String pageId) {
        // Keeps only events whose pageId matches, in the order they were emitted, so other pages'
        // events don't disturb the sequence; an unknown pageId gives an empty list.
        List<String> states = new ArrayList<>();
        for (Object event : reactContext().getEmittedEvents("pageStateDidChange")) {
            if (pageId.equals(((ReadableMap) event).getString("pageId"))) {
                states.add(((ReadableMap) event).getString("state"));
            }
        }
        return states;
    }

    @Test
    public void commonLinkOpensItsComponentWithTheLinkAsPropsAndThePageClosesIt() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        // componentName is expected to become the JS module name, and the whole link string, query
        // included, to arrive unchanged as appLinkUrl.
        String link = "client://common_rn_view?componentName=ZeroPage&from=home";
        assertTrue(DeepLinkRouter.getInstance().openLink(main, link));
        // The router only started an intent from main; building CommonRNActivity from that intent
        // with setup() drives create, start and resume, which is why three states are already
        // reported below.
        ActivityController<CommonRNActivity> controller =
                Robolectric.buildActivity(CommonRNActivity.class, AppHost.nextStarted(main)).setup();
        CommonRNActivity page = controller.get();
        ReactRootView root = AppHost.find(page.getWindow().getDecorView(), ReactRootView.class);
        assertEquals("ZeroPage", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals(link, props.getString("appLinkUrl"));
        // pageId and appContextToken are two separate keys, and both must resolve to this same
        // activity in the registry.
        String pageId = props.getString("pageId");
        assertEquals(page, ContextRegistry.getInstance().findActivity(pageId));
        assertEquals(page, ContextRegistry.getInstance().findActivity(props.getString("appContextToken")));
        assertEquals(List.of("onStart", "onResume", "onShow"), pageStates(pageId));
        // The last configAnchorScene event is taken because earlier pages in the same run may have
        // emitted their own.
        ReadableMap anchor = (ReadableMap) reactContext().getEmittedEvents("configAnchorScene").get(
                reactContext().getEmittedEvents("configAnchorScene").size() - 1);
        assertEquals("ZeroPage", anchor.getString("pageName"));
        assertEquals(page, ContextRegistry.getInstance().findActivity(anchor.getString("appContextToken")));

        // The page closes itself through the base module.
        reactContext().callNativeMethod("BaseNativeManager", "quitePage", pageId);
        // Idling the main looper runs whatever the module call posted, so isFinishing reflects the
        // close request.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // isFinishing only marks the page; the controller must drive pause, stop and destroy
        // before the remaining states appear, with onHide reported between onPause and onStop.
        controller.pause().stop().destroy();
        assertEquals(List.of("onStart", "onResume", "onShow", "onPause", "onHide", "onStop", "onDestroy"), pageStates(pageId));
        // After destroy the root view reports no module name.
        assertNull(root.getJSModuleName());
    }
    @Test
    public void settingLinkOpensSettingViewWhichQuitsItself() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        assertTrue(DeepLinkRouter.getInstance().openLink(main, "client://rn_setting_view"));
        // Here the started activity is taken with followLink instead of being built from an
        // intent, so its type is checked first.
        Activity page = AppHost.followLink(main);
        assertTrue(page instanceof ReactNaitveSettingActivity);
        ReactRootView root = AppHost.find(page.getWindow().getDecorView(), ReactRootView.class);
        assertEquals("SettingView", root.getJSModuleName());
        String pageId = root.getAppProperties().getString("pageId");
        // The finishing check follows the call without idling the looper, so this module's close
        // must take effect synchronously.
        reactContext().callNativeMethod("SettingLogicNativeManager", "quitSettingView", pageId);
        assertTrue(page.isFinishing());
    }

    @Test
    public void nativeDialogShowsItsComponentOnceAndClosesByToken() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        // The caller token of the hosting activity tells the dialog module which page opens the
        // dialog.
        String mainToken = ContextRegistry.getInstance().findToken(main);
        WritableMap params = Arguments.createMap();
        params.putString("title", "规则");
        List<Object[]> answers = new ArrayList<>();
        // A null dialog token asks for a new dialog; each callback invocation's argument array is
        // stored, so answers holds one entry per reply.
        reactContext().callNativeMethod("BcbuyDialogManager", "showNativeDialog", mainToken, "RuleDialog", params,
                null, "home", (com.facebook.react.bridge.Callback) answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Slot 0 of a reply is the error and is null on success; slot 1 is a map carrying
        // DialogToken.
        assertNull(answers.get(0)[0]);
        String dialogToken = ((ReadableMap) answers.get(0)[1]).getString("DialogToken");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ReactRootView root = AppHost.find(dialog.getWindow().getDecorView(), ReactRootView.class);
        assertEquals("RuleDialog", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals(dialogToken, props.getString("dialogToken"));
        assertEquals("规则", props.getBundle("params").getString("title"));
        assertEquals("home", props.getString("backgroundName"));
        // The dialog's pageId resolves to the activity that hosts it, not to the dialog.
        assertEquals(main, ContextRegistry.getInstance().findActivity(props.getString("pageId")));

        // The same token while it shows answers that token and opens no second dialog.
        reactContext().callNativeMethod("BcbuyDialogManager", "showNativeDialog", mainToken, "RuleDialog", params,
                dialogToken, "home", (com.facebook.react.bridge.Callback) answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogToken, ((ReadableMap) answers.get(1)[1]).getString("DialogToken"));
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        reactContext().callNativeMethod("BcbuyDialogManager", "dismissNativeDialog", mainToken, dialogToken,
                (com.facebook.react.bridge.Callback) answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing hides the dialog, clears the root view's module name and emits
        // onNativeDialogDismiss with the token nested under param.
        assertFalse(dialog.isShowing());
        assertNull(root.getJSModuleName());
        List<Object> dismissed = reactContext().getEmittedEvents("onNativeDialogDismiss");
        assertEquals(dialogToken, ((ReadableMap) dismissed.get(dismissed.size() - 1)).getMap("param").getString("dialogToken"));

        // Once closed, the token is unknown.
        reactContext().callNativeMethod("BcbuyDialogManager", "dismissNativeDialog", mainToken, dialogToken,
                (com.facebook.react.bridge.Callback) answers::add);
        // The error reply is read right after the call with no looper idle, and it arrives as a
        // JSON string in slot 0.
        assertEquals("{\"ErrorMsg\":\"dialogNotFound\"}", answers.get(answers.size() - 1)[0]);
    }

    @Test
    public void goodsDetailOfAListLayoutIsTheGoodsDetailComponentInAFragment() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        // The activity is built directly from a data URI instead of through the router; settle
        // gives the goods load time to finish before the props are read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zero.you.pin.activity.MultiPlatformGoodsDetailActivity.class)
                .setData(android.net.Uri.parse("client://multi_platform_goods_detail_view?goodsId=tb1001"));
        Activity page = Robolectric.buildActivity(com.zero.you.pin.activity.MultiPlatformGoodsDetailActivity.class, intent).setup().get();
        AppHost.settle(page, 3000);
        ReactRootView root = AppHost.find(page.getWindow().getDecorView(), ReactRootView.class);
        assertEquals("GoodsDetail", root.getJSModuleName());
        Bundle props = root.getAppProperties();
        assertEquals("tb1001", props.getString("goodsId"));
        // goodsJson is checked for a title that the test backend serves for tb1001.
        assertTrue(props.getString("goodsJson").contains("碎花连衣裙"));
        assertNotNull(props.getString("pageId"));
    }
}
