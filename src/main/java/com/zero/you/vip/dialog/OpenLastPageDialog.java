/*
 * Shows a small bottom-anchored prompt that takes the user back to the page whose URL was saved
 * under CURRENT_URL in JsStorageManager. show() consumes that URL once and builds the dialog.
 * dismissIfShowing() only hides it, so a later show() re-displays the same dialog and URL.
 * dismissAndClear(), used by both click listeners, discards it, so the next show() needs a newly
 * saved URL.
 */
package com.zero.you.vip.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.bridge.JsStorageManager;
import com.zero.you.vip.utils.AppUtils;

public class OpenLastPageDialog {

    /**
     * Non-null from a successful build until dismissAndClear(); whether it is set decides if
     * show() reuses the dialog or rebuilds it.
     */
    private Dialog dialog = null;
    private static OpenLastPageDialog instance;

    public static OpenLastPageDialog getInstance() {
        if (instance == null) {
            instance = new OpenLastPageDialog();
        }
        return instance;
    }

    /**
     * Hide dialog if it's showing, but keep the dialog reference
     * so that show() can reuse the dialog.
     */
    public void dismissIfShowing() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Hide and clear dialog reference.
     * Used when the user closes the dialog (X or item click).
     */
    public void dismissAndClear() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Activity activity) {
        // If dialog was only hidden, just show it again
        if (dialog != null) {
            dialog.show();
            return;
        }

        // The URL is removed as soon as it is read, so it is offered at most once. An empty value
        // means no dialog is shown.
        String url = (String) JsStorageManager.INSTANCE.get("CURRENT_URL");
        JsStorageManager.INSTANCE.remove2("CURRENT_URL");
        if (StringUtils.isEmpty(url)) return;
        dialog = new AlertDialog.Builder(activity).create();
        // show() comes first so the AlertDialog has created its window; the content view set below
        // then replaces the default alert layout.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(R.layout.dialog_open_last_page);
            // The transparent background and zero dim leave only the custom layout visible,
            // without darkening the screen behind it.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialogWindow.setDimAmount(0.0f);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This assignment replaces all existing window flags. FLAG_NOT_TOUCH_MODAL lets
            // touches outside the dialog reach the activity below.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            lp.gravity = Gravity.BOTTOM;
            // With Gravity.BOTTOM, y is an upward offset from the bottom edge: the dialog sits 117
            // dp above it, converted to pixels for the device.
            lp.y = AppUtils.dpToPx(117.0f);
            dialogWindow.setAttributes(lp);
            RelativeLayout rlOpenLastPage = dialogWindow.findViewById(R.id.rl_open_last_page);
            LinearLayout ll1 = dialogWindow.findViewById(R.id.ll1);
            ImageView closeBtn = dialogWindow.findViewById(R.id.im_close);

            closeBtn.setOnClickListener(new DialogCloseListener(this));
            // The URL is captured now, so a re-shown dialog still opens the same page.
            ll1.setOnClickListener(new OpenLastPageClickListener(this, activity, url));

            rlOpenLastPage.setVisibility(View.VISIBLE);

        }
    }
}
