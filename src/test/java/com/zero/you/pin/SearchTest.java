/*
 * Exercises the search screen opened from the home fragment's search box, with results served by
 * the test backend. openSearch reaches the screen, shownPage finds the pager fragment currently on
 * screen, and collect flattens nested views into their text. Each test signs in, opens search,
 * then drives clicks, typed text and keyboard search actions, and checks visible texts, toasts and
 * the search history tags.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.SearchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search, from the home page's search box, against stubs/backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    private static SearchActivity openSearch(MainActivity main) throws InterruptedException {
        // Needs the home fragment to be attached under the tag "home"; the search box click only
        // starts the activity, which followLink then picks up.
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        home.findViewById(R.id.tv_search).performClick();
        SearchActivity search = (SearchActivity) AppHost.followLink(main);
        AppHost.settle(search, 2000);
        return search;
    }

    /** The page that the search screen's pager shows. */
    private static View shownPage(SearchActivity search) {
        // The first fragment in the manager's list wins if it is marked user-visible, has a view
        // and that view is shown; null comes back when none qualifies.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().isShown()) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void hotKeyAndKeyboardSearchShowGoodsOfTheKeyword() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        SearchActivity search = openSearch(main);
        View hot = shownPage(search).findViewById(R.id.fy_hot);
        AppHost.tapText(hot, "耳机");
        // Tapping a hot keyword starts a fresh SearchActivity for results instead of updating the
        // current one.
        SearchActivity results = (SearchActivity) AppHost.followLink(search);
        AppHost.settle(results, 2000);
        TextView box = results.findViewById(R.id.tv_title);
        assertEquals("耳机", box.getText().toString());
        assertTrue(AppHost.visibleTexts(results).contains("无线蓝牙耳机 降噪 长续航"));

        // The user taps into the box, types and presses the keyboard's search key.
        box.requestFocus();
        // The host keeps the activity's focused view apart from the view tree; a tap sets both.
        shadowOf(results).setCurrentFocus(box);
        // A second search on the results page must replace the earlier results, so the first
        // keyword's goods are checked to be gone.
        box.setText("坚果");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.settle(results, 2000);
        assertTrue(AppHost.visibleTexts(results).contains("每日坚果礼盒 30包 混合果仁"));
        assertFalse(AppHost.visibleTexts(results).contains("无线蓝牙耳机 降噪 长续航"));
    }

    @Test
    public void emptyKeywordAsksForInputAndSearchesNothing() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        SearchActivity search = openSearch(main);
        // The search button and the keyboard action are both checked; resetting the toasts in
        // between makes the second assertion see only a new toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((TextView) search.findViewById(R.id.tv_title)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        AppHost.settle(search, 500);
        List<String> texts = AppHost.visibleTexts(search);
        // The start view's hot-search heading stays and the results label never appears, so no
        // search was run.
        assertTrue(texts.contains("热门搜索"));
        assertFalse(texts.contains("综合"));
    }

    @Test
    public void historyShowsTheTenNewestSearchesFirstAndIsCleared() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        SearchActivity search = openSearch(main);
        TextView box = search.findViewById(R.id.tv_title);
        // Eleven distinct searches fill the history past its limit; searching 词3 again then tests
        // that a repeat moves to the front.
        for (int i = 1; i <= 11; i++) {
            box.setText("词" + i);
            search.findViewById(R.id.tv_search).performClick();
        }
        box.setText("词3");
        search.findViewById(R.id.tv_search).performClick();
        // Finishing and reopening makes the next search screen load the history anew.
        search.finish();

        search = openSearch(main);
        View history = shownPage(search).findViewById(R.id.fy_current);
        List<String> tags = new java.util.ArrayList<>();
        // Each tag may be a nested layout, so every child is flattened through collect.
        for (int i = 0; i < ((android.view.ViewGroup) history).getChildCount(); i++) {
            collect(((android.view.ViewGroup) history).getChildAt(i), tags);
        }
        // Trace: after 词1..词11 the newest ten are 词11 down to 词2, with 词1 dropped; searching 词3
        // again removes its old place and puts it first, giving 词3, 词11..词4, 词2.
        assertEquals(List.of("词3", "词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词2"), tags);

        shownPage(search).findViewById(R.id.delete_icon).performClick();
        AppHost.settle(search, 200);
        // The same history view object is checked after clearing, so the clear must empty that
        // view itself.
        assertEquals(0, ((android.view.ViewGroup) history).getChildCount());
    }

    /**
     * Depth-first in child order; every TextView, subclasses included, adds its text and is not
     * searched further, and other leaf views add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
