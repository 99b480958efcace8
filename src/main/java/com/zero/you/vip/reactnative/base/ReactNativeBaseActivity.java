/*
 * Base activity that hosts a React page through PageReactDelegate and forwards its lifecycle, key,
 * back, intent, activity-result and permission events to that delegate. The delegate is made only
 * when the subclass's checkClipboardUrl returns a non-blank string. Otherwise the activity behaves
 * as a plain BaseActivity. When the delegate is present, each resume also passes the page's url
 * and registry token to NativeDialogBridge.
 */
package com.zero.you.vip.reactnative.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;

public abstract class ReactNativeBaseActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Null when no url was given. Every forwarding method checks for null.
     */
    private PageReactDelegate mDelegate;
    @Nullable
    protected abstract Bundle getLaunchOptions();
    @Nullable
    protected abstract String checkClipboardUrl();
    protected ReactNativeBaseActivity() {
    }

    /**
     * Calls super directly rather than this class's onBackPressed, so a default back request from
     * JS does not go back through the delegate.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
    /**
     * Subclasses may override this to supply another delegate. It calls checkClipboardUrl again.
     */
    protected PageReactDelegate createReactDelegate(@Nullable Bundle launchOptions){
        return new PageReactDelegate(this, this.checkClipboardUrl(), launchOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mDelegate != null) {
            mDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // When the delegate returns true it has handled back, and the activity's default back is
        // skipped.
        if (mDelegate == null || !mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A blank url such as "  " trims to length 0, so no delegate is made. The check and the
        // delegate use separate calls, so checkClipboardUrl should return the same value each time
        // it is called.
        if (this.checkClipboardUrl() != null && this.checkClipboardUrl().trim().length() != 0) {
            this.mDelegate = this.createReactDelegate(this.getLaunchOptions());
        }

        if (mDelegate != null) {
            // Runs after super.onCreate, so the activity is already set up when the delegate
            // starts.
            mDelegate.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDelegate != null) {
            mDelegate.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mDelegate != null) {
            // The delegate gets the key first; super runs only when the delegate does not consume
            // it. The long-press and key-up handlers below follow the same rule.
            return (mDelegate.onKeyDown(keyCode, event))
                    || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (mDelegate != null) {
            return (mDelegate.onKeyLongPress(keyCode, event))
                    || super.onKeyLongPress(keyCode, event);
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mDelegate != null) {
            return (mDelegate.onKeyUp(keyCode, event))
                    || super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // super runs only when there is no delegate or the delegate did not handle the intent.
        if (mDelegate == null || !mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super always runs, so fragments and the activity-result registry get the result; the
        // delegate, when present, gets it as well.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mDelegate != null) {
            mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDelegate != null) {
            // NativeDialogBridge is configured again on each resume, with the page url and this
            // activity's registry token, and only when a delegate exists.
            mDelegate.onResume();
            NativeDialogBridge.getInstance()
                    .configAnchorProject(this, checkClipboardUrl(), ContextRegistry.getInstance().findToken(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mDelegate != null) {
            // Start and stop are forwarded after super, so the delegate sees the activity already
            // in the new state.
            mDelegate.notifyStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mDelegate != null) {
            mDelegate.notifyStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mDelegate != null) {
            mDelegate.onWindowFocusChanged(hasFocus);
        }
    }
}
