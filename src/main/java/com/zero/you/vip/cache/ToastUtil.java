/*
 * Every entry point ends in showToast or showLongToast, which call Toast.makeText with
 * LENGTH_SHORT or LENGTH_LONG; the View overload uses the view's context. The class holds no state
 * and cannot be instantiated.
 */
package com.zero.you.vip.cache;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Short and long toasts; a null context or view shows nothing.
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void show(View view, String msg) {
        if (view != null) {
            showToast(view.getContext(), msg);
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }
}
