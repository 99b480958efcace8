/*
 * Click listener that forwards a click to the image view's listener as onDismiss, and ignores
 * clicks when no listener is set.
 */
package com.zero.you.vip.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CustomImageView view;

    DismissClickListener(CustomImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.onDismiss();
        }
    }
}
