/*
 * Tests the web cache in three parts. The first checks the package that the start downloads and
 * how the WebViewClient answers requests from it. The second checks that ensureDownloaded keeps a
 * package only when its md5 matches. The third checks that a WebView freed by a closed page is
 * reused, with its bridge, for the next page. Each test starts the app signed in against the
 * backend that the static field starts once for the class.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zero.you.vip.net.bean.WebCacheConfig;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web cache: the package that getWebResourceV2 names, and pages answered from it. The
 * cache's state is static, as in the app's process, while each test gets new files: the start's
 * download is therefore seen by the first test only, and the tests run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebCacheTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    private static final String BASE = AppHost.startBackend();

    /**
     * Each version gets its own directory under this root, for example 1.0.3/webCache.zip and
     * 1.0.3/webCacheConfig.json.
     */
    private static File cacheRoot() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "webCache");
    }

    /** Starts the app and waits until the start has downloaded and checked the web package. */
    private static Activity startWithCache() throws Exception {
        // Settles for up to 100 rounds until hasWebCache turns true. The assertion after the loop
        // fails the test if the package never arrives.
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        for (int i = 0; i < 100 && !WebCacheCore.getInstance().hasWebCache(); i++) {
            AppHost.settle(main, 100);
        }
        assertTrue("the start caches the web package", WebCacheCore.getInstance().hasWebCache());
        return main;
    }

    /**
     * Reads one read() call's worth of the stream, at most 4096 bytes, and decodes it as UTF-8.
     */
    private static String body(WebResourceResponse response) throws Exception {
        byte[] bytes = new byte[4096];
        int n = response.getData().read(bytes);
        return new String(bytes, 0, n, StandardCharsets.UTF_8);
    }

    @Test
    public void cachedHostsPagesComeFromThePackageThatTheStartDownloads() throws Exception {
        Activity main = startWithCache();
        assertEquals("1.0.1", WebCacheCore.getInstance().getUsingVersion());
        BridgePage page = BridgePage.open(main, BASE + "/");
        WebViewClient client = shadowOf(page.webView).getWebViewClient();

        // The root address of the backend is a cached host, so it is answered from the package as
        // text/html.
        WebResourceResponse cached = client.shouldInterceptRequest(page.webView, BridgePage.request(BASE + "/"));
        assertNotNull(cached);
        assertEquals("text/html", cached.getMimeType());
        assertTrue(body(cached).contains("cached page"));
        // The redirect scheme of the package: web.example is answered as 127.0.0.1.
        WebResourceResponse redirected = client.shouldInterceptRequest(page.webView, BridgePage.request("https://web.example/index.html"));
        assertTrue(body(redirected).contains("cached page"));

        // A null result tells the WebView to load the request from the network itself, both for a
        // host outside the package and for a file the package does not hold.
        assertNull("other hosts go to the network",
                client.shouldInterceptRequest(page.webView, BridgePage.request("https://shop.example/")));
        assertNull("a file the package lacks goes to the network",
                client.shouldInterceptRequest(page.webView, BridgePage.request(BASE + "/app.js")));
    }

    @Test
    public void packageIsKeptOnlyWhenItsMd5Matches() throws Exception {
        AppHost.launchSignedIn("tok-1001-fixed");
        byte[] served;
        try (java.io.InputStream in = new java.net.URL(BASE + "/download/web-1.0.1.zip").openStream()) {
            served = in.readAllBytes();
        }
        // The %032x format pads the hex with zeros, so a digest whose first byte is 0x00 still
        // gives all 32 digits instead of 30.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(served)));
        WebCacheConfig config = new WebCacheConfig();
        config.setUrlPrefZipFile(BASE + "/download/web-1.0.1.zip");
        config.setUrlPrefUrls(new String[] {"127.0.0.1"});

        // This first config gets an md5 that does not match the served bytes, so version 1.0.2
        // must not be kept.
        config.setUrlPrefVersion("1.0.2");
        config.setUrlPrefZipFileMd5("0123456789abcdef0123456789abcdef");
        WebCacheCore.getInstance().ensureDownloaded(config);
        // Builds a new object instead of changing the old one, so the config handed to the first
        // call keeps its 1.0.2 version and its wrong md5. The upper-cased md5 checks that the
        // comparison ignores case.
        config = copy(config, "1.0.3", md5.toUpperCase());
        WebCacheCore.getInstance().ensureDownloaded(config);
        File good = new File(cacheRoot(), "1.0.3/webCache.zip");
        // Polls for up to 100 × 50 ms, about 5 s, because the file appears later than the return
        // of ensureDownloaded.
        for (int i = 0; i < 100 && !good.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue("the package with a matching md5 (any case) is kept", good.exists());
        assertTrue(new File(cacheRoot(), "1.0.3/webCacheConfig.json").exists());
        // This check runs only after 1.0.3 exists, so the 1.0.2 download had the same time to be
        // kept.
        assertFalse("a package with another md5 is not", new File(cacheRoot(), "1.0.2/webCache.zip").exists());
    }

    /**
     * Copies the zip address and the URL array reference, and sets a new version and md5.
     */
    private static WebCacheConfig copy(WebCacheConfig from, String version, String md5) {
        WebCacheConfig config = new WebCacheConfig();
        config.setUrlPrefZipFile(from.getUrlPrefZipFile());
        config.setUrlPrefUrls(from.getUrlPrefUrls());
        config.setUrlPrefVersion(version);
        config.setUrlPrefZipFileMd5(md5);
        return config;
    }

    @Test
    public void webViewOfAClosedPageServesTheNextPageWithItsBridge() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        BridgePage first = BridgePage.open(main, BASE + "/page/first");
        WebView pooled = first.webView;
        Object bridge = shadowOf(pooled).getJavascriptInterface("BlackCowBuyJSReceiver");
        FragmentActivity activity = (FragmentActivity) first.activity;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content_container);
        // Removing the fragment that held the page should give the WebView back: it loads
        // about:blank and is detached from its parent.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals("about:blank", shadowOf(pooled).getLastLoadedUrl());
        assertNull(pooled.getParent());

        BridgePage second = BridgePage.open(main, BASE + "/page/second");
        // The second page receives the same WebView instance and bridge object. The view's
        // MutableContextWrapper now points at the new activity, and a bridge call still answers
        // from it.
        assertSame("the pool's web view is reused", pooled, second.webView);
        assertSame(bridge, shadowOf(pooled).getJavascriptInterface("BlackCowBuyJSReceiver"));
        assertSame(second.activity, ((android.content.MutableContextWrapper) pooled.getContext()).getBaseContext());
        assertEquals(BASE + "/page/second", shadowOf(pooled).getLastLoadedUrl());
        assertTrue(second.call("getDeviceInfo", "{}").contains("\"platform\":\"android\""));
    }
}
