package com.zero.you.pin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.base.analytics.event2.EventUploader;
import com.base.analytics.storage.EventCache;
import com.zero.you.vip.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** The app's events, from the start to the backend's analytics endpoints. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static String backendUrl = AppHost.startBackend();

    /** The backend that answers now: the error path's test starts a new one on the same port. */
    private static BackendServer backend = AppHost.backendServer();

    private static boolean batchSent(BackendServer server) {
        return server.logLines().contains("analytics batch of 20 events");
    }

    /** Opens login screens, as links do, until the condition holds or the tries are used up. */
    private static boolean browseUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 15 && !done.getAsBoolean(); i++) {
            Activity screen = AppHost.openLink(org.robolectric.RuntimeEnvironment.getApplication(), "client://login_view");
            AppHost.settle(screen, 400);
        }
        return done.getAsBoolean();
    }

    @Test
    public void startSyncsTheClockAndSendsEventsInBatches() throws Exception {
        AppHost.startTo(LoginActivity.class);
        assertTrue(backend.logLines().contains("GET /time -> 200 code 0"));
        assertTrue("the clock of /time is kept", EventUploader.getInstance().getServerTime() > 0);
        assertTrue("a batch of 20 reaches the backend", browseUntil(() -> batchSent(backend)));
    }

    @Test
    public void eventsWaitWhileTheBackendIsDownAndGoWhenItIsBack() throws Exception {
        AppHost.startTo(LoginActivity.class);
        int port = backend.port();
        backend.stop();
        assertTrue("more than a batch kept", browseUntil(() -> EventCache.getInstance().getEventCount() > 20));
        // The failed upload marks the batch; its retry comes 20 s later.
        backend = BackendServer.start(port);
        long end = System.currentTimeMillis() + 24000;
        Activity screen = AppHost.openLink(org.robolectric.RuntimeEnvironment.getApplication(), "client://login_view");
        while (System.currentTimeMillis() < end && !batchSent(backend)) {
            AppHost.settle(screen, 500);
        }
        assertTrue("the kept events are sent", batchSent(backend));
        for (String line : backend.logLines()) {
            assertFalse(line, line.matches("analytics batch of (2[1-9]|[3-9]\\d|\\d{3,}) events"));
        }
    }
}
