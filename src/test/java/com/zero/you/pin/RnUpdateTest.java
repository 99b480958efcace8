package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zero.you.vip.reactnative.base.RNBaseReactHost;
import com.zero.you.vip.reactnative.base.update.ReactNativeVersions;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The React Native bundle update at start, from getRnResourceV2 to the bundle of the next start. */
@RunWith(RobolectricTestRunner.class)
public class RnUpdateTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** The bundle that the next start of the app loads: a new process reads the saved version again. */
    static String nextStartBundle() throws Exception {
        java.lang.reflect.Field cached = ReactNativeVersions.class.getDeclaredField("lastVersion");
        cached.setAccessible(true);
        cached.set(null, null);
        return new RNBaseReactHost(RuntimeEnvironment.getApplication()).getReactInstanceManager().getSourceUrl();
    }

    static String savedVersion() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("react_native_sp", 0).getString("last_version", null);
    }

    /** Starts the app and waits for its update check to download (and, if the md5 matches, unpack) the package. */
    static void startAndWaitForDownload(String version) throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "react_native_cache/" + version + "/react_native_cache.zip");
        android.app.Activity splash = AppHost.launchSplash();
        AppHost.allowPermissions(splash);
        for (int i = 0; i < 100 && !zip.exists(); i++) {
            AppHost.settle(splash, 100);
        }
        AppHost.settle(splash, 500);
        assertTrue("the package was downloaded", zip.exists());
    }

    @Test
    public void startDownloadsTheNewerBundleWhichTheNextStartLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.zero.you.vip.cache.SpUtils.putString(app, "sp_isAgree", "1");
        assertEquals("1.0.0", ReactNativeVersions.getAssetVersion(app));
        startAndWaitForDownload("1.0.1");
        assertEquals("1.0.1", savedVersion());
        File bundle = new File(app.getFilesDir(), "react_native_cache/1.0.1/react_native_res/main.jsbundle");
        assertTrue(new String(Files.readAllBytes(bundle.toPath()), StandardCharsets.UTF_8).contains("__bundleVersion = '1.0.1'"));
        // This start keeps the bundle it began with; the next one loads the new file.
        assertEquals("assets://rnbundle/main.jsbundle",
                ((com.facebook.react.ReactApplication) app).getReactNativeHost().getReactInstanceManager().getSourceUrl());
        assertEquals(bundle.getAbsolutePath(), nextStartBundle());
    }

    @Test
    public void packageWithAWrongMd5IsNotUnpackedAndTheOldBundleStays() throws Exception {
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        JsonObject rn = data.getAsJsonObject("rnResource");
        rn.addProperty("version", "9.0.0");
        rn.addProperty("zipMd5", "00000000000000000000000000000000");
        File file = File.createTempFile("backend-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppHost.startBackend(file.getPath());
        try {
            Application app = RuntimeEnvironment.getApplication();
            com.zero.you.vip.cache.SpUtils.putString(app, "sp_isAgree", "1");
            startAndWaitForDownload("9.0.0");
            assertNull(savedVersion());
            assertFalse(new File(app.getFilesDir(), "react_native_cache/9.0.0/react_native_res").exists());
            assertEquals("assets://rnbundle/main.jsbundle", nextStartBundle());
        } finally {
            AppHost.startBackend(null);
        }
    }
}
