package com.zero.you.vip.activity;

class CountdownRunnable implements Runnable {
    final LuckDrawActivity activity;

    CountdownRunnable(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Once the reset time has passed the draw counts as not won. Until then hideTask is
        // checked again every 1000 ms.
        if (System.currentTimeMillis() > activity.getResetTime()) {
            activity.showNotWon();
        } else {
            activity.handler.postDelayed(activity.hideTask, 1000L);
        }
    }
}
