// Stand-in written for this project for the DP content SDK's per-user flags, kept in shared
// preferences.
package com.bytedance.sdk.dp.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.dp.internal.app.AppContext;

public final class UserConfig {

    private static final UserConfig INSTANCE = new UserConfig();
    private static final String FILE = "ttdp_user_config";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    private UserConfig() {
    }

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the draw page's swipe guide has been shown to this user. */
    public boolean isGuideShown() {
        SharedPreferences sp = prefs();
        return sp != null && sp.getBoolean(KEY_GUIDE_SHOWN, false);
    }

    public void setGuideShown() {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
