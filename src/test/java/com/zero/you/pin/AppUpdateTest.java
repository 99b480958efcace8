package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.facebook.react.bridge.WritableMap;
import com.zero.you.vip.activity.UpdateService;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.base.RNBaseManager;
import com.zero.you.vip.reactnative.setting.SettingLogicNativeManager;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app update that the settings screen's version check offers. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /**
     * FileProvider keeps the roots it read in a static map, and each test has files of its own:
     * the map is emptied so the provider reads them again, as in a new process.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private Activity settings;
    private Application app;
    private UpdateService service;

    /**
     * Signs in, opens the settings screen by its link and asks for the version check as its JS
     * does; returns the update dialog. The update service is the one the system gives the app's
     * bind.
     */
    private Dialog askVersion() throws Exception {
        Activity main = AppHost.launchSignedIn("tok-1001-fixed");
        settings = AppHost.openLink(main, "client://rn_setting_view");
        app = settings.getApplication();
        service = Robolectric.buildService(UpdateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class), service.onBind(null));
        SettingLogicNativeManager module = (SettingLogicNativeManager) RNBaseManager.getInstance().getReactHost(app)
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("SettingLogicNativeManager");
        String key = ContextRegistry.getInstance().findToken(settings);
        assertNotNull(key);
        module.showVersionAlert(key);
        AppHost.settle(settings, 2000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(AppHost.visibleTexts(settings).contains("1. 新增整点秒杀\n2. 修复已知问题"));
        return update;
    }

    /** Runs the download that the app started, as the system starts the service, and waits for it. */
    private void runDownload() throws Exception {
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        service.onStartCommand(start, 0, 1);
        AppHost.settle(settings, 3000);
    }

    @Test
    public void versionCheckDownloadsTheApkAndOffersItsInstall() throws Exception {
        Dialog update = askVersion();
        update.findViewById(R.id.tv_positive).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        runDownload();
        download.findViewById(R.id.tv_positive).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadOffersARetryThatDownloadsOnceTheServerIsBack() throws Exception {
        Dialog update = askVersion();
        AppHost.backendServer().stop();
        Dialog download;
        try {
            update.findViewById(R.id.tv_positive).performClick();
            download = ShadowDialog.getLatestDialog();
            runDownload();
        } finally {
            AppHost.backendServer().restart();
        }
        View retry = download.findViewById(R.id.tv_positive);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        retry.performClick();
        runDownload();
        download.findViewById(R.id.tv_positive).performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    /**
     * After "later" on the version check, the page offers an update without an md5 whose apk the
     * server does not have (404): the download ends in a retry, which downloads again and installs
     * nothing.
     */
    @Test
    public void apkTheServerDoesNotHaveEndsInARetryAndNoInstall() throws Exception {
        askVersion().findViewById(R.id.tv_negative).performClick();
        WritableMap params = RnModulesTest.map("desc", "9.9.1", "apkUrl", AppHost.startBackend() + "/download/app-9.9.1.apk",
                "loadPageUrl", AppHost.startBackend() + "/page/download", "newVersion", "9.9.1", "md5", "");
        params.putBoolean("force", false);
        RnModulesTest.js().callNativeMethod("BcbuyDialogManager", "dialogShow", RnModulesTest.map("appContextToken",
                ContextRegistry.getInstance().findToken(settings), "dialogToken", "u-404", "dialogType", "UpdateDialog", "params", params));
        AppHost.settle(settings, 300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        runDownload();
        download.findViewById(R.id.tv_positive).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
