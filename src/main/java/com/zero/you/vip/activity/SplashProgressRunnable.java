/*
 * Self-rescheduling step that raises SplashAdActivity's progress bar by one on each run.
 */
package com.zero.you.vip.activity;

class SplashProgressRunnable implements Runnable {
    final SplashAdActivity activity;

    SplashProgressRunnable(SplashAdActivity splashAdActivity) {
        this.activity = splashAdActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.progressBar.setProgress(this.activity.progressBar.getProgress() + 1);
        // Stops once progress exceeds 75, and otherwise reposts itself after progressStepMillis.
        // Example: starting from 0, it runs 76 times and stops at 76.
        if (this.activity.progressBar.getProgress() > 75) {
            this.activity.progressHandler.removeCallbacks(this.activity.progressRunnable);
        } else {
            this.activity.progressHandler.postDelayed(this, this.activity.progressStepMillis);
        }
    }
}
