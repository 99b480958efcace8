/*
 * Tests the zero-buy page opened from its home entry. It covers the today and tomorrow tabs, the
 * FAQ popup, the bottom tab's goods that follow once the today list runs out, and the quit dialog
 * on back. Each test opens the page with AppHost.openEntry and reads visible texts or list rows to
 * compare with the goods and rules that the backend answers.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zero.you.vip.activity.ZeroBuyInAggregateActivity;
import com.zero.you.vip.reactnative.base.RNBaseManager;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The zero-buy page, its tabs, the paging into the bottom tab, the FAQ and the quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ZeroBuyTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    @Test
    public void homeEntryOpensTodayTabThenTomorrowTabAndFaq() throws Exception {
        Activity zeroBuy = AppHost.openEntry("0元购", ZeroBuyInAggregateActivity.class);
        List<String> texts = AppHost.visibleTexts(zeroBuy);
        // Both tab titles show, and only today's goods are on screen until the tomorrow tab is
        // selected.
        assertTrue(texts.contains("今日必抢") && texts.contains("明日预告"));
        assertTrue(texts.contains("抽纸 3层 24包 整箱"));
        assertFalse(texts.contains("洗衣凝珠 50颗 持久留香"));

        TabLayout tabs = zeroBuy.findViewById(R.id.tab_layout);
        // Tab index 1 is tomorrow. Its goods appear only after the page has settled.
        tabs.getTabAt(1).select();
        AppHost.settle(zeroBuy, 3000);
        texts = AppHost.visibleTexts(zeroBuy);
        assertTrue(texts.contains("洗衣凝珠 50颗 持久留香"));

        zeroBuy.findViewById(R.id.im_guize).performClick();
        // The rules button opens a PopupWindow, taken as the latest one shown in the application,
        // whose rv_main lists the rules.
        PopupWindow faq = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(faq);
        RecyclerView rules = faq.getContentView().findViewById(R.id.rv_main);
        assertTrue(AppHost.rowTexts(rules).contains("0元购商品仅限新用户购买，每位用户限购一件。"));
    }

    @Test
    public void todayTabThatRunsOutGoesOnWithTheBottomTab() throws Exception {
        Activity zeroBuy = AppHost.openEntry("0元购", ZeroBuyInAggregateActivity.class);
        ViewPager pager = zeroBuy.findViewById(R.id.viewPager);
        // Page 0 of the pager is the today tab, and its list is scrolled to its last row before
        // the pull.
        View page = pager.getChildAt(0);
        RecyclerView list = page.findViewById(R.id.rv_main);
        int before = list.getAdapter().getItemCount();
        list.scrollToPosition(before - 1);
        AppHost.settle(zeroBuy, 100);
        View refresh = page.findViewById(R.id.refresh_layout);
        // A negative pull at the end of the list asks for more rows.
        AppHost.pull(refresh, -800);
        AppHost.settle(zeroBuy, 3000);
        List<String> rows = AppHost.rowTexts(list);
        int divider = rows.indexOf("以下为更多精选商品");
        // If the divider is missing, indexOf gives -1, which is not greater than the index of the
        // today item, so the assertion fails.
        assertTrue("the divider follows the today goods", divider > rows.indexOf("厨房纸巾 4卷 吸油吸水"));
        assertTrue("the bottom tab's goods follow it", rows.indexOf("碎花连衣裙 夏季新款 收腰显瘦") > divider);
    }

    @Test
    public void backShowsTheQuitDialogOnceThenCloses() throws Exception {
        Activity zeroBuy = AppHost.openEntry("0元购", ZeroBuyInAggregateActivity.class);
        // The dialog flow that JS starts for this page once it has shown its own dialogs.
        Object dialogs = RNBaseManager.getInstance().getReactHost(zeroBuy.getApplication())
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("BcbuyDialogManager");
        Method flow = dialogs.getClass().getMethod("startNativeDialogFlow", String.class);
        flow.setAccessible(true);
        flow.invoke(dialogs, "ZeroBuyInAggregatePage");
        AppHost.settle(zeroBuy, 2000);

        // The first back does not close the page but shows the quit dialog. That dialog's list
        // holds the goods of the popup tab.
        zeroBuy.onBackPressed();
        assertFalse(zeroBuy.isFinishing());
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        // The goods of the popup tab, from the layout's popupTabList.
        assertTrue(AppHost.rowTexts(quit.findViewById(R.id.recyclerView)).contains("牙刷 软毛 家庭装 8支"));
        // tv_right closes the dialog and leaves the page open.
        quit.findViewById(R.id.tv_right).performClick();
        assertFalse(quit.isShowing());
        assertFalse(zeroBuy.isFinishing());

        // The second back closes the page, so the dialog is not shown again.
        zeroBuy.onBackPressed();
        assertTrue(zeroBuy.isFinishing());
    }
}
