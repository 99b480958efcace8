/*
 * Wraps a CustomDialog built from a layout id, together with a main-thread Handler and a task that
 * can reveal one view in the dialog. configure or configureSimple must run before show, dismiss or
 * getDialog, because they create dialog. configure also records viewId and attaches an
 * AttachWindowListener for it; configureSimple does neither. dismiss closes the dialog and clears
 * every pending handler callback.
 */
package com.zero.you.vip.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zero.you.pin.R;
import com.zero.you.vip.widget.CustomDialog;

public class TipPopup {
    /**
     * Starts as "cancel"; stored and returned unchanged, and setTag overwrites it.
     */
    private String tag = "cancel";
    Handler handler = new Handler(Looper.getMainLooper());

    public static TipPopup create() {
        return new TipPopup();
    }

    public String getTag() {
        return tag;
    }

    public void show() {
        dialog.show();
    }

    int viewId;

    public void removeCallbacks() {
        if (handler != null) {
            // A null token removes every callback and message queued on this handler, including
            // visibilityTask if it was posted.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Built at field initialisation around this instance, so the task reads dialog and viewId as
     * they stand when it runs.
     */
    Runnable visibilityTask = new DialogVisibilityTask(this);

    public TipPopup configure(Context context, int layoutId, int showViewId, ViewClickListener listener) {

        CustomDialog.Builder builder = CustomDialog.builder(context);
        builder.setLayout(layoutId);
        builder.setStyle(R.style.excitationdialogstyle);
        builder.setCancelable(false);
        builder.setViewListener(new BubbleClickForwarder(this, listener));
        dialog = builder.create();
        dialog.setAttachWindowListener(new AttachWindowListener(TipPopup.this, showViewId));
        // Set after the listener is attached; the task reads this field and uses the id recorded
        // here.
        viewId = showViewId;
        return this;
    }

    public CustomDialog getDialog() {
        return dialog;
    }

    public TipPopup configureSimple(Context context, int layoutId, ViewClickListener listener) {
        CustomDialog.Builder builder = CustomDialog.builder(context);
        builder.setLayout(layoutId);
        builder.setStyle(R.style.excitationdialogstyle);
        builder.setCancelable(false);
        builder.setViewListener(new DialogClickForwarder(this, listener));
        dialog = builder.create();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
        this.removeCallbacks();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    CustomDialog dialog;

    public interface ViewClickListener {
        void onViewClick(View view);
    }

    public interface DismissCallback {
        void onDismiss();
    }

}
