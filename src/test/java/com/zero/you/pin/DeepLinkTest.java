package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ralradex.mkt.oceanegine.init.BaseTtActivity;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.MultiPlatformGoodsDetailActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.my.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** client:// links through DeepLinkRouter, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** Opens the link from the screen as the app's links do, and starts what it resolves to. */
    private static Activity open(Activity from, String link, long settleMillis) throws Exception {
        // openLink returns false for a host it does not route, as the last test shows. Asserting
        // here, with the link as the message, names the link that failed before any screen is
        // started.
        assertTrue(link, DeepLinkRouter.getInstance().openLink(from, link));
        // followLink starts the activity that the source screen asked for. The settle time lets
        // that screen's requests reach the backend before callers inspect it.
        Activity next = AppHost.followLink(from);
        AppHost.settle(next, settleMillis);
        return next;
    }

    /**
     * Counts the successful refresh calls in the whole backend log. Callers therefore compare with
     * a count taken before their own steps, not with a fixed number.
     */
    private static int refreshes() {
        int count = 0;
        for (String line : AppHost.backendLog()) {
            count += line.startsWith("POST /bc/v2/user/refreshToken -> 200") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void ordersAndGoodsStaySignedInAfterHomeLinksRefreshTheToken() throws Exception {
        Activity screen = AppHost.launchSignedIn("tok-1001-fixed");
        int before = refreshes();
        for (String tab : new String[] {"home", "me"}) {
            screen = open(screen, "client://home_view?tab=" + tab, 2000);
            assertTrue(screen instanceof MainActivity);
        }
        // Two home links open two main screens, so the count must grow by exactly 2, for example
        // from 0 to 2.
        assertEquals("each new main screen refreshed the token", before + 2, refreshes());

        MyOrderActivity orders = (MyOrderActivity) open(screen, "client://rebate_order_view", 2500);
        assertTrue(AppHost.visibleTexts(orders).contains("TB20240601001"));
        // A null next intent means the orders screen started nothing more, so in particular no
        // login screen.
        assertNull("no login screen", shadowOf(orders).getNextStartedActivity());
        Activity detail = open(orders, "client://multi_platform_goods_detail_view?goodsId=tb1001", 2500);
        assertTrue(detail instanceof MultiPlatformGoodsDetailActivity);
        assertNull("no login screen", shadowOf(detail).getNextStartedActivity());
        // The launch token "tok-1001-fixed" does not start with "tk". This passes only if a
        // refreshed token replaced it in storage.
        assertTrue(SpUtils.getString(detail, "token", "").startsWith("tk"));
    }

    @Test
    public void tabNamesSchemesAndUnknownHosts() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1002-fixed");
        MainActivity me = (MainActivity) open(main, "client://home_view?tab=me", 500);
        // tab=me must select only the me tab, not home.
        assertTrue(me.findViewById(R.id.tab_me).isSelected());
        assertFalse(me.findViewById(R.id.tab_home).isSelected());
        // A second scheme with the same host routes to the same orders screen.
        assertTrue(open(me, "blackcowgo://rebate_order_view", 500) instanceof MyOrderActivity);
        assertTrue(open(me, "client://tt_content_view?posId=stub-draw", 500) instanceof BaseTtActivity);
        // An unrouted host is refused before any screen starts, so no open() is used here.
        assertFalse(DeepLinkRouter.getInstance().openLink(me, "client://no_such_view"));
    }
}
