/*
 * Tests the JS bridge's commands on the backend's /page/bridge page, opened in a BridgePage after
 * a signed-in launch. Commands go through call, which returns the answer, or send, which returns a
 * callback id that answer(cb, waitMillis) reads later. Answers are checked by substring: the
 * expected codes include 0 on success, 400 for missing or rejected parameters, and 500 for an
 * unsupported platform or unparsable JSON. Dialogs are found through Robolectric's ShadowDialog,
 * and started screens through the page activity's shadow.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brett.wechatlib.utils.WeChatHelper;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.NewBaseGoodsDetailsActivity;
import com.zero.you.vip.widget.dialog.CommentDialog;
import com.zero.you.vip.widget.dialog.MyRewardsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The JS bridge's commands, called from a page as the page's script calls them. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static final String BASE = AppHost.startBackend();

    private static BridgePage openPage() throws Exception {
        // Every test opens a fresh signed-in main screen and bridge page, so no test sees
        // another's dialogs or started intents.
        return BridgePage.open(AppHost.launchSignedIn("tok-1001-fixed"), BASE + "/page/bridge");
    }

    private static Dialog shownDialog() {
        // getLatestDialog can return a dialog that is already closed, so only a showing one is
        // returned; null means no dialog is open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void pageLinksOpenTheirScreens() throws Exception {
        BridgePage page = openPage();
        // A known client view answers code 0, and the next started intent carries the very same
        // url as its data.
        assertTrue(page.call("appLink", "{\"url\":\"client://my_information_view\"}").contains("\"code\":0"));
        Intent link = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("client://my_information_view", link.getDataString());
        // A client url naming no screen is answered with code 400.
        assertTrue(page.call("appLink", "{\"url\":\"client://no_such_view\"}").contains("\"code\":400"));

        // The goods-detail answer carries the goods status, and the command also starts
        // NewBaseGoodsDetailsActivity.
        assertTrue(page.call("openGoodsDetail", "{\"id\":\"1\",\"platform\":\"pdd\"}").contains("\"goodsStatus\":\"normal\""));
        assertEquals(NewBaseGoodsDetailsActivity.class.getName(),
                shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());

        // A JD link: its generated url opens in a web page; the page hears back after 3 s.
        String cb = page.send("openThirdApp", "{\"platform\":\"jd\",\"url\":\"https://item.jd.com/1.html\"}");
        // answer returns null when nothing arrives within the wait, so 1000 ms and 4000 ms bracket
        // the delay.
        assertNull(page.answer(cb, 1000));
        assertTrue(page.answer(cb, 4000).contains("\"code\":0"));
        assertEquals(BaseWebViewActivity.class.getName(),
                shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());
        // A JD request without a url is answered with 400, while an unsupported platform gets 500.
        assertTrue(page.call("openThirdApp", "{\"platform\":\"jd\"}").contains("\"code\":400"));
        assertTrue(page.call("openThirdApp", "{\"platform\":\"vip\",\"url\":\"https://vip.example/1\"}").contains("\"code\":500"));
    }

    @Test
    public void adsAnswerAsTheAdServiceWithNoFill() throws Exception {
        BridgePage page = openPage();
        String entrance = page.call("triggerAds", "{\"adsType\":\"rewardVideo\",\"entrance\":\"task_video\"}");
        // The greedy pattern keeps only the id's value: {"code":0,"id":"X"} becomes X. Without a
        // match the whole answer stays, and its length would not be 36.
        String id = entrance.replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        assertEquals(36, id.length());
        // A banner request still answers, with the id ERROR_ID, and a request without an entrance
        // is a params error.
        assertTrue(page.call("triggerAds", "{\"adsType\":\"banner\",\"entrance\":\"x\"}").contains("\"id\":\"ERROR_ID\""));
        assertTrue(page.call("triggerAds", "{\"adsType\":\"rewardVideo\"}").contains("\"code\":400"));

        String noFill = page.call("showAds", "{\"id\":\"" + id + "\",\"testMode\":true}");
        // In test mode the no-fill code 210 comes back with the entrance given at trigger time, so
        // the id links the two calls.
        assertTrue(noFill, noFill.contains("\"code\":210") && noFill.contains("\"entrance\":\"task_video\""));
        // Outside test mode the page's tester picks the outcome in a dialog.
        String cb = page.send("showAds", "{\"id\":\"" + id + "\",\"testMode\":false}");
        // The 100 ms settle lets the outcome dialog appear before its positive button is clicked.
        AppHost.settle(page.activity, 100);
        ((android.app.AlertDialog) shownDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String played = page.answer(cb, 2000);
        assertTrue(played, played.contains("\"code\":0") && played.contains("\"entrance\":\"task_video\""));

        // With no ad to show, the interstitial answers cancel and the eCPM is "0".
        assertTrue(page.call("showInterstitialAd", "{\"entrance\":\"e1\"}").contains("\"userChoice\":\"cancel\""));
        assertTrue(page.call("getRewardVideoEcpm", "{\"adNetworkRitId\":\"r1\"}").contains("\"rewardVideoEcpm\":\"0\""));
    }

    /** Shows the dialog of the command, taps the view and returns the answer. */
    private static String tapInDialog(BridgePage page, String command, String params, int viewId) throws Exception {
        String cb = page.send(command, params);
        // Checking that no answer arrives while the dialog is showing proves the answer comes from
        // the tap and not from the command itself.
        assertNull("no answer while the dialog shows", page.answer(cb, 300));
        shownDialog().findViewById(viewId).performClick();
        return page.answer(cb, 1000);
    }

    @Test
    public void dialogsAnswerTheUsersChoice() throws Exception {
        BridgePage page = openPage();
        // One params object holding every field is sent to each of the four dialog commands below.
        String dialog = "{\"title\":\"Coins\",\"content\":\"+10\",\"commitBtn\":\"OK\",\"leftBtn\":\"No\",\"rightBtn\":\"Yes\","
                + "\"subtitle\":\"s\",\"reward\":\"10\",\"entrance\":\"e1\"}";
        // Each view id maps to one userChoice: the right button gives commit or rightBtn,
        // depending on the dialog, while the close icon and tv_think give cancel.
        assertTrue(tapInDialog(page, "showAdsDialog", dialog, R.id.btn_click_right).contains("\"userChoice\":\"commit\""));
        assertTrue(tapInDialog(page, "showNewcomerRewardDialog", dialog, R.id.iv_close).contains("\"userChoice\":\"cancel\""));
        assertTrue(tapInDialog(page, "showAdsDialogWithTwoBtn", dialog, R.id.btn_click_right).contains("\"userChoice\":\"rightBtn\""));
        assertTrue(tapInDialog(page, "showFloatCoinDialog", dialog, R.id.tv_think).contains("\"userChoice\":\"cancel\""));

        // The rating dialog, built on the main thread, and the rewards dialog.
        assertTrue(page.call("showScoreDialog", "{}").contains("\"code\":0"));
        // The rating dialog is closed before the next command, so only the rewards dialog is
        // showing when it is checked.
        assertTrue(shownDialog() instanceof CommentDialog);
        shownDialog().dismiss();
        assertTrue(page.call("openTurnGoods", "{}").contains("\"code\":0"));
        assertTrue(shownDialog() instanceof MyRewardsDialog);
    }

    @Test
    public void wechatBindAnswersFromWeChatAndTheBackend() throws Exception {
        BridgePage page = openPage();
        // Before any auth code is handed on, binding answers stateCode "2".
        assertTrue("WeChat not installed", page.call("bindWechatAccount", "{}").contains("\"stateCode\":\"2\""));
        // The handed-on code is what the next bind receives, so it answers stateCode "0".
        WeChatHelper.handOnAuthCode("wx-code-1");
        assertTrue(page.call("bindWechatAccount", "{}").contains("\"stateCode\":\"0\""));
        assertTrue(page.call("unbindWechatAccount", "{}").contains("\"state\":\"succeed\""));
        assertTrue(page.call("jumpToWechatMiniProgram", "{\"path\":\"p\",\"userName\":\"u\",\"type\":0}").contains("\"code\":0"));
        // The params are cut off mid-object, so they cannot be parsed and the answer is 500.
        assertTrue(page.call("jumpToWechatMiniProgram", "{\"path\":").contains("\"code\":500"));
    }

    @Test
    public void purchaseIsTrackedAndABadAmountIsAParamsError() throws Exception {
        BridgePage page = openPage();
        // The prefix stops inside the amount string, so each call appends the amount and the
        // closing: adding 6"} gives "amount":"6"}.
        String purchase = "{\"good_type\":\"vip\",\"good_name\":\"month card\",\"skuid\":\"sku-1\",\"good_num\":1,\"currency_code\":\"CNY\",\"pay_way\":\"wechat\",\"amount\":\"";
        assertTrue(page.call("startPurchase", purchase + "6\"}").contains("\"code\":0"));
        String done = page.call("finishPurchase", purchase + "6\",\"purchaseState\":\"0\"}");
        assertTrue(done, done.contains("\"code\":0"));
        // An amount of "6.5" is rejected with 400, while "6" passes.
        String bad = page.call("finishPurchase", purchase + "6.5\",\"purchaseState\":\"0\"}");
        assertTrue(bad, bad.contains("\"code\":400"));
    }
}
