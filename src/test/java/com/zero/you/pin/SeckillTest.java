/*
 * Checks seckill on goods detail pages against the test backend, using GoodsRun to sign in, open a
 * goods link and catch the next started activity. A tap on the bottom bar starts the grab, and
 * after the backend's queued answers the bar label changes and a coupon dialog opens. Its pay
 * button opens a page for that goods' coupon. Goods whose seckill has not started answer with a
 * time toast and open nothing, and sold-out goods show their label on a bar that takes no taps.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.TradePageActivity;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Seckill on the goods detail pages: the queue, the won coupon and the closed states. */
@RunWith(RobolectricTestRunner.class)
public class SeckillTest {
    /**
     * The goods id is appended directly to this prefix.
     */
    private static final String LINK = "client://multi_platform_goods_detail_view?goodsId=";

    @Test
    public void seckillQueuesUntilWonThenTheCouponOpensTheShopPage() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "jd3001");
        // Clearing the shadow's dialog record means getLatestDialog can only return a dialog
        // opened by the tap below.
        ShadowDialog.reset();
        detail.findViewById(R.id.rl_bottom).performClick();
        // The backend answers 14007 (queuing) twice; the page asks again each second, then wins.
        AppHost.settle(detail, 4000);
        // This label on the bar shows the grab was won, so the queue loop has ended.
        assertEquals("抢到了，去领券", ((TextView) detail.findViewById(R.id.tv_bottom_left)).getText().toString());
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon.isShowing());
        coupon.findViewById(R.id.tv_pay).performClick();
        Activity shop = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(shop), shop instanceof BaseWebViewActivity);
        // The shop page's url extra must point at the coupon path for this goods id and carry an
        // inventory query.
        assertTrue(shop.getIntent().getStringExtra("url").contains("/page/coupon/jd3001?inventory="));
    }

    @Test
    public void taobaoSpikeOfThePlatformDetailQueuesUntilWonToo() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        // The platform detail page takes platform, id and activityId as separate query values
        // instead of one goodsId.
        Activity detail = GoodsRun.openLink(main, "client://goods_detail_view?platform=tb&id=600000003001&activityId=act-tb3001");
        ShadowDialog.reset();
        detail.findViewById(R.id.rl_bottom).performClick();
        AppHost.settle(detail, 4000);
        assertEquals("抢到了，去领券", ((TextView) detail.findViewById(R.id.tv_bottom_left)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        // The page shows its jump notice for a second before it opens the coupon.
        AppHost.settle(detail, 2000);
        Activity shop = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(shop), shop instanceof TradePageActivity);
        // The shown url doubles as the failure message so a mismatch prints it.
        assertTrue(GoodsRun.shownUrl(shop), GoodsRun.shownUrl(shop).contains("/page/coupon/tb3001?inventory="));
    }

    @Test
    public void seckillNotStartedOnlyTellsTheTimeAndSoldOutTakesNoTap() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity early = GoodsRun.openLink(main, LINK + "tb3002");
        early.findViewById(R.id.rl_bottom).performClick();
        AppHost.settle(early, 500);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("活动还没开始,") && toast.endsWith("记得回来抢购哦."));
        // A wait of zero returning null shows the tap on goods not yet started opened no page.
        assertEquals(null, GoodsRun.next(early, 0));

        Activity soldOut = GoodsRun.openLink(main, LINK + "tb3003");
        assertEquals("已抢光", ((TextView) soldOut.findViewById(R.id.tv_bottom_left)).getText().toString());
        // The sold-out bar is made unclickable instead of answering taps with a message.
        assertFalse(soldOut.findViewById(R.id.rl_bottom).isClickable());
    }
}
