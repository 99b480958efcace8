/*
 * Reports a red-bag popup dismissal to the page with code 0 under the runnable's callbackId. The
 * TipPopup tag is sent as userChoice and left out when the tag is null.
 */
package com.zero.you.vip.bridge;

import android.content.DialogInterface;

import com.zero.you.vip.utils.TipPopup;

class RedBagDismissListener implements DialogInterface.OnDismissListener {
    final ShowRedBagDialogRunnable parent;
    final TipPopup dialogUtil;

    RedBagDismissListener(ShowRedBagDialogRunnable parent, TipPopup dialogUtil) {
        this.parent = parent;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.dispatcher.dispatch(parent.callbackId, null, new ResultBuilder(ResultCode.SUCCESS).putParam("userChoice", dialogUtil.getTag()));
    }
}
