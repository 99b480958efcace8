package com.zero.you.pin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Marketing and attribution from the start: link channels, the marketing SDK, online time. */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    private static BridgePage page(Activity from) throws Exception {
        return BridgePage.open(from, AppHost.startBackend() + "/page");
    }

    @Test
    public void clientLinkChannelIsKeptFirstSeenFirst() throws Exception {
        Activity login = AppHost.startTo(LoginActivity.class);
        // A link without app_ch is not kept; of two with one, the first seen is the channel.
        AppHost.openLink(login, "client://login_view");
        AppHost.openLink(login, "client://login_view?from=ad&app_ch=ch_link_7");
        AppHost.openLink(login, "client://login_view?app_ch=ch_later");
        // Unescaped: the channel is in the JSON string of the answer's xci.
        String answer = page(login).call("getDeviceInfo", "{}").replace("\\", "");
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
        String answer = page(main).call("getOnlineTime", "{}");
        assertTrue(answer, answer.matches(".*\"onlineTime\":[1-9][0-9]{3,}.*"));
    }
}
