/*
 * Hands the exit dialog's exit choice to LuckDrawActivity.exitActivity, which leaves the draw
 * screen.
 */
package com.zero.you.vip.activity;

import com.zero.you.function.luckdraw.LuckDrawExitDialog;

class LuckDrawListener implements LuckDrawExitDialog.ExitListener {
    final LuckDrawActivity activity;

    LuckDrawListener(LuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override // com.zero.you.function.luckdraw.LuckDrawExitDialog.ExitListener
    public void onExit() {
        activity.exitActivity();
    }
}
