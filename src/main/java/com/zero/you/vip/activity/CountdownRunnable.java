package com.zero.you.vip.activity;

import com.zero.you.function.luckdraw.LuckDrawHelper;

class CountdownRunnable implements Runnable {
    final LuckDrawActivity activity;

    CountdownRunnable(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Once the draw's finish time has passed it counts as not won. Until then hideTask is
        // checked again every 1000 ms.
        if (System.currentTimeMillis() > LuckDrawHelper.getInstance().getFinishTime(activity)) {
            activity.showNotWon();
        } else {
            activity.handler.postDelayed(activity.hideTask, 1000L);
        }
    }
}
