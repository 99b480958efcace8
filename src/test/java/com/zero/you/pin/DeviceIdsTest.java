package com.zero.you.pin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device ids that the start collects, as a web page reads them (getDeviceInfo). */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** The answer unescaped, as the ids are in the JSON string of its xci. */
    private static String deviceInfoOfAPage(Activity from) throws Exception {
        return BridgePage.open(from, AppHost.startBackend() + "/page").call("getDeviceInfo", "{}").replace("\\", "");
    }

    @Test
    public void startFillsTheDeviceIdsThatAPageReads() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setImei("861234567890123");
        String answer = deviceInfoOfAPage(AppHost.startTo(LoginActivity.class));
        assertTrue(answer, answer.contains("\"isInit\":true"));
        assertTrue(answer, answer.contains("\"os\":\"android\""));
        assertTrue(answer, answer.contains("\"ch\":\"yingyongbao\""));
        // The phone-state permission was allowed, so the IMEI is read.
        assertTrue(answer, answer.contains("\"imei\":\"861234567890123\""));
        assertTrue(answer, answer.contains("\"puid\":\"" + AppUpdateHelper.getPuid(RuntimeEnvironment.getApplication()) + "\""));
        // The web cache's version 1.0.1 is newer than the app's 1.0, so it makes the full version.
        assertTrue(answer, answer.contains("\"fvn\":\"10.1\""));
    }

    /** The user allows the phone state, but the phone refuses its IMEI (Android 10+): the start goes on and a page reads no IMEI. */
    @Test
    public void startGoesOnWhenThePhoneRefusesTheImei() throws Exception {
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setImei("861234567890123");
        shadowOf(phone).setReadPhoneStatePermission(false);
        String answer = deviceInfoOfAPage(AppHost.startTo(LoginActivity.class));
        assertTrue(answer, answer.contains("\"imei\":\"\""));
    }

    @Test
    public void signedInUserJoinsTheIdsOnceLoaded() throws Exception {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok-1001-fixed");
        MainActivity main = (MainActivity) AppHost.startTo(MainActivity.class);
        AppHost.settle(main, 1500);
        String answer = deviceInfoOfAPage(main);
        assertTrue(answer, answer.contains("\"uid\":\"1001\""));
        assertTrue(answer, answer.contains("\"phone\":\"13800138000\""));
        assertTrue(answer, answer.contains("\"user_type\":\"2\""));
    }
}
