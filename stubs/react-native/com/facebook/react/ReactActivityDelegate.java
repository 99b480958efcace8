// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

/** Shows one JS app as an activity's content through a ReactDelegate. */
public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;
    private ReactDelegate reactDelegate;

    public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    @Nullable
    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(activity);
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mainComponentName != null) {
            reactDelegate = new ReactDelegate(activity, getReactNativeHost(), mainComponentName, getLaunchOptions()) {
                @Override
                protected ReactRootView createRootView() {
                    return ReactActivityDelegate.this.createRootView();
                }
            };
            reactDelegate.loadApp();
            activity.setContentView(reactDelegate.getReactRootView());
        }
    }

    public void onResume() {
        if (reactDelegate != null) {
            reactDelegate.onHostResume();
        }
    }

    public void onPause() {
        if (reactDelegate != null) {
            reactDelegate.onHostPause();
        }
    }

    public void onDestroy() {
        if (reactDelegate != null) {
            reactDelegate.onHostDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (reactDelegate != null) {
            reactDelegate.onActivityResult(requestCode, resultCode, data, true);
        }
    }

    public boolean onBackPressed() {
        return reactDelegate != null && reactDelegate.onBackPressed();
    }

    /** With no JS (and no dev menu) the delegate takes no keys, intents, focus or permission results. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The real delegate hands the intent to the React instance and returns true once one exists.
     */
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * The real delegate keeps these results and passes them to the permission listener that the
     * activity registered through requestPermissions, on the next resume.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
