/*
 * Checks the VIP welcome screen reached in two ways: through a one-click phone login and through a
 * renew link opened from a signed-in main screen. The first test passes a token to
 * PhoneNumberAuthHelper, taps one-click login, follows the started activities to
 * VipWelcomeActivity, and then taps its start button to reach MainActivity. The second test opens
 * the welcome with renew=1 and expects a screen with no start button that closes by itself after
 * reloading the user.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.VipWelcomeActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.login.SubLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP welcome, which a VIP user's login action (client://vip_welcome_view) opens. */
@RunWith(RobolectricTestRunner.class)
public class VipWelcomeTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    @Test
    public void aVipUsersLoginOpensTheWelcomeWhoseStartLeadsToMain() throws Exception {
        SubLoginActivity login = AppHost.phoneLoginScreen();
        // The token is cleared in the finally block, so a click that throws still leaves no token
        // behind for the next test in this JVM.
        PhoneNumberAuthHelper.handOnToken("carrier-13600136000");
        try {
            login.findViewById(R.id.tv_one_click_login).performClick();
            AppHost.settle(login, 3000);
        } finally {
            PhoneNumberAuthHelper.handOnToken(null);
        }
        VipWelcomeActivity welcome = AppHost.followTo(login, VipWelcomeActivity.class);
        AppHost.settle(welcome, 1500);
        assertTrue(welcome.findViewById(R.id.tv_start).isShown());
        // The backend log has to show the achievement-complete request answered with status 200
        // and code 0.
        assertTrue(AppHost.backendLog().contains("POST /bc/v1/userAchievement/complete -> 200 code 0"));

        welcome.findViewById(R.id.tv_start).performClick();
        AppHost.settle(welcome, 3000);
        // Tapping start closes the welcome, and the next activity it started is the main screen.
        assertTrue(welcome.isFinishing());
        assertTrue(AppHost.followLink(welcome) instanceof MainActivity);
        assertEquals(1003, UserManager.getInstance().getUserInfo().getUid());
    }

    @Test
    public void aRenewLinkReloadsTheUserAndCloses() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1002-fixed");
        assertTrue(DeepLinkRouter.getInstance().openLink(main, "client://vip_welcome_view?renew=1"));
        VipWelcomeActivity welcome = (VipWelcomeActivity) AppHost.followLink(main);
        // With renew=1 the welcome has no start button, so it can only close by itself.
        assertTrue(welcome.findViewById(R.id.tv_start) == null);
        AppHost.settle(welcome, 2000);
        assertTrue(welcome.isFinishing());
        assertEquals(1002, UserManager.getInstance().getUserInfo().getUid());
    }
}
