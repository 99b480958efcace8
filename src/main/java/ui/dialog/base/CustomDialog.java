/*
 * Wraps a Dialog built from dialog_custom_base and keeps references to its five text views. Each
 * setter writes into one of those views and makes it visible, while the remaining methods pass
 * straight through to the Dialog.
 */
package ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zero.you.pin.R;

/**
 * A plain dialog with a title, a message and up to three buttons (negative, neutral, positive).
 * Parts that are never set stay hidden; a button's listener runs without closing the dialog.
 * setContentView replaces the whole content with the caller's view.
 */
public class CustomDialog {
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeView;
    private final TextView neutralView;
    private final TextView positiveView;

    public CustomDialog(Context context) {
        dialog = new Dialog(context);
        // The window feature has to be requested before any content is set, or the platform
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_custom_base, null);
        titleView = root.findViewById(R.id.tv_title);
        messageView = root.findViewById(R.id.tv_msg);
        negativeView = root.findViewById(R.id.tv_negative);
        neutralView = root.findViewById(R.id.tv_neutral);
        positiveView = root.findViewById(R.id.tv_positive);
        dialog.setContentView(root);
    }

    /**
     * Gives callers the Dialog itself for settings that this class has no method for.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        setButton(negativeView, text, listener);
    }

    public void setNeutralButton(CharSequence text, View.OnClickListener listener) {
        setButton(neutralView, text, listener);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        setButton(positiveView, text, listener);
    }

    private void setButton(TextView button, CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        // Replaces any earlier listener; with null the button is still shown but does nothing when
        // tapped.
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void setContentView(View view) {
        // Swaps out the inflated layout; the title, message and button fields still point at it,
        // so their setters no longer show anything.
        dialog.setContentView(view);
    }

    public void setCancelable(boolean cancelable) {
        // When false, the back key no longer cancels the dialog.
        dialog.setCancelable(cancelable);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Dismissing also runs the listener given to setOnDismissListener.
        dialog.dismiss();
    }
}
