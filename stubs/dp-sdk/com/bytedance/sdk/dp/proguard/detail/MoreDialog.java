// Stand-in written for this project for the DP content SDK's "more" dialog on a news detail page:
// copy link, at the bottom of the screen.
package com.bytedance.sdk.dp.proguard.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

public class MoreDialog {

    private final Dialog dialog;
    private final TextView copyView;
    private Listener listener;

    private MoreDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        copyView = new TextView(activity);
        copyView.setPadding(pad, pad, pad, pad);
        copyView.setText(R.string.ttdp_str_copylink);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopyLink();
                }
                dialog.dismiss();
            }
        });
        box.addView(copyView);
        dialog.setContentView(box);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static MoreDialog create(Activity activity) {
        return new MoreDialog(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setCopyEnabled(boolean enabled) {
        copyView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** The stand-in dialog has no other actions to show or hide. */
    public void show(boolean showMore) {
        dialog.show();
    }

    public interface Listener {
        void onDismiss();

        void onCopyLink();
    }
}
