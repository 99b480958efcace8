// Stand-in written for this project for the DP content SDK's settings, which the service would
// send. None is reachable here, so every setting keeps its default.
package com.bytedance.sdk.dp.internal.settings;

public final class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Covers are cropped to fill, not fitted inside. */
    public boolean isCoverCenterInside() {
        return false;
    }

    /** dp. */
    public int getCoverCornerRadius() {
        return 4;
    }

    /** dp. */
    public int getAdTopMargin() {
        return 0;
    }

    public boolean isAutoPlayEnabled() {
        return true;
    }
}
