/*
 * Checks the home screen's category tabs and the sub-category screen by reading the texts shown in
 * the view tree. openTab finds a tab title by its text, clicks it, runs the main looper for two
 * seconds and fetches the pager's current page fragment. texts collects the trimmed text of every
 * visible TextView and skips hidden subtrees whole, so goods filtered out or on a hidden page do
 * not count. The last test reads the presenter's private pageNo field by reflection to check that
 * a refresh resets paging.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.SubCategoryActivity;
import com.zero.you.vip.fragments.CategoryTabFragment;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home page's category tabs and the sub-category screen, against stubs/backend; on a
 * tall screen, so that a tab's goods are all laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CategoryTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /**
     * Searches depth first for the tab title view whose text equals the name and returns the first
     * match, or null, in which case the click in openTab throws.
     */
    private static ClipPagerTitleView title(View view, String name) {
        if (view instanceof ClipPagerTitleView && name.equals(((ClipPagerTitleView) view).getText())) {
            return (ClipPagerTitleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ClipPagerTitleView found = title(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the home page's tab of that name and returns its page once it has loaded. */
    private static Fragment openTab(MainActivity main, String name) throws InterruptedException {
        // The home fragment's view holds both the tab titles and the pager.
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        title(home, name).performClick();
        AppHost.settle(main, 2000);
        ViewPager pager = home.findViewById(R.id.vp_main);
        // The fragment of the selected page, taken from the adapter; its view is what the tests
        // read.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides all its children, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            // Trimmed, so an exact match needs only the visible words.
            texts.add(((android.widget.TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void womenTabShowsSubTabsSortBarAndGoodsAndASubTabOpensItsOwnList() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        // The tab's page must show its two sub-tab names, the sort bar's labels and three goods
        // titles, all checked below.
        Fragment women = openTab(main, "女装");
        List<String> shown = texts(women.getView());
        for (String text : new String[] {"连衣裙", "上衣", "销量", "仅看有券", "碎花连衣裙 夏季新款 收腰显瘦",
                "纯棉短袖T恤 宽松百搭", "雪纺衬衫 女 长袖 通勤"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        AppHost.tapText(women.getView(), "上衣");
        Activity sub = AppHost.followLink(main);
        assertTrue(sub instanceof SubCategoryActivity);
        AppHost.settle(sub, 2000);
        ViewPager pager = sub.findViewById(R.id.vp_main);
        // The tapped sub-tab is the second in the list, so the new screen opens on page index 1.
        assertEquals(1, pager.getCurrentItem());
        Fragment tops = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        List<String> listed = texts(tops.getView());
        assertTrue(listed.toString(), listed.contains("纯棉短袖T恤 宽松百搭") && listed.contains("雪纺衬衫 女 长袖 通勤"));
        // The dress was listed on the tab's own page, but it must not appear in the second
        // sub-tab's list.
        assertFalse(listed.contains("碎花连衣裙 夏季新款 收腰显瘦"));
    }

    @Test
    public void couponOnlyOnATabWithoutSubTabsDropsGoodsWithoutCoupon() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        Fragment digital = openTab(main, "数码");
        // Before the filter, the keyboard is listed even though it has no coupon.
        assertTrue(texts(digital.getView()).contains("机械键盘 青轴 87键"));
        // The coupon-only switch reloads the list on a tab that has no sub-tabs.
        AppHost.tapText(digital.getView(), "仅看有券");
        AppHost.settle(main, 2000);
        List<String> shown = texts(digital.getView());
        assertTrue(shown.toString(), shown.contains("无线蓝牙耳机 降噪 长续航"));
        assertFalse(shown.contains("机械键盘 青轴 87键"));
    }

    @Test
    public void aRefreshStartsPagingAgainSoTheNextPageIsTheSecond() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        CategoryTabFragment<?> food = (CategoryTabFragment<?>) openTab(main, "美食");
        Field pageNo = food.getPresenter().getClass().getDeclaredField("pageNo");
        pageNo.setAccessible(true);
        // After the first load, pageNo already points at page 2, the next one to fetch.
        assertEquals(2, pageNo.getInt(food.getPresenter()));
        food.refreshData(true);
        AppHost.settle(main, 1500);
        // Two refreshes in a row: if a refresh kept counting instead of starting over, pageNo
        // would end above 2.
        food.refreshData(true);
        AppHost.settle(main, 1500);
        assertEquals(2, pageNo.getInt(food.getPresenter()));
    }
}
