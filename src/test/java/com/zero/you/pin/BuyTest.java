package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.alibaba.baichuan.android.trade.TradePageActivity;
import com.kepler.jd.login.KeplerPageActivity;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.config.HostConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying from a goods detail page, through generateUrl to the shop's page. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    private static final String LINK = "client://multi_platform_goods_detail_view?goodsId=";

    @Test
    public void vipBuyOfTaobaoGoodsEndsOnTheTradePageOfTheGeneratedLink() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1001-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "tb1001");
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity shop = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(shop), shop instanceof TradePageActivity);
        assertTrue(GoodsRun.shownUrl(shop), GoodsRun.shownUrl(shop).endsWith("/page/coupon/tb1001?bc_uid=1001"));
    }

    @Test
    public void nonVipBuyGoesToTheCardPageAndUnboundCouponToBinding() throws Exception {
        MainActivity main = GoodsRun.signedIn("tok-1002-fixed");
        Activity detail = GoodsRun.openLink(main, LINK + "tb1001");
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity card = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(card), card instanceof BaseWebViewActivity);
        assertEquals(HostConfig.WebUrls.getCardUrl(), card.getIntent().getStringExtra("url"));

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

        PackageInfo jdApp = new PackageInfo();
        jdApp.packageName = "com.jingdong.app.mall";
        shadowOf(main.getPackageManager()).installPackage(jdApp);
        detail.findViewById(R.id.linear_bottom_right).performClick();
        Activity page = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(page), page instanceof KeplerPageActivity);
        assertTrue(GoodsRun.shownUrl(page), GoodsRun.shownUrl(page).endsWith("/page/coupon/jd1001?bc_uid=1001"));
    }
}
