/*
 * Shows toasts from any thread by posting each request to the main looper, where it configures and
 * shows one shared static toast. Text methods set the text, duration and gravity. View methods
 * place the toast at the top right, swap in the caller's view and set a flag that text methods
 * read. When no main-looper handler could be built in the static initializer, every show request
 * is silently dropped.
 */
package com.base.analytics.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/************************************************************************
 * Toasts 结果反馈。
 ***********************************************************************/

public final class ToastUtils {

    /**
     * A single toast is shared by every show method. It is created with the first caller's
     * context and text; later calls reconfigure it, except that a text call after a custom-view
     * call creates it again.
     */
    static Toast toast;
    /**
     * Bound to the main looper, so toast work runs on the UI thread whichever thread calls. It
     * stays null if setup fails, and postToMain then drops requests.
     */
    private static Handler handler;
    /**
     * True while the shared toast holds a caller's view. Text methods check it because
     * Toast.setText works only on a toast whose view came from makeText.
     */
    private static boolean customView;

    static {
        // Exceptions are swallowed so class loading does not fail; in that case the handler just
        // stays null.
        try {
            Looper looper = Looper.getMainLooper();
            if (looper != null) handler = new Handler(looper);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the calling thread rather than through the handler. Cancel failures are ignored.
     */
    public static void cancelToast() {
        if (toast == null) return;
        try {
            toast.cancel();
        } catch (Exception e) {
        }
    }

    public static void showViewTop(final View view, final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // The text argument is used only when no toast exists yet. After setView, the
                // caller's view is what appears.
                if (ToastUtils.toast == null) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                // Top-right corner, offset 12 pixels in from the right and 40 down from the top.
                toast.setGravity(Gravity.TOP | Gravity.RIGHT, 12, 40);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(view);
                customView = true;
                toast.show();
            }
        });
    }

    /**
     * Requests are queued even from the main thread, so a show never runs inside the caller's own
     * call.
     */
    private static void postToMain(Runnable runnable) {
        if (handler != null) handler.post(runnable);
    }

    public static void showBottom(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // A toast that held a custom view is replaced by a fresh makeText toast, so
                // setText below has the standard text view to write to.
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });
    }

    public static void showViewLong(final View view, final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (ToastUtils.toast == null) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.RIGHT, 12, 40);
                // Same placement and flag handling as showViewTop, but with the long duration.
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                customView = true;
                toast.show();
            }
        });
    }

    public static void showCenter(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void showCenterLong(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // The makeText duration is overridden by setDuration below, which alone decides
                // how long the toast stays.
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public static void showTop(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
            }
        });
    }

    public static void showTopDefault(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Same steps as showTop: top gravity with no offset and the short duration.
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
            }
        });
    }

    public static void showBottomDefault(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Same steps as showBottom.
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });
    }

    public static void showBottomLong(final String text, final Context context) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                // Bottom gravity with the long duration, both when creating and when reusing the
                // toast.
                if (ToastUtils.toast == null || customView) toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                customView = false;
                toast.setText(text);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });
    }
}
