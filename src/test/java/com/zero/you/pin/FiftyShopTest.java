package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zero.you.vip.activity.FiftyShopInAggregateActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fifty-yuan shop, its layout, the goods of its tab and its rules. */
@RunWith(RobolectricTestRunner.class)
public class FiftyShopTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** Signs in and follows the fifty-yuan shop's client link, as the home 50元券 icon does. */
    private static Activity openFiftyShop() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        Activity shop = AppHost.openLink(main, "client://fifty_shop_view");
        assertTrue(shop instanceof FiftyShopInAggregateActivity);
        AppHost.settle(shop, 3000);
        return shop;
    }

    @Test
    public void linkOpensTheShopWithTheGoodsOfItsFirstTab() throws Exception {
        Activity shop = openFiftyShop();
        List<String> rows = AppHost.rowTexts(shop.findViewById(R.id.recyclerview));
        assertTrue(AppHost.visibleTexts(shop).contains("新人会员50元红包"));
        // fifty_hot, the first of the layout's bottom tabs: Taobao and JD goods of layout 6.
        assertTrue(rows.containsAll(Arrays.asList("羽绒枕 酒店款 一对装", "双肩背包 防泼水 通勤", "电煮锅 多功能 宿舍小锅")));
        // Only the second tab (fifty_new) has the PDD one.
        assertFalse(rows.contains("四件套 纯棉 1.8米床"));
    }

    @Test
    public void rulesTapShowsTheThreeRules() throws Exception {
        Activity shop = openFiftyShop();
        shop.findViewById(R.id.tv_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rules = popup.getContentView().findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("1.全员首单奖励最高50元", "2.不适用于0元购、1元秒杀、权益等商品",
                "3.会员下单后，会在20分钟内刷新，订单刷新后即可在首页弹窗随机领取4~50元红包"), AppHost.rowTexts(rules));
    }
}
