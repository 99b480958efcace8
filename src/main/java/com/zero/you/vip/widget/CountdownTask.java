/*
 * Self-reposting countdown on the image view's handler: each run adds 500 ms to the elapsed time,
 * capped at 5000. From 3000 ms on it shows the seconds left and makes the view visible. At 5000 it
 * fires onCountdownEnd and clears every pending handler message; before that it reposts itself 500
 * ms later.
 */
package com.zero.you.vip.widget;

import android.view.View;

import java.util.Locale;

class CountdownTask implements Runnable {
    final CustomImageView view;

    CountdownTask(CustomImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void run() {
        view.elapsedTime = 500 + view.elapsedTime;
        if (view.elapsedTime > 5000) {
            view.elapsedTime = 5000;
        }
        if (view.elapsedTime >= 3000) {
            // Integer division floors the remainder: at 3000 ms it shows "2s", at 3500 "1s" and at
            // 5000 "0s".
            view.countdownText.setText(String.format(Locale.getDefault(), "%ds", (5000 - view.elapsedTime) / 1000));
            view.setVisibility(View.VISIBLE);
        }
        if (view.elapsedTime >= 5000) {
            if (view.listener != null) {
                view.listener.onCountdownEnd();
            }
            view.handler.removeCallbacksAndMessages(null);
            return;
        }
        view.handler.postDelayed(this, 500);
    }
}
