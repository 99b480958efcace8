package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.fragments.CenterVipFragment;
import com.zero.you.vip.fragments.ExcitationFragment;
import com.zero.you.vip.fragments.HomeFragment;
import com.zero.you.vip.fragments.OrderFragment;
import com.zero.you.vip.fragments.PrivilegeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's five tabs, by tap and by client://home_view?tab=NAME. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static String backend = AppHost.startBackend();

    private static Fragment shown(MainActivity main) {
        // The first visible fragment, in the fragment manager's order, is returned; null means
        // none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsPageAndHomeViewLinksSelectTabs() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // The two arrays are matched by index: the tab at tabs[i] must show a page of type
        // pages[i].
        int[] tabs = {R.id.tab_web_earn, R.id.tab_vip_center, R.id.tab_vip_right, R.id.tab_me};
        Class<?>[] pages = {ExcitationFragment.class, CenterVipFragment.class, PrivilegeFragment.class, OrderFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The 1000 ms settle lets the fragment change finish before the visible page is read.
            AppHost.settle(main, 1000);
            Fragment page = shown(main);
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(page));
            assertTrue(main.findViewById(tabs[i]).isSelected());
            // Checking that the home tab has lost its selection shows the highlight moved rather
            // than being added.
            assertFalse(main.findViewById(R.id.tab_home).isSelected());
            if (i != 1 && i != 3) {
                // The earning and privilege tabs are web pages served by the backend.
                String url = shadowOf(AppHost.find(page.getView(), WebView.class)).getLastLoadedUrl();
                assertTrue(url, url != null && url.startsWith(backend));
            }
        }

        // A client link that the app's data and pages send opens the main screen on its tab.
        DeepLinkRouter.getInstance().openLink(main, "client://home_view?tab=excitation");
        // The router starts a new MainActivity, so the selected tab is checked on that instance
        // and not on main.
        MainActivity linked = (MainActivity) AppHost.followLink(main);
        AppHost.settle(linked, 1000);
        assertTrue(shown(linked) instanceof ExcitationFragment);
        assertTrue(linked.findViewById(R.id.tab_web_earn).isSelected());
    }

    @Test
    public void unknownTabNameLeavesTheShownTab() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        main.findViewById(R.id.tab_vip_right).performClick();
        AppHost.settle(main, 500);
        for (String link : new String[] {"client://home_view?tab=fifty", "client://home_view"}) {
            // An unknown tab name and a link with no tab parameter are both refused with false,
            // and the privilege page stays shown.
            assertFalse(link, main.onClientIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
            assertTrue(shown(main) instanceof PrivilegeFragment);
        }
        // A known tab name is accepted and switches the page after the settle.
        assertTrue(main.onClientIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("client://home_view?tab=home"))));
        AppHost.settle(main, 500);
        assertTrue(shown(main) instanceof HomeFragment);
        // Exactly one tab view may be selected, so a leftover highlight from the privilege tab
        // fails here.
        assertEquals(1, countSelected(main));
    }

    private static int countSelected(Activity main) {
        // The count runs over all five tab view ids and adds one for each selected view.
        int n = 0;
        for (int id : new int[] {R.id.tab_home, R.id.tab_web_earn, R.id.tab_vip_center, R.id.tab_vip_right, R.id.tab_me}) {
            n += main.findViewById(id).isSelected() ? 1 : 0;
        }
        return n;
    }
}
