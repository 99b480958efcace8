package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;


import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.login.SubLoginActivity;


import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import stubs.backend.BackendServer;

/**
 * The online params that the start loads with the AES user token. The tests of a class
 * share one process, whose params load once, so the one that needs its first load runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineParamsTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** The backend that answers now: the error path's test starts a new one on the same port. */
    private static BackendServer backend = AppHost.backendServer();

    private static long onlineParamsCalls(BackendServer backend) {
        return backend.logLines().stream().filter(l -> l.startsWith("POST /onlineParams -> 200 code 0")).count();
    }

    @Test
    public void adDisabledHoldsTheSdksBackUntilTheUserGoesOnToSignIn() throws Exception {
        // The backend's encrypted user parameters turn ads off (risk control) for this start.
        String file = AppHost.adsOffData();
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port, file);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));

        SubLoginActivity login = (SubLoginActivity) AppHost.startTo(SubLoginActivity.class);
        assertTrue(OnlineParamsManager.getInstance().isAdDisabled());
        assertEquals("no token: the minimal SDKs only", 0, shadowOf(sensors).getListeners().size());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((CheckBox) login.findViewById(R.id.checkbox_hide)).setChecked(true);
        login.findViewById(R.id.tv_submit).performClick();
        AppHost.settle(login, 500);
        assertEquals("the rest starts at the sign-in", 1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void startLoadsTheParamsOnceAndTheScreensReadThem() throws Exception {
        Activity login = AppHost.startTo(LoginActivity.class);
        // The answer's config and its encrypted user parameters are both in use.
        assertEquals(3L, SpUtils.get(RuntimeEnvironment.getApplication(), "splashTime", 0L));
        assertFalse(OnlineParamsManager.getInstance().getDecryptedValueOrDefault("auto_c_p", Boolean.class, true));
        assertTrue(OnlineParamsManager.getInstance().isLoaded());
        // Loaded once, a screen's non-forced call asks the backend no more.
        long calls = onlineParamsCalls(backend);
        assertTrue(calls > 0);
        AppHost.settle(AppHost.openLink(login, "client://login_view"), 1000);
        assertEquals(calls, onlineParamsCalls(backend));
    }

    @Test
    public void backendDownShowsTheNetworkErrorAndRetryGoesOn() throws Exception {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "sp_isAgree", "1");
        int port = backend.port();
        backend.stop();
        Activity splash = AppHost.launchSplash();
        AppHost.allowPermissions(splash);
        AppHost.settle(splash, 6000);
        View retry = splash.findViewById(R.id.btn_retry);
        assertNotNull("the splash shows the network error", retry);
        backend = BackendServer.start(port);
        retry.performClick();
        AppHost.settle(splash, 8000);
        assertTrue(OnlineParamsManager.getInstance().isLoaded());
        assertNotNull("the start goes on", AppHost.followLink(splash));
    }
}
