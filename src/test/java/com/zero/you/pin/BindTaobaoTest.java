/*
 * Drives the Taobao bind and unbind screens under Robolectric. Each test gets a signed-in main
 * screen from GoodsRun, follows a deep link to the goods detail or settings screen and clicks its
 * views. It then checks the next started activity, the latest toast and the user's stored Taobao
 * id. A session handed to AlibcLogin stands for the Taobao login that binding needs, and it is
 * cleared after every test so it never carries into the next one. By name the run order is
 * bindFrom…, unbindFrom…, unboundBuyer…: user 1001 loses its binding in the second test and user
 * 1002 gains one in the third.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.baichuan.android.trade.TradePageActivity;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BindTbDialogActivity;
import com.zero.you.vip.activity.UnbindActivity;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.reactnative.setting.ReactNaitveSettingActivity;
import com.zero.you.vip.reactnative.setting.SettingLogicNativeManager;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a Taobao account (BindTbDialogActivity) and unbinding it from the settings. The
 * tests share one backend, so they run by name: the failed binds need user 1001 still bound.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BindTaobaoTest {

    @After
    public void signOutOfTaobao() {
        AlibcLogin.handOnSession(null);
    }

    /**
     * Builds a session with only the user id and nick set and hands it to AlibcLogin, so the bind
     * screen finds a logged-in Taobao account.
     */
    private static void handOnTaobaoAccount(String userId, String nick) {
        AlibcLogin.Session session = new AlibcLogin.Session();
        session.userid = userId;
        session.nick = nick;
        AlibcLogin.handOnSession(session);
    }

    /** The settings screen, as client://rn_setting_view opens it, and its page key (the JS side's activityKey). */
    private static Activity settings(Activity from) throws Exception {
        Activity settings = GoodsRun.openLink(from, "client://rn_setting_view");
        assertTrue(String.valueOf(settings), settings instanceof ReactNaitveSettingActivity);
        return settings;
    }

    /**
     * Searches the view tree depth first for the first ReactRootView and returns the pageId from
     * its app properties, or null when there is none. The loop condition repeats the instanceof
     * check on each pass, so a leaf view ends the loop at once.
     */
    private static String pageKey(View view) {
        if (view instanceof ReactRootView) {
            return ((ReactRootView) view).getAppProperties().getString("pageId");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String key = pageKey(((ViewGroup) view).getChildAt(i));
            if (key != null) {
                return key;
            }
        }
        return null;
    }

    /**
     * Reaches the module through the running React instance, which needs a current React context,
     * so the settings screen is opened first in both callers.
     */
    private static SettingLogicNativeManager settingModule() {
        return (SettingLogicNativeManager) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("SettingLogicNativeManager");
    }

    @Test
    public void unboundBuyerBindsTaobaoThenTheBuyGoesOn() throws Exception {
        // User 1002 has no Taobao binding at this point, so tapping the coupon opens the bind
        // dialog instead of the shop.
        MainActivity main = GoodsRun.signedIn("tok-1002-fixed");
        Activity detail = GoodsRun.openLink(main, "client://multi_platform_goods_detail_view?goodsId=tb1001");
        detail.findViewById(R.id.cl_quan).performClick();
        Activity bind = GoodsRun.next(detail, 500);
        assertTrue(String.valueOf(bind), bind instanceof BindTbDialogActivity);

        // The session must be in place before the tap; without it the bind ends with the
        // user-cancelled toast, as the settings test shows.
        handOnTaobaoAccount("2200123456", "tb_xiaohong");
        bind.findViewById(R.id.tv_bindTb).performClick();
        Activity auth = GoodsRun.next(bind, 2000);
        assertTrue(String.valueOf(auth), auth instanceof TradePageActivity);
        // The auth page URL names the app user 1002, not the Taobao id.
        assertTrue(GoodsRun.shownUrl(auth), GoodsRun.shownUrl(auth).endsWith("/page/taobao-auth?uid=1002"));

        GoodsRun.comeBack(bind, 1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The account bound: the last six digits of the Taobao id, in the order 1 2 5 6 3 4.
        assertEquals("125634", UserManager.getInstance().getUserInfo().getTbUid());
        assertTrue(bind.isFinishing());
        // The detail screen is handed the bind dialog's result by hand. Even with RESULT_CANCELED
        // it goes on to the coupon page.
        shadowOf(detail).receiveResult(bind.getIntent(), Activity.RESULT_CANCELED, null);
        Activity shop = GoodsRun.next(detail, 1500);
        assertTrue(String.valueOf(shop), shop instanceof TradePageActivity);
        assertTrue(GoodsRun.shownUrl(shop), GoodsRun.shownUrl(shop).endsWith("/page/coupon/tb1001?bc_uid=1002"));
    }

    @Test
    public void bindFromTheSettingsFailsWithoutATaobaoLoginAndForAnAccountBoundToAnother() throws Exception {
        Activity settings = settings(GoodsRun.signedIn("tok-1002-fixed"));
        // Calls the module as the settings page's script would, naming the page by its key so the
        // module can start the dialog from that screen.
        settingModule().bindTaobao(pageKey(settings.getWindow().getDecorView()));
        Activity bind = GoodsRun.next(settings, 500);
        assertTrue(String.valueOf(bind), bind instanceof BindTbDialogActivity);

        // No session has been handed on yet, so this first tap fails with the cancel toast.
        bind.findViewById(R.id.tv_bindTb).performClick();
        AppHost.settle(bind, 500);
        assertEquals("用户取消绑定", ShadowToast.getTextOfLatestToast());

        // 2200001001 is the Taobao account that user 1001 holds.
        handOnTaobaoAccount("2200001001", "tb_xiaoming");
        bind.findViewById(R.id.tv_bindTb).performClick();
        AppHost.settle(bind, 1500);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("该淘宝账号已绑定其他用户"));
        // A zero wait finds no newly started activity, so the failure leads nowhere.
        assertNull(GoodsRun.next(bind, 0));
        // User 1002 is still unbound after both failures.
        assertFalse(UserManager.getInstance().hasTbUid());
    }

    @Test
    public void unbindFromTheSettingsScreen() throws Exception {
        Activity settings = settings(GoodsRun.signedIn("tok-1001-fixed"));
        // User 1001 is still bound here, because this test runs after the failed binds and before
        // the third test.
        assertTrue(UserManager.getInstance().hasTbUid());
        // The nick passed here is what the unbind screen shows in its bound-account line.
        settingModule().jumpToTaoBaoDandingInfoView(pageKey(settings.getWindow().getDecorView()), "tb_xiaoming");
        Activity unbind = GoodsRun.next(settings, 500);
        assertTrue(String.valueOf(unbind), unbind instanceof UnbindActivity);
        assertTrue(AppHost.visibleTexts(unbind).contains("已绑定淘宝：tb_xiaoming"));

        unbind.findViewById(R.id.btn_unbind).performClick();
        AppHost.settle(unbind, 1500);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unbind.isFinishing());
        assertFalse(UserManager.getInstance().hasTbUid());
    }
}
