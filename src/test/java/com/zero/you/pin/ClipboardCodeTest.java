package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.reactnative.base.ContextRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The goods code copied to the clipboard. The native side tells the page (through the
 * React Native emitter) that the app came to the front or that a screen may show its dialogs; the
 * test answers as the page does, reading the clipboard and calling the module.
 */
@RunWith(RobolectricTestRunner.class)
// The first test counts the app's started activities, which the app keeps in a static.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClipboardCodeTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    static final String TAOBAO_SHARE = "【淘宝】https://m.tb.cn/h.5Xq2 「碎花连衣裙 夏季新款 收腰显瘦」点击链接直接打开";

    /** What the page reads from the clipboard after copying text to it. */
    static String copyAndRead(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static ReadableMap last(ReactContext js, String event) {
        List<Object> events = js.getEmittedEvents(event);
        assertFalse("no " + event, events.isEmpty());
        return (ReadableMap) events.get(events.size() - 1);
    }

    /** The shown dialog that holds the view, once one shows (the start may show others). */
    static Dialog shownDialog(Activity activity, int viewId) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    return dialog;
                }
            }
            AppHost.settle(activity, 20);
        }
        throw new AssertionError("no dialog shows");
    }

    @Test
    public void a_appBackInFrontThenATaobaoShareTextShowsItsGoodsWhichOpenTheirDetail() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = RnScreensTest.reactContext();
        // The user leaves the app and comes back to it.
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        for (Activity activity : new ArrayList<>(BcBuyApplication.getInstance().activityStack)) {
            instrumentation.callActivityOnPause(activity);
            instrumentation.callActivityOnStop(activity);
        }
        assertEquals("onAppEnterBackground", last(js, "appStateDidChange").getString("state"));
        instrumentation.callActivityOnRestart(main);
        instrumentation.callActivityOnStart(main);
        instrumentation.callActivityOnResume(main);
        assertEquals("onAppEnterForeground", last(js, "appStateDidChange").getString("state"));

        String text = copyAndRead(main, TAOBAO_SHARE);
        js.callNativeMethod("AppLifeCycle", "onShowGuessGoodsDialog", text);
        Dialog goods = shownDialog(main, R.id.detail);
        assertEquals("碎花连衣裙 夏季新款 收腰显瘦", ((TextView) goods.findViewById(R.id.txt_title)).getText().toString());
        goods.findViewById(R.id.detail).performClick();
        Intent detail = AppHost.nextStarted(main);
        assertEquals(com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tb1001", detail.getData().getQueryParameter("goodsId"));
        assertFalse(goods.isShowing());
    }

    @Test
    public void b_otherTextFromAScreensDialogTurnShowsTheSearchDialogWhichSearchesTaobao() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = RnScreensTest.reactContext();
        // The home screen tells the page that it may show its dialogs now.
        ReadableMap turn = last(js, "nativeShowDialogs");
        assertEquals(main, ContextRegistry.getInstance().findActivity(turn.getString("appContextToken")));

        String text = copyAndRead(main, "周末去哪儿玩");
        WritableMap dialog = Arguments.createMap();
        dialog.putString("appContextToken", turn.getString("appContextToken"));
        dialog.putString("dialogToken", "guess-1");
        dialog.putString("dialogType", "GuessGoodsDialog");
        dialog.putString("params", text);
        js.callNativeMethod("BcbuyDialogManager", "dialogShow", dialog);
        Dialog search = shownDialog(main, R.id.ss);
        assertEquals(text, ((TextView) search.findViewById(R.id.ss)).getText().toString());
        search.findViewById(R.id.tv_select_taobao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = AppHost.nextStarted(main);
        assertEquals(com.zero.you.vip.activity.SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(text, intent.getStringExtra("content"));
        assertEquals(0, intent.getIntExtra("type", -1));
        // Closing the dialog ends the page's dialog turn.
        assertEquals("guess-1", last(js, "dialogDismiss").getString("dialogToken"));
        assertEquals("guess-1", last(js, "dialogFinish").getString("dialogToken"));
    }

    @Test
    public void c_textFromAnInstallLinkIsNotSearchedAndTheTurnEndsAtOnce() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        ReactContext js = RnScreensTest.reactContext();
        String token = ContextRegistry.getInstance().findToken(main);
        int finished = js.getEmittedEvents("dialogFinish").size();
        WritableMap dialog = Arguments.createMap();
        dialog.putString("appContextToken", token);
        dialog.putString("dialogToken", "guess-2");
        dialog.putString("dialogType", "GuessGoodsDialog");
        dialog.putString("params", "FromUri://install?c=1");
        js.callNativeMethod("BcbuyDialogManager", "dialogShow", dialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(finished + 1, js.getEmittedEvents("dialogFinish").size());
        assertEquals("guess-2", last(js, "dialogFinish").getString("dialogToken"));

        // The native component does the same: the page hears "dismiss" for its dialog.
        WritableMap params = Arguments.createMap();
        params.putString("clipString", "FromUri://install?c=1");
        WritableMap component = Arguments.createMap();
        component.putString("appContextToken", token);
        component.putString("dialogToken", "guess-3");
        component.putString("dialogType", "Native_GuessGoodComponent");
        component.putMap("params", params);
        js.callNativeMethod("BcbuyDialogManager", "dialogShow", component);
        shadowOf(Looper.getMainLooper()).idle();
        ReadableMap event = last(js, "nativeDialogEvent");
        assertEquals("guess-3", event.getString("dialogToken"));
        assertEquals("dismiss", event.getString("event"));
    }
}
