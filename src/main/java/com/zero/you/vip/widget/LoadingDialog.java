/*
 * Loading dialog that shows a fixed layout centered on screen, with an optional tip text that can
 * be set.
 */
package com.zero.you.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zero.you.pin.R;

public class LoadingDialog extends Dialog {


    /**
     * Shared by all instances. Holds the most recently created dialog.
     */
    private static LoadingDialog instance;
    private Context context = null;


    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each call builds a new dialog and overwrites the static instance with it, so only the latest
     * one is held.
     */
    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.customer_loading_dialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (instance == null) {
            return;
        }
    }

    public LoadingDialog setTips(String msg) {
        // Looks the view up in the current content, so create must run first; if the view is
        // missing, the text is skipped and the dialog is still returned for chaining.
        TextView view = findViewById(R.id.tips_loading_msg);
        if (view != null) {
            view.setText(msg);
        }
        return this;
    }

}
