/*
 * Checks where the buy and coupon buttons of a goods detail screen lead: the Taobao trade page,
 * the JD SDK page, a plain web page, the membership card page or the Taobao bind dialog. Each test
 * signs in through GoodsRun, opens the detail screen by deep link with a goods id, clicks a view,
 * and inspects the next started activity and the URL it shows. Two tests change the backend while
 * they run, one by restarting it with edited data and one by stopping it. Both put it back in a
 * finally block, so the tests after them meet the usual backend.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.alibaba.baichuan.android.trade.TradePageActivity;
import com.google.gson.JsonElement;
import com.kepler.jd.login.KeplerPageActivity;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.config.HostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying from a goods detail page, through generateUrl to the shop's page. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * Each test appends a goods id such as tb1001 or jd1001.
     */
    private static final String LINK = "client://multi_platform_goods_detail_view?goodsId=";

    @Test
    public void vipBuyOfTaobaoGoodsEndsOnTheTradePageOfTheGeneratedLink() throws Exception {
        // User 1001 buys straight through, and bc_uid in the shown URL carries that user's id.
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "tb1001");
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity shop = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(shop), shop instanceof TradePageActivity);
        assertTrue(GoodsRun.shownUrl(shop), GoodsRun.shownUrl(shop).endsWith("/page/coupon/tb1001?bc_uid=1001"));
    }

    /** A coupon link without a scheme, as Taobao gives them, opens on the trade page as https. */
    @Test
    public void taobaoLinkWithoutASchemeOpensAsHttps() throws Exception {
        // Restarts the backend with only tb1002's couponShareUrl edited, to a link that has no
        // scheme.
        AppHost.startBackend(AppHost.changedData(data -> {
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                if ("tb1002".equals(goods.getAsJsonObject().get("goodsId").getAsString())) {
                    goods.getAsJsonObject().addProperty("couponShareUrl", "//shop.example/coupon/tb1002");
                }
            }
        }));
        try {
            MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
            Activity detail = GoodsRun.openLink(main, LINK + "tb1002");
            detail.findViewById(R.id.linear_bottom_right).performClick();
            Activity shop = GoodsRun.next(detail, 500);
            assertTrue(String.valueOf(shop), shop instanceof TradePageActivity);
            // The scheme-relative link gains https: and the user's bc_uid query.
            assertEquals("https://shop.example/coupon/tb1002?bc_uid=1001", GoodsRun.shownUrl(shop));
        } finally {
            // Runs even when an assertion fails, so the edited data does not stay for later tests.
            AppHost.startBackend(null);
        }
    }

    /** With the backend gone when buy is tapped, the page says the network failed. */
    @Test
    public void buyWithTheBackendDownSaysTheNetworkFailed() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "tb1001");
        // The server stops only after the detail screen has loaded, so the failure falls on the
        // request made by the buy tap.
        AppHost.backendServer().stop();
        try {
            detail.findViewById(R.id.linear_bottom_right).performClick();
            AppHost.settle(detail, 2000);
        } finally {
            // Restarted before the assertion, so a failed check cannot leave the server down for
            // other tests.
            AppHost.backendServer().restart();
        }
        assertEquals(detail.getString(R.string.text_network_error_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonVipBuyGoesToTheCardPageAndUnboundCouponToBinding() throws Exception {
        // User 1002 is not a member, so the buy button leads to the card page rather than a shop.
        MainActivity main = GoodsRun.signedIn("tok-1002-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "tb1001");
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity card = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(card), card instanceof BaseWebViewActivity);
        assertEquals(HostConfig.WebUrls.getCardUrl(), card.getIntent().getStringExtra("url"));

        // The coupon button on the same screen needs a Taobao binding, which 1002 lacks, so it
        // opens the bind dialog.
        detail.findViewById(R.id.cl_quan).performClick();
        assertTrue(GoodsRun.next(detail, 500) instanceof BindTbDialogActivity);
    }

    @Test
    public void jdBuyOpensTheWebPageWithoutTheAppAndTheSdkPageWhenTheAppTakesNoLink() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "jd1001");
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity web = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(web), web instanceof BaseWebViewActivity);
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/page/coupon/jd1001?bc_uid=1001"));

        // The second tap finds a package installed under the JD app's name. With no activity to
        // take the link, it opens the Kepler SDK page instead of the plain web page.
        PackageInfo jdApp = new PackageInfo();
        jdApp.packageName = "com.jingdong.app.mall";
        shadowOf(main.getPackageManager()).installPackage(jdApp);
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity page = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(page), page instanceof KeplerPageActivity);
        assertTrue(GoodsRun.shownUrl(page), GoodsRun.shownUrl(page).endsWith("/page/coupon/jd1001?bc_uid=1001"));
    }
}
