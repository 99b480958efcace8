/*
 * Robolectric tests of the home page that MainActivity shows under the "home" tag after a
 * signed-in launch, run against the stub backend whose address is kept in a static field. The
 * first test taps each part of the page and checks the activity that opens, or the url of the web
 * page, against that address. The second walks every link in the loaded home data through
 * DeepLinkRouter. The third checks the retry path after a failed layout load. The helpers home,
 * tapBanner and webPage are shared by the tests.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.FiftyShopInAggregateActivity;
import com.zero.you.vip.activity.SearchActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.bean.BannerBean;
import com.zero.you.vip.bean.ImgLinkBean;
import com.zero.you.vip.bean.SetBean;
import com.zero.you.vip.fragments.ExcitationFragment;
import com.zero.you.vip.fragments.HomeFragment;
import com.zero.you.vip.net.bean.HomeDataRespBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page from the start, signed in, against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static String backend = AppHost.startBackend();

    /**
     * The cast throws ClassCastException if another fragment type holds the "home" tag, and the
     * result is null if no fragment has that tag.
     */
    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** Taps the first page of a banner (com.youth.banner.Banner holds its pages in a pager). */
    private static void tapBanner(MainActivity main, int bannerId) {
        // getView is null until the fragment has built its view, so this only works on a launched
        // MainActivity.
        ViewGroup banner = home(main).getView().findViewById(bannerId);
        // Asserting visibility first makes a hidden banner fail here instead of clicking a page no
        // user could reach.
        assertTrue(banner.isShown());
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
    }

    private static Intent webPage(MainActivity main) {
        // Each web-page tap is checked by reading the next started intent before the next tap, so
        // the intents line up one to one with the taps.
        Intent next = AppHost.nextStarted(main);
        assertNotNull(next);
        // Comparing class names of the intent's component proves the tap opened the in-app web
        // view and not another screen; the returned intent lets callers read the "url" and "title"
        // extras.
        assertEquals(BaseWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsItsLayoutAndEachPartOpensWhereItsDataLinks() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        View page = home(main).getView();
        // The visible texts are collected once, before any tap, and the whole list goes into the
        // failure message so a miss shows what was on screen.
        List<String> texts = AppHost.visibleTexts(main);
        for (String text : new String[] {"0元购", "50元券", "在线咨询", "抽纸 3层 24包 整箱"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        AppHost.tapText(page, "大额券");
        // followLink turns the started intent into the opened activity, so its type shows where
        // the entry text leads.
        assertTrue(AppHost.followLink(main) instanceof FiftyShopInAggregateActivity);

        AppHost.tapText(page, "在线咨询");
        Intent service = webPage(main);
        // The service entry's url is expected under the backend address, which proves the link
        // comes from the backend's data.
        assertEquals(backend + "/page/service", service.getStringExtra("url"));
        assertEquals("客服", service.getStringExtra("title"));

        tapBanner(main, R.id.main_banner);
        // Each of the two banners is checked on its own first page, so each banner is shown to
        // link to its own url.
        assertEquals(backend + "/page/activity/zero", webPage(main).getStringExtra("url"));
        tapBanner(main, R.id.banner_shopping_list);
        assertEquals(backend + "/page/activity/jd", webPage(main).getStringExtra("url"));

        page.findViewById(R.id.im_topbanner).performClick();
        SearchActivity search = (SearchActivity) AppHost.followLink(main);
        // The 2000 ms settle lets the search screen receive its results before its title and a
        // result item are read.
        AppHost.settle(search, 2000);
        assertEquals("连衣裙", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(AppHost.visibleTexts(search).toString(), AppHost.visibleTexts(search).contains("碎花连衣裙 夏季新款 收腰显瘦"));

        RecyclerView excitation = page.findViewById(R.id.home_excitation);
        excitation.getChildAt(0).performClick();
        // The excitation item links back to MainActivity itself; after a 500 ms settle the new
        // instance must show the ExcitationFragment under the "excitation" tag.
        MainActivity linked = (MainActivity) AppHost.followLink(main);
        AppHost.settle(linked, 500);
        assertTrue(linked.getSupportFragmentManager().findFragmentByTag("excitation") instanceof ExcitationFragment);
    }

    @Test
    public void everyLinkOfTheHomeDataNamesAScreenOfTheApp() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        // The static home data is read after the launch, so the test relies on it holding what the
        // home page loaded.
        HomeDataRespBean data = HomeFragment.getHomeData();
        List<String> links = new ArrayList<>();
        // Banners in pagers open their href as a web page; the other parts follow clientUrl.
        for (List<BannerBean> pager : List.of(data.getBanner(), data.getLeftCarouselBanner(), data.getCenterBanner())) {
            for (BannerBean b : pager) {
                // The banner title is the failure message, so a bad href names its banner.
                assertTrue(b.getTitle(), b.getHref().startsWith(backend + "/page/"));
            }
        }
        for (List<BannerBean> list : List.of(data.getTopBanner(), data.getRightBanner(), data.getExcitationNav(), data.getFloatIcon())) {
            for (BannerBean b : list) {
                links.add(b.getClientUrl());
            }
        }
        for (ImgLinkBean b : data.getCenterCustomBanner()) {
            // When clientUrl is empty the href is used instead: clientUrl "" with an http href
            // adds the href, and the loop below then skips it.
            links.add(b.getClientUrl().isEmpty() ? b.getHref() : b.getClientUrl());
        }
        for (SetBean.Item item : data.getEntry()) {
            if ("web_link".equals(item.type)) {
                // The params are a JSON string, and a malformed one throws JSONException and fails
                // the test. Web-link entries are checked here and kept out of the routed list.
                assertTrue(item.name, new JSONObject(item.getParams()).getString("url").startsWith(backend));
            } else {
                links.add(item.getClientUrl());
            }
        }
        for (String link : links) {
            // Http and https links are not client links, so only client links reach the router.
            if (link.startsWith("http")) {
                continue;
            }
            // openLink must return true for each link, so a link with no matching screen fails
            // here.
            assertTrue(link, DeepLinkRouter.getInstance().openLink(main, link));
            Intent next = AppHost.nextStarted(main);
            // When the router starts MainActivity itself, the intent is handed to onClientIntent,
            // which must accept it. Other targets are only checked to have been started.
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                assertTrue(link, main.onClientIntent(next));
            }
        }
    }

    @Test
    public void failedHomeLoadShowsRetryWhichLoadsAgain() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        HomeFragment home = home(main);
        View page = home.getView();
        // What the presenter reports when the layout request fails.
        home.onTabsLoaded(false, null);
        assertTrue(page.findViewById(R.id.cl_network_error).isShown());
        // The error layout and the tab indicator are shown as alternatives, so each is checked in
        // both states.
        assertFalse(page.findViewById(R.id.magic_indicator_home).isShown());
        page.findViewById(R.id.btn_retry).performClick();
        // The 2000 ms settle lets the retried load reach the backend and come back before the
        // error layout is expected to be gone.
        AppHost.settle(main, 2000);
        assertFalse(page.findViewById(R.id.cl_network_error).isShown());
        assertTrue(page.findViewById(R.id.magic_indicator_home).isShown());
    }
}
