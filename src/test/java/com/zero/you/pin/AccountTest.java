/*
 * Runs three account flows through the whole app with the AppHost helpers. The first asks for
 * logout through the settings screen's native module, the second goes through the write-off screen
 * with its four check boxes, and the third starts the app with an expired token. Each flow ends on
 * a login activity and checks that the stored token reads as empty.
 */
package com.zero.you.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.activity.WriteOffActivity;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.SubLoginActivity;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.setting.ReactNaitveSettingActivity;
import com.zero.you.vip.reactnative.setting.SettingLogicNativeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The expired login, logout from the settings screen, and the account's write-off. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    // Each test class runs in a JVM of its own: the backend starts before its first test.
    static {
        AppHost.startBackend();
    }

    /** The settings screen's native module, as its page's script calls it, with the page's key. */
    private static SettingLogicNativeManager settingModule(Activity settings) {
        // Reads the native module from the running React context; this works only once the
        // settings page has started that context, so it has to be called after the screen is open.
        ReactContext context = ((ReactApplication) settings.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        return (SettingLogicNativeManager) context.getNativeModule("SettingLogicNativeManager");
    }

    @Test
    public void logoutFromTheSettingsScreenLeadsToLoginWithoutToken() throws Exception {
        // A signed-in start, then the home screen's "设置" icon (its client://rn_setting_view link).
        ReactNaitveSettingActivity settings = AppHost.openEntry("设置", ReactNaitveSettingActivity.class);
        settingModule(settings).logout(ContextRegistry.getInstance().findToken(settings));
        // Logout finishes the settings screen itself before the login screen is checked.
        assertTrue(settings.isFinishing());
        WxLoginActivity login = AppHost.followTo(settings, WxLoginActivity.class);
        assertTrue(login != null && !login.isFinishing());
        // With "" as the default, a removed token and an empty one both pass.
        assertEquals("", SpUtils.getString(login, "token", ""));
    }

    @Test
    public void writeOffNeedsAllFourBoxesThenSignsOut() throws Exception {
        ReactNaitveSettingActivity settings = AppHost.openEntry("设置", ReactNaitveSettingActivity.class);
        settingModule(settings).jumpToWriteOff(ContextRegistry.getInstance().findToken(settings));
        // Lets the jump's work run before followLink reads the activity it started.
        AppHost.settle(settings, 300);
        WriteOffActivity writeOff = (WriteOffActivity) AppHost.followLink(settings);
        // The account's phone number is shown masked.
        assertTrue(AppHost.visibleTexts(writeOff).contains("138****8000"));
        int[] boxes = {R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4};
        // Only the first three boxes are checked, so the button has to refuse, show a toast and
        // start nothing.
        for (int i = 0; i < 3; i++) {
            ((CheckBox) writeOff.findViewById(boxes[i])).setChecked(true);
        }
        writeOff.findViewById(R.id.tv_write_off).performClick();
        assertEquals("请阅读并同意上述条款", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(writeOff).getNextStartedActivity());

        ((CheckBox) writeOff.findViewById(R.id.cb_4)).setChecked(true);
        // With all four boxes checked, the same click signs out and opens the login screen.
        writeOff.findViewById(R.id.tv_write_off).performClick();
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        WxLoginActivity login = AppHost.followTo(writeOff, WxLoginActivity.class);
        assertEquals("", SpUtils.getString(login, "token", ""));
    }

    @Test
    public void anExpiredTokenLeadsToTheLoginScreenAndIsCleared() throws Exception {
        // Both values are written before launchSplash, so the start reads them.
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "sp_isAgree", "1");
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "token", "tok-expired");
        Activity splash = AppHost.launchSplash();
        AppHost.allowPermissions(splash);
        SubLoginActivity login = AppHost.followTo(splash, SubLoginActivity.class);
        // An intent extra tells the login screen that it was opened because the login expired.
        assertTrue(login.getIntent().getBooleanExtra("loginStatusExpired", false));
        // The visible texts go into the failure message, to show what the screen held if the toast
        // differs.
        assertTrue(AppHost.visibleTexts(login).toString(), "登录过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SpUtils.getString(login, "token", ""));
    }
}
