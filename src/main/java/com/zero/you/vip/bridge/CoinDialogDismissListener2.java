/*
 * When the coin dialog is dismissed, reports the user's choice to the page: the popup's tag is
 * sent as userChoice in a SUCCESS result.
 */
package com.zero.you.vip.bridge;

import android.content.DialogInterface;

import com.zero.you.vip.utils.TipPopup;

class CoinDialogDismissListener2 implements DialogInterface.OnDismissListener {
    final ShowCoinDialogRunnable2 outer;
    final TipPopup dialogUtil;

    CoinDialogDismissListener2(ShowCoinDialogRunnable2 outer, TipPopup dialogUtil) {
        this.outer = outer;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        JsBridge host = this.outer.host;
        // The reply is routed by requestKey, not by requestId, which the click listener uses to
        // show the dialog content.
        String requestKey = this.outer.requestKey;
        ResultBuilder result = new ResultBuilder(ResultCode.SUCCESS);
        result.putParam("userChoice", this.dialogUtil.getTag());
        host.dispatch(requestKey, null, result);
    }
}
