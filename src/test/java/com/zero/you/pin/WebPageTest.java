package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.ProtocolActivity;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Web pages, opened by client://full_screen_webview and by the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static final String BASE = AppHost.startBackend();

    /**
     * Walks the view tree depth first and collects every WebView. WebView is itself a ViewGroup,
     * so it is tested first, and its own children are never searched.
     */
    private static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Reads the extra headers of the WebView's last load: the package name, the version name, and
     * a channel that only has to be present.
     */
    private static void assertAppHeaders(WebView view) {
        Map<String, String> headers = shadowOf(view).getLastAdditionalHttpHeaders();
        assertEquals("com.zero.you.pin", headers.get("bcbuy-pn"));
        assertEquals("1.0", headers.get("bcbuy-pvn"));
        assertNotNull(headers.get("bcbuy-pch"));
    }

    /**
     * A host-lookup failure that is handed to onReceivedError by hand to simulate a page that
     * cannot load.
     */
    private static final WebResourceError NOT_FOUND = new WebResourceError() {
        @Override
        public int getErrorCode() {
            return WebViewClient.ERROR_HOST_LOOKUP;
        }

        @Override
        public CharSequence getDescription() {
            return "net::ERR_NAME_NOT_RESOLVED";
        }
    };

    private static Activity openPage(String page) throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        // The page address is encoded with Uri.encode, so its ':' '/' '?' '&' become %-escapes and
        // cannot split the query of the client link.
        assertTrue(com.zero.you.vip.ad.DeepLinkRouter.getInstance().openLink(main,
                "client://full_screen_webview?title=Hello&back=1&url=" + Uri.encode(page)));
        Activity web = AppHost.followLink(main);
        assertTrue(web instanceof BaseWebViewActivity);
        AppHost.settle(web, 300);
        return web;
    }

    @Test
    public void fullScreenLinkLoadsThePageWithTheAppHeaders() throws Exception {
        String page = BASE + "/page/hello";
        Activity web = openPage(page);
        List<WebView> views = webViews(web.getWindow().getDecorView(), new ArrayList<>());
        // Exactly one WebView has to exist. The title from the link is shown, and back=1 makes
        // tv_left close the page.
        assertEquals(1, views.size());
        assertEquals(page, shadowOf(views.get(0)).getLastLoadedUrl());
        assertAppHeaders(views.get(0));
        assertTrue(AppHost.visibleTexts(web).contains("Hello"));
        web.findViewById(R.id.tv_left).performClick();
        assertTrue("back=1 closes the page", web.isFinishing());
    }

    @Test
    public void agreementLinkOfTheLoginScreenOpensOneProtocolPage() throws Exception {
        Activity current = AppHost.launchSplash();
        // The consent and permissions of a first start are answered before following up to 5
        // activities to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        AppHost.settle(current, 300);
        AppHost.allowPermissions(current);
        for (int i = 0; i < 5 && !(current instanceof LoginActivity); i++) {
            AppHost.settle(current, 8000);
            current = AppHost.followLink(current);
        }
        assertTrue(current instanceof LoginActivity);
        current.findViewById(R.id.tv_userAgreement).performClick();
        Activity protocol = AppHost.followLink(current);
        assertTrue(protocol instanceof ProtocolActivity);
        AppHost.settle(protocol, 300);

        List<WebView> views = webViews(protocol.getWindow().getDecorView(), new ArrayList<>());
        assertEquals("one web view", 1, views.size());
        // The agreement opens a single WebView that loads HostConfig's user agreement address with
        // the app's headers under the user protocol title.
        assertEquals(HostConfig.WebUrls.userAgreementUrl, shadowOf(views.get(0)).getLastLoadedUrl());
        assertAppHeaders(views.get(0));
        assertTrue(AppHost.visibleTexts(protocol).contains(protocol.getString(R.string.user_protocol)));
        protocol.findViewById(R.id.tv_left).performClick();
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void mainPageErrorShowsRetryAndOtherErrorsDoNot() throws Exception {
        String page = BASE + "/page/retry";
        Activity web = openPage(page);
        WebView view = webViews(web.getWindow().getDecorView(), new ArrayList<>()).get(0);
        WebViewClient client = shadowOf(view).getWebViewClient();

        // An error for a sub-resource such as an image keeps the page visible.
        client.onReceivedError(view, BridgePage.request(BASE + "/page/retry/img.png"), NOT_FOUND);
        assertEquals("a sub-resource error leaves the page", View.VISIBLE, view.getVisibility());

        // An error for the page's own address, given here with a trailing slash, hides the WebView
        // and shows the retry button.
        client.onReceivedError(view, BridgePage.request(page + "/"), NOT_FOUND);
        AppHost.settle(web, 100);
        assertEquals(View.GONE, view.getVisibility());
        View retry = web.findViewById(R.id.btn_retry);
        assertTrue(retry.isShown());
        // Retry loads the original address again with the same headers. Only the later
        // onPageFinished shows the WebView again and hides the retry button.
        retry.performClick();
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertAppHeaders(view);
        client.onPageFinished(view, page);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertFalse(retry.isShown());
    }

    @Test
    public void payAndAppLinksLeaveThePage() throws Exception {
        Activity web = openPage(BASE + "/page/pay");
        WebView view = webViews(web.getWindow().getDecorView(), new ArrayList<>()).get(0);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // false lets the WebView load the link itself, while true means the client took the link.
        // The weixin pay link also shows a toast whose text the assertion checks.
        assertFalse("web links stay in the page", client.shouldOverrideUrlLoading(view, BridgePage.request(BASE + "/page/next")));
        assertTrue(client.shouldOverrideUrlLoading(view, BridgePage.request("weixin://dl/business")));
        assertTrue(client.shouldOverrideUrlLoading(view, BridgePage.request("weixin://wap/pay?prepayid=1")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您未安装微信"));
        assertTrue("other app schemes are handed to their app", client.shouldOverrideUrlLoading(view, BridgePage.request("taobao://item.taobao.com/1")));
    }
}
