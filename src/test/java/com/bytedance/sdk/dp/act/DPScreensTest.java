/*
 * Opens three of the content SDK's screens through their static launch helpers, then checks what
 * each shows and that its close button finishes it. A helper only asks the application to start
 * its activity. open() then takes that recorded intent from Robolectric, builds and resumes the
 * activity with it, and runs pending main-thread work before the checks.
 */
package com.bytedance.sdk.dp.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.feed.FeedParser;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.zero.you.vip.BcBuyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The content SDK's draw, author and browser screens, opened from their launch helpers. */
@RunWith(RobolectricTestRunner.class)
public class DPScreensTest {

    private static VideoItem item(long id, String title) throws Exception {
        // A minimal feed item with a group id, cell type 49 and a title, parsed through
        // FeedParser.parseItem.
        return FeedParser.parseItem(new JSONObject().put("group_id", id).put("cell_type", 49).put("title", title));
    }

    /** Starts the activity that the app's application was asked for. */
    private static <T extends Activity> T open(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early if the test runs with any other application class.
        assertTrue(app instanceof BcBuyApplication);
        // Takes the intent off the shadow's queue, so each call sees the next started activity
        // only once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs create, start, resume and visible, with the launch intent as the activity's
        // intent.
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void drawPlayShowsTheListFromTheGivenPageAndCloses() throws Exception {
        final List<Integer> pages = new ArrayList<>();
        // A one-element array lets the anonymous listener set a flag that the test can read.
        final boolean[] closed = {false};
        IDPDrawListener listener = new IDPDrawListener() {
            @Override
            public void onDPPageChange(int position) {
                pages.add(position);
            }

            @Override
            public void onDPClose() {
                closed[0] = true;
            }
        };
        // The 1 is the starting index: the asserts below expect page 1 to be current and a single
        // page-change report for it.
        DPDrawPlayActivity.launchFromList(Arrays.asList(item(1, "first video"), item(2, "second video")),
                "ad", null, 1, listener, null);
        DPDrawPlayActivity activity = open(DPDrawPlayActivity.class);

        ViewPager pager = findPager(activity.findViewById(R.id.ttdp_draw_play_frame));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList(1), pages);
        List<String> titles = new ArrayList<>();
        // The pager keeps only the pages near the current one as children, so the check looks for
        // the title among them rather than at a fixed index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            titles.add(((TextView) pager.getChildAt(i).findViewById(R.id.ttdp_draw_item_desc)).getText().toString());
        }
        assertTrue(titles.toString(), titles.contains("second video"));

        // Close has to both tell the listener and finish the activity.
        activity.findViewById(R.id.ttdp_draw_close).performClick();
        assertTrue(closed[0]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void authorPageLoadsTheAuthorsUrlAndCloses() throws Exception {
        DPAuthorActivity.launch(item(3, "a video"), "https://example.com/author/3", "ad", null);
        DPAuthorActivity activity = open(DPAuthorActivity.class);

        WebView web = activity.findViewById(R.id.ttdp_author_browser);
        assertEquals("https://example.com/author/3", shadowOf(web).getLastLoadedUrl());
        // The group id given to item() reaches the activity's feed.
        assertEquals(3, activity.feed.getGroupId());

        activity.findViewById(R.id.ttdp_author_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserLoadsTheGivenUrlAndCloses() {
        DPBrowserActivity.launch("https://example.com/a");
        DPBrowserActivity activity = open(DPBrowserActivity.class);

        WebView web = activity.findViewById(R.id.ttdp_browser_web);
        assertEquals("https://example.com/a", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.ttdp_browser_close).performClick();
        assertTrue(activity.isFinishing());
    }

    private static ViewPager findPager(View view) {
        // Depth-first search that returns the first ViewPager in child order, or null when the
        // tree has none.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
