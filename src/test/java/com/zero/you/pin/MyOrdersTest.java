/*
 * Checks which orders the order screen lists for the default platform and for a chosen platform
 * and status tab. It also covers a backend outage followed by a pull to reload. Rows are read from
 * the RecyclerView of whichever status fragment is shown, after a settle long enough for the
 * request to answer. The outage test stops the shared stub backend and restarts it in a finally
 * block, so the rest of the class still reaches it.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zero.you.vip.fragments.MyOrderFragment;
import com.zero.you.vip.my.MyOrderActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My orders by platform and state; the orders' network error path. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** The order list of the status page shown now. */
    private static RecyclerView shownList(Activity orders) {
        // Several status fragments can be attached at once, so the user-visible hint picks the
        // shown tab, and a fragment whose view is not yet created is skipped.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_main);
            }
        }
        // Throwing here, rather than returning null, makes a missing page fail with a clear
        // message instead of a NullPointerException later.
        throw new AssertionError("no order page shown");
    }

    @Test
    public void homeEntryShowsTaobaoOrders() throws Exception {
        Activity orders = AppHost.openEntry("我的订单", MyOrderActivity.class);
        List<String> rows = AppHost.rowTexts(shownList(orders));
        assertTrue(rows.contains("TB20240601001") && rows.contains("TB20240405004"));
        assertFalse(rows.contains("JD20240602001"));
    }

    @Test
    public void platformAndStateChooseTheOrders() throws Exception {
        Activity orders = AppHost.openEntry("我的订单", MyOrderActivity.class);
        // tapText reports whether the text was found, so asserting it stops a missing platform
        // chip from silently leaving the default platform in place.
        assertTrue(AppHost.tapText(orders.findViewById(R.id.recyclerview_shoporder), "京东"));
        AppHost.settle(orders, 2000);
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppHost.settle(orders, 2000);
        List<String> rows = AppHost.rowTexts(shownList(orders));
        assertTrue(rows.contains("JD20240415003"));
        assertFalse(rows.contains("JD20240602001") || rows.contains("TB20240405004"));
    }

    @Test
    public void backendDownShowsNoOrdersThenPullingReloadsOnceBack() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        AppHost.settle(main, 1500);
        AppHost.backendServer().stop();
        Activity orders;
        try {
            orders = AppHost.tapEntry(main, "我的订单");
            AppHost.settle(orders, 3000);
        } finally {
            // Restarting in finally keeps the backend up for the pull below, and for later tests,
            // even if the tap or the settle throws.
            AppHost.backendServer().restart();
        }
        // The screen's one message for a load that brings no orders, the network error included.
        assertEquals("没有更多订单了", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.rowTexts(shownList(orders)).isEmpty());

        // The pull is sent to the list's parent rather than the list, and the reload succeeds
        // because the backend is running again.
        AppHost.pull((View) shownList(orders).getParent(), 800);
        AppHost.settle(orders, 3000);
        assertTrue(AppHost.rowTexts(shownList(orders)).contains("TB20240601001"));
    }
}
