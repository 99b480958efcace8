package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The app's start, with its privacy consent, against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_agree) != null ? dialog : null;
    }

    /** Follows the activities that the app starts until one of the given class shows. */
    private static Activity followTo(Activity from, Class<? extends Activity> target) throws Exception {
        Activity current = from;
        for (int i = 0; i < 5 && !target.isInstance(current); i++) {
            AppHost.settle(current, 8000);
            current = AppHost.followLink(current);
            assertNotNull("no activity after " + from, current);
        }
        return current;
    }

    @Test
    public void firstStartAsksConsentThenLoginWithoutTokenOrMainWithOne() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        Activity splash = AppHost.launchSplash();
        Dialog consent = privacyDialog();
        assertNotNull("the privacy consent shows on a first start", consent);
        consent.findViewById(R.id.tv_agree).performClick();
        AppHost.settle(splash, 500);
        assertEquals("1", SpUtils.get(splash, "sp_isAgree", "0"));
        AppHost.allowPermissions(splash);
        assertTrue(followTo(splash, LoginActivity.class) instanceof LoginActivity);
        // The Application's SDK start ran to its last step: the step counter listens.
        assertEquals("step counter listeners", 1, shadowOf(sensors).getListeners().size());
        // The warm-start splash counts the splash that asked for the consent as started.
        java.lang.reflect.Field started = com.zero.you.vip.ad.SplashAdManager.class.getDeclaredField("startedActivityCount");
        started.setAccessible(true);
        assertEquals(com.zero.you.vip.BcBuyApplication.loginTimes, started.getInt(null));

        // With a saved token, a new start goes to the main screen and its five tabs.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok-1001-fixed");
        ShadowDialog.reset();
        splash = AppHost.launchSplash();
        assertNull("consent is not asked again", privacyDialog());
        AppHost.allowPermissions(splash);
        MainActivity main = (MainActivity) followTo(splash, MainActivity.class);
        AppHost.settle(main, 1000);
        for (View tab : new View[] {main.findViewById(R.id.tab_home), main.findViewById(R.id.tab_web_earn),
                main.findViewById(R.id.tab_vip_center), main.findViewById(R.id.tab_vip_right), main.findViewById(R.id.tab_me)}) {
            assertTrue(tab.isShown());
        }
    }
}
