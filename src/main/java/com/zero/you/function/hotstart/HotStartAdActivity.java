/*
 * Shows the hot-start ad over a transparent status bar as soon as the activity is created, and
 * hands it an AdDismissListener that finishes the screen.
 */
package com.zero.you.function.hotstart;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zero.ads.splash.HotStartAdHelper;
import com.zero.you.vip.utils.StatusBarHelper;

public class HotStartAdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        HotStartAdHelper.getInstance().show(this, new AdDismissListener(this));
    }

    /**
     * Left empty, so the back key does nothing; only the ad's dismiss callback closes this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
