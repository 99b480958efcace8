package com.zero.you.pin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 34: marketing and attribution from the start: link channels, the marketing SDK, online time. */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    static {
        try {
            AppHost.startBackend();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Activity page() throws Exception {
        return AppHost.openLink("client://full_screen_webview?url=" + Uri.encode(AppHost.startBackend() + "/page"));
    }

    @Test
    public void clientLinkChannelIsKeptFirstSeenFirst() throws Exception {
        AppHost.startTo(LoginActivity.class);
        // A link without app_ch is not kept; of two with one, the first seen is the channel.
        AppHost.openLink("client://login_view");
        AppHost.openLink("client://login_view?from=ad&app_ch=ch_link_7");
        AppHost.openLink("client://login_view?app_ch=ch_later");
        String answer = AppHost.callBridge(page(), "getDeviceInfo", "{}");
        assertTrue(answer, answer.contains("\"deeplink_ch\":\"ch_link_7\""));
    }

    @Test
    public void marketingSdkStartsAndFollowsTheScreens() throws Exception {
        ShadowLog.clear();
        AppHost.startTo(LoginActivity.class);
        // The online params allow the Ocean Engine callback, so MarketingManager.start set it up and
        // each resumed screen reaches it.
        assertTrue(ShadowLog.getLogsForTag("OceanEngineImpl").stream().anyMatch(l -> l.msg.contains("onResume")));
    }

    @Test
    public void onlineTimeCountsForTheSignedInUser() throws Exception {
        SpUtils.putString(RuntimeEnvironment.getApplication(), "token", "tok-1001-fixed");
        MainActivity main = (MainActivity) AppHost.startTo(MainActivity.class);
        AppHost.settle(main, 5600);
        String answer = AppHost.callBridge(page(), "getOnlineTime", "{}");
        assertTrue(answer, answer.matches(".*\"onlineTime\":[1-9][0-9]{3,}.*"));
    }
}
