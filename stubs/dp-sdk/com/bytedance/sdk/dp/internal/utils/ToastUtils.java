// Stand-in written for this project for the DP content SDK's toast helper.
package com.bytedance.sdk.dp.internal.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static Builder make(Context context) {
        return new Builder(context);
    }

    /** A toast with a custom view; the duration is in milliseconds (up to 2000 is short). */
    public static final class Builder {
        private final Context context;
        private View view;
        private int duration = 2000;
        private int gravity = -1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setText(int id, String text) {
            if (view != null && view.findViewById(id) instanceof TextView) {
                ((TextView) view.findViewById(id)).setText(text);
            }
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void show() {
            if (context == null || view == null) {
                return;
            }
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravity != -1) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        }
    }
}
