/*
 * Robolectric tests of sign-in from the app's first screens, by SMS code, by one-click with a
 * carrier token handed to PhoneNumberAuthHelper, and by WeChat with an auth code handed to
 * WeChatHelper. A sign-in counts as done when the "token" saved through SpUtils starts with "tk"
 * and MainActivity opens next. A refusal shows as the latest toast text, an empty token and, where
 * checked, no started screen. tap clicks a view and then settles for a per-step time. askCode
 * fills the number, ticks the terms and submits, so each test that needs the code page starts with
 * it.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brett.wechatlib.utils.WeChatHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginByCaptchaActivity;
import com.zero.you.vip.login.SubLoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by SMS code, one-click and WeChat, from the app's first start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        // The backend must be up before the first test; its address is not kept because no test
        // here builds a url from it.
        AppHost.startBackend();
    }

    private static String token(Activity activity) {
        // The empty default makes a missing token read as "", which the refusal checks compare
        // against.
        return SpUtils.getString(activity, "token", "");
    }

    private static void tap(Activity activity, int id, long settleMillis) throws InterruptedException {
        activity.findViewById(id).performClick();
        // Settling after the click gives the backend's reply and any toast time to arrive before
        // the caller checks them.
        AppHost.settle(activity, settleMillis);
    }

    /** Types the phone number, ticks the terms and asks for a code: the code page opens. */
    private static LoginByCaptchaActivity askCode(SubLoginActivity login, String phone) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.checkbox_hide)).setChecked(true);
        // The toast is checked before followLink, so a refused request fails on its message rather
        // than on a missing screen.
        tap(login, R.id.tv_submit, 3000);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return (LoginByCaptchaActivity) AppHost.followLink(login);
    }

    @Test
    public void smsCodeSignsInAndOpensTheMainScreen() throws Exception {
        SubLoginActivity login = AppHost.phoneLoginScreen();
        LoginByCaptchaActivity captcha = askCode(login, "13700137001");
        assertTrue(AppHost.visibleTexts(captcha).contains("已发送4位验证码至13700137001，请留意短信"));

        EditText code = captcha.findViewById(R.id.et_code);
        // A wrong code is chosen so that it never equals the sent one: a sent code of "0000" gives
        // "1111", and any other sent code gives "0000".
        code.setText("0000".equals(AppHost.smsCode("13700137001")) ? "1111" : "0000");
        // No button is tapped: typing the code alone starts the check, and the settle lets the
        // answer arrive.
        AppHost.settle(captcha, 2000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token(captcha));

        code.setText(AppHost.smsCode("13700137001"));
        AppHost.settle(captcha, 3000);
        // The right code stores a token starting with "tk", and the next screen opened is
        // MainActivity.
        assertTrue(token(captcha).startsWith("tk"));
        assertTrue(AppHost.followLink(captcha) instanceof MainActivity);
    }

    @Test
    public void phoneNumberAndTermsAreCheckedBeforeACodeIsSent() throws Exception {
        SubLoginActivity login = AppHost.phoneLoginScreen();
        EditText phone = login.findViewById(R.id.et_phone);
        CheckBox terms = login.findViewById(R.id.checkbox_hide);
        terms.setChecked(true);
        // Each pair holds the typed number and the expected toast. A 10-digit number and an
        // 11-digit number starting with 2 are both refused as badly formed.
        String[][] cases = {{"", "请输入您的手机号码"}, {"1370013700", "手机号码格式不正确"},
                {"23700137000", "手机号码格式不正确"}};
        for (String[] c : cases) {
            phone.setText(c[0]);
            tap(login, R.id.tv_submit, 300);
            // The typed number is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        phone.setText("13700137002");
        terms.setChecked(false);
        tap(login, R.id.tv_submit, 300);
        assertEquals("请阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        // A null from smsCode shows the backend never received a request for this number.
        assertNull("no code was sent", AppHost.smsCode("13700137002"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resendOffersItselfAfterTheCountdownAndShowsAServerRefusal() throws Exception {
        LoginByCaptchaActivity captcha = askCode(AppHost.phoneLoginScreen(), "13700137003");
        View resend = captcha.findViewById(R.id.tv_get_captcha);
        // The resend view stays hidden while the countdown runs.
        assertEquals(View.GONE, resend.getVisibility());
        // The screen's 60 s pass on its clock; the server's clock has not moved, so it refuses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        String first = AppHost.smsCode("13700137003");
        tap(captcha, R.id.tv_get_captcha, 2000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("验证码已发送，请稍后再试"));
        // After the refusal the resend view stays visible, and smsCode still holds the first code,
        // so nothing new was sent.
        assertEquals("the countdown does not restart", View.VISIBLE, resend.getVisibility());
        assertEquals(first, AppHost.smsCode("13700137003"));
    }

    @Test
    public void askingAgainWithinTheCountdownReopensTheCodePageWithoutSending() throws Exception {
        SubLoginActivity login = AppHost.phoneLoginScreen();
        LoginByCaptchaActivity captcha = askCode(login, "13700137005");
        captcha.onBackPressed();
        // The code page's result is passed back to the login screen by hand, as the system would
        // on returning to it.
        shadowOf(login).receiveResult(captcha.getIntent(), shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
        tap(login, R.id.tv_submit, 500);
        // A second request within 60 s shows this toast and reopens the code page.
        assertEquals("距上一次获取验证码不足60S", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.followLink(login) instanceof LoginByCaptchaActivity);
        // The backend log holds one "SMS code for" line per number sent, so a count of 1 shows no
        // second code went out.
        assertEquals("no second code", 1, AppHost.backendLog().stream().filter(l -> l.startsWith("SMS code for 13700137005")).count());
    }

    @Test
    public void oneClickSignsInWithTheCarriersToken() throws Exception {
        SubLoginActivity login = AppHost.phoneLoginScreen();
        // The carrier token is handed on before the tap so the one-click flow receives it.
        PhoneNumberAuthHelper.handOnToken("carrier-13700137004");
        try {
            tap(login, R.id.tv_one_click_login, 3000);
        } finally {
            // Clearing it in finally keeps the token from leaking into later tests in this JVM,
            // such as the one that expects no carrier token.
            PhoneNumberAuthHelper.handOnToken(null);
        }
        assertTrue(token(login).startsWith("tk"));
        assertTrue(AppHost.followTo(login, MainActivity.class) instanceof MainActivity);
    }

    @Test
    public void oneClickWithoutACarrierTokenAsksForThePhoneNumber() throws Exception {
        SubLoginActivity login = AppHost.phoneLoginScreen();
        tap(login, R.id.tv_one_click_login, 2000);
        // Without a carrier token the screen refuses with a toast and saves no token.
        assertEquals("系统繁忙，请使用手机号登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", token(login));
    }

    @Test
    public void weChatSignsInWithTheAuthCode() throws Exception {
        WxLoginActivity wx = AppHost.firstLoginScreen();
        // The auth code is handed on before the tap on the WeChat button, so the sign-in receives
        // it.
        WeChatHelper.handOnAuthCode("wx-openid-1002");
        tap(wx, R.id.view_text_bg, 3000);
        assertTrue(token(wx).startsWith("tk"));
        assertTrue(AppHost.followTo(wx, MainActivity.class) instanceof MainActivity);
    }

    @Test
    public void weChatNeedsTheTermsAndAnAuthCode() throws Exception {
        WxLoginActivity wx = AppHost.firstLoginScreen();
        ((CheckBox) wx.findViewById(R.id.checkbox_hide)).setChecked(false);
        // With the terms unticked, the terms toast comes first and nothing else is tried.
        tap(wx, R.id.view_text_bg, 500);
        assertEquals("请阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        ((CheckBox) wx.findViewById(R.id.checkbox_hide)).setChecked(true);
        tap(wx, R.id.view_text_bg, 1000);
        // With the terms ticked but no auth code handed on, the screen asks the user to install
        // WeChat, saves no token and stays open.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals("", token(wx));
        assertFalse(wx.isFinishing());
    }
}
