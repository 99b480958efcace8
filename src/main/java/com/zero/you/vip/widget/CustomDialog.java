/*
 * Dialog built either directly or through its Builder, which sets window size, gravity and dim,
 * then sets the content view and hands it to a ready listener. Both constructors apply a panel
 * window type. Dismiss listeners pile up in a list behind one dispatcher registered with the
 * platform. A separate loading dialog can be shown over it and dismissed, and the popup-queue item
 * methods simply delegate to the standard show and dismiss.
 */
package com.zero.you.vip.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralradex.base.common.util.ThreadUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.PopupQueue;
import com.zero.you.vip.utils.TipPopup;
import com.zero.you.vip.widget.dialog.ContextDialog;

import java.util.LinkedList;

public class CustomDialog extends ContextDialog implements PopupQueue.PopupItem {
    private View contentView;
    LinkedList<DialogInterface.OnDismissListener> dismissListeners;
    OnDismissListener dismissDispatcher;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.dialogstyle);
        applyWindowType();
    }

    /**
     * Field initializers run after the super constructor returns but before the rest of the
     * constructor body, so applyWindowType already sees this value.
     */
    private int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

    private void applyWindowType() {
        // Any failure from the window, including a null window, is swallowed, so setting the type
        // can never abort construction.
        try {
            getWindow().setType(windowType);
        } catch (Throwable ignore) {
        }
    }

    protected CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        applyWindowType();
    }

    public void addOnDismissListener(OnDismissListener dismissListener) {
        // Adds rather than replaces: each call appends another listener to the same list.
        setOnDismissListener(dismissListener);
    }

    @Override
    public void dismiss2() {
        dismiss();
    }

    private LoadingDialog2 loadingDialog;

    public void dismissLoading() {
        // Only a dialog that is showing is dismissed and dropped, so the next showLoading creates
        // a fresh one; otherwise the existing reference is kept for reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void showLoading() {
        showLoadingMessage("正在加载..");
    }

    private TipPopup.DismissCallback attachListener;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every focus gain, not only the first, so this callback can run more than once.
        if (hasFocus && attachListener != null) {
            attachListener.onDismiss();
        }
    }

    public void setAttachWindowListener(TipPopup.DismissCallback dismissCallback) {
        this.attachListener = dismissCallback;
    }

    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    /**
     * Null is accepted and stored in the list as is. The dispatcher wraps this dialog and is
     * handed to the platform only on the first call.
     */
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        if (dismissListeners == null) {
            dismissListeners = new LinkedList<>();
        }
        dismissListeners.add(listener);
        if (dismissDispatcher == null) {
            dismissDispatcher = new DismissListenerDispatcher(this);
            super.setOnDismissListener(dismissDispatcher);
        }
    }

    public void show() {
        super.show();
    }

    @Override
    public void show2() {
        show();
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with no parent means the root's own layout_width and layout_height are not
        // applied. The view is kept so getContentView returns it.
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, null, false);
        contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setDismissListener(PopupQueue.DismissListener dismissListener) {
        // Queue listeners are wrapped in an adapter and join the same dismiss list as every other
        // listener.
        addOnDismissListener(new DismissCallbackAdapter(this, dismissListener));
    }

    public void showLoadingMessage(final String message) {
        // Creation and show are posted to the main thread, so this may be called from a worker
        // thread. The loading dialog is created once and reused until dismissLoading clears it.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog2(getContext());
                    loadingDialog.setCanceledOnTouchOutside(false);
                }
                loadingDialog.show();
            }
        });
    }

    public void setDimAmount(float amount) {
        // No-op when the dialog has no window.
        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = amount;
        getWindow().setAttributes(params);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentView = view;
        super.setContentView(view, params);
    }

    public void setSize(int width, int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    public static class Builder {
        private Context context;
        private boolean sizeSet;
        private boolean gravitySet;
        private int width;
        private int height;
        private int gravity;
        private int style;

        private boolean autoShow = false;

        private View contentView;

        private boolean cancelable;

        /**
         * -1 is a sentinel for leaving the theme's dim as it is; setBuilderDimAmount(0.5f), for
         * example, makes create write 0.5 into the window attributes.
         */
        private float dimAmount = -1f;

        private OnContentReadyListener viewListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setLayout(int layout) {
            // Inflates at once with the builder's context and no parent.
            View view = LayoutInflater.from(context).inflate(layout, null, false);
            contentView = view;
            return this;
        }

        public Builder setViewListener(OnContentReadyListener onContentReadyListener) {
            viewListener = onContentReadyListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBuilderDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog;
            // A style of 0 picks the default constructor and its dialog style.
            if (style != 0) {
                dialog = new CustomDialog(context, style);
            } else {
                dialog = new CustomDialog(context);
            }
            dialog.setCanceledOnTouchOutside(cancelable);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (sizeSet) {
                params.width = width;
                params.height = height;
            }
            if (gravitySet) {
                params.gravity = gravity;
            }

            if (dimAmount != -1f) {
                params.dimAmount = dimAmount;
            }
            dialog.getWindow().setAttributes(params);

            dialog.setContentView(contentView);

            // Runs after the content is set, so the listener can look up children of the inflated
            // layout.
            if (viewListener != null) {
                viewListener.onContentReady(contentView);
            }

            dialog.setAutoShow(autoShow);

            return dialog;
        }
    }

    public interface OnContentReadyListener {
        void onContentReady(View contentView);
    }

}
