package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.SearchActivity;
import com.zero.you.vip.fragments.ShoppingRightFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shopping privilege page, which the VIP tab shows when the online params disable
 * ads (the backend's data here answers ad_enable false), against stubs/backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class PrivilegeTest {
    private static String backend;

    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        try {
            backend = AppHost.startBackend(AppHost.adsOffData());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Fragment openShop(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.tab_vip_center).performClick();
        AppHost.settle(main, 3000);
        return main.getSupportFragmentManager().findFragmentByTag("vip_center");
    }

    @Test
    public void vipTabIsTheShopWithIconsGoodsAndSearch() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        Fragment shop = openShop(main);
        assertTrue(shop instanceof ShoppingRightFragment);
        List<String> texts = AppHost.visibleTexts(main);
        for (String text : new String[] {"商城", "视频会员", "外卖红包", "为你推荐", "碎花连衣裙 夏季新款 收腰显瘦"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        AppHost.tapText(shop.getView(), "视频会员");
        Intent web = AppHost.nextStarted(main);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("client://full_screen_webview?url=" + backend + "/page/privilege/video", web.getDataString());

        AppHost.tapText(shop.getView(), "搜索商品，领券购买");
        assertTrue(AppHost.followLink(main) instanceof SearchActivity);
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageOfGoods() throws Exception {
        MainActivity main = AppHost.launchSignedIn("tok-1001-fixed");
        View page = openShop(main).getView();
        RecyclerView list = page.findViewById(R.id.rv_main);
        int before = list.getAdapter().getItemCount();
        View refresh = page.findViewById(R.id.refresh_layout);
        // A finger drags the list up past the footer and lets go.
        long t = SystemClock.uptimeMillis();
        float[] ys = {1500, 1400, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        AppHost.settle(main, 2000);
        // 13 goods of the privilege tab, 10 a page: the second page brings the last 3.
        assertEquals(before + 3, list.getAdapter().getItemCount());
    }
}
