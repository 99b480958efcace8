/*
 * Fills a CloseableDialog with the amount, texts and image from the ShowCoinDialogRunnable that
 * built it, and shows the ad for that runnable's entrance. The TipPopup passed to bind is the same
 * instance whose tag CoinDialogDismissListener later reports as userChoice.
 */
package com.zero.you.vip.bridge;

import android.view.View;

import com.zero.you.vip.dialog2.CloseableDialog;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.utils.TipPopup;

/**
 * Binds the coin dialog to the view handed over by TipPopup, then shows it in the
 * excitation style.
 */
class CoinDialogClickListener implements TipPopup.ViewClickListener {
    final ShowCoinDialogRunnable parent;
    final CloseableDialog coinDialog;
    final TipPopup dialogUtil;

    CoinDialogClickListener(ShowCoinDialogRunnable parent, CloseableDialog coinDialog, TipPopup dialogUtil) {
        this.parent = parent;
        this.coinDialog = coinDialog;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onViewClick(View dialogView) {
        coinDialog.bind(dialogView, parent.amount, parent.title, parent.subtitle, parent.imageUrl, dialogUtil);
        coinDialog.show(parent.entrance, coinDialog.getAdContainer(), coinDialog.getCloseIcon(), coinDialog.getAdScrollView()               , HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG);
    }
}
