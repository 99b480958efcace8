package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** Job 35: the online params that the start loads with the AES user token. */
@RunWith(RobolectricTestRunner.class)
public class OnlineParamsTest {
    static {
        try {
            AppHost.startBackend();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The backend that answers now: the error path's test starts a new one on the same port. */
    private static BackendServer backend = AppHost.backend();

    private static long onlineParamsCalls(BackendServer backend) {
        return backend.logLines().stream().filter(l -> l.startsWith("POST /onlineParams -> 200 code 0")).count();
    }

    @Test
    public void startLoadsTheParamsOnceAndTheScreensReadThem() throws Exception {
        AppHost.startTo(LoginActivity.class);
        // The answer's config and its encrypted user parameters are both in use.
        assertEquals(3L, SpUtils.get(RuntimeEnvironment.getApplication(), "splashTime", 0L));
        assertFalse(OnlineParamsManager.getInstance().getDecryptedValueOrDefault("auto_c_p", Boolean.class, true));
        assertTrue(OnlineParamsManager.getInstance().isLoadFailed());
        // Loaded once, a screen's non-forced call asks the backend no more.
        long calls = onlineParamsCalls(backend);
        assertTrue(calls > 0);
        AppHost.settle(AppHost.openLink("client://login_view"), 1000);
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
        assertTrue(OnlineParamsManager.getInstance().isLoadFailed());
        assertNotNull("the start goes on", AppHost.followNext(splash));
    }
}
