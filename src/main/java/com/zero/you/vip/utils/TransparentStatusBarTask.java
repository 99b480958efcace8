/*
 * On the UI thread, either installs ZeroTopInsetsListener on the decor view so content extends
 * under the status bar, or removes it to restore default inset handling. requestApplyInsets then
 * dispatches insets again, so the change takes effect immediately.
 */
package com.zero.you.vip.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.view.ViewCompat;

final class TransparentStatusBarTask extends StatusBarUtils.StatusBarTask {
    final Activity activity;
    final boolean enable;

    TransparentStatusBarTask(Activity activity, boolean enable) {
        this.activity = activity;
        this.enable = enable;
    }

    @Override
    public void applyStatusBar() {
        View decorView = activity.getWindow().getDecorView();
        if (enable) {
            decorView.setOnApplyWindowInsetsListener(new ZeroTopInsetsListener(this));
        } else {
            decorView.setOnApplyWindowInsetsListener(null);
        }
        ViewCompat.requestApplyInsets(decorView);
    }
}
