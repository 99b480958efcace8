/*
 * Answers the page when the coin popup is dismissed. It sends a code-0 reply under the runnable's
 * callbackId, with userChoice taken from the TipPopup tag at that moment; if the tag is null,
 * putOpt leaves userChoice out.
 */
package com.zero.you.vip.bridge;

import android.content.DialogInterface;

import com.zero.you.vip.utils.TipPopup;

class CoinDialogDismissListener implements DialogInterface.OnDismissListener {
    final ShowCoinDialogRunnable parent;
    final TipPopup dialogUtil;

    CoinDialogDismissListener(ShowCoinDialogRunnable parent, TipPopup dialogUtil) {
        this.parent = parent;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.dispatcher.dispatch(parent.callbackId, null, new ResultBuilder(ResultCode.SUCCESS).putParam("userChoice", dialogUtil.getTag()));
    }
}
