/*
 * Once TipPopup reports its view, binds a CoinAmountDialog to it with the amount, texts and image
 * from ShowFloatCoinDialogRunnable, then shows the ad for that runnable's entrance in the
 * float-coin style. The TipPopup given to bind is the same instance that FloatCoinDismissListener
 * later reads its userChoice tag from.
 */
package com.zero.you.vip.bridge;

import android.view.View;

import com.zero.you.vip.dialog2.CoinAmountDialog;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.utils.TipPopup;

class FloatCoinClickListener implements TipPopup.ViewClickListener {
    final ShowFloatCoinDialogRunnable parent;
    final CoinAmountDialog floatCoinDialog;
    final TipPopup dialogUtil;

    FloatCoinClickListener(ShowFloatCoinDialogRunnable parent, CoinAmountDialog floatCoinDialog, TipPopup dialogUtil) {
        this.parent = parent;
        this.floatCoinDialog = floatCoinDialog;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onViewClick(View dialogView) {
        floatCoinDialog.bind(dialogView, parent.amount, parent.title, parent.subtitle, parent.imageUrl, dialogUtil);
        floatCoinDialog.show(parent.entrance, floatCoinDialog.getAdContainer(), floatCoinDialog.getStrLayout(), floatCoinDialog.getAdScrollView()                     , HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG);
    }
}
