// Stand-in written for this project for the DP content SDK's "more" sheet on a draw page: report
// and copy link, in a dialog at the bottom of the screen.
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

public class DrawSheetManager {

    private final Dialog dialog;
    private final TextView copyView;
    private SheetCallback callback;

    private DrawSheetManager(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        TextView reportView = item(activity, R.string.ttdp_str_report);
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onReport();
                }
            }
        });
        copyView = item(activity, R.string.ttdp_str_copylink);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCopyLink();
                }
            }
        });
        box.addView(reportView);
        box.addView(copyView);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView item(Activity activity, int text) {
        TextView view = new TextView(activity);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        return view;
    }

    /** Builds the sheet and shows it. */
    public static DrawSheetManager create(Activity activity) {
        DrawSheetManager manager = new DrawSheetManager(activity);
        manager.dialog.show();
        return manager;
    }

    public void setCallback(SheetCallback callback) {
        this.callback = callback;
    }

    /** Copy link is offered only for an item. */
    public void setHasItem(boolean hasItem) {
        copyView.setVisibility(hasItem ? View.VISIBLE : View.GONE);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface SheetCallback {
        void onReport();

        void onCopyLink();
    }
}
