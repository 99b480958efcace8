/*
 * Click handler for a CoinAmountDialog's confirm button. It tags the popup "commit", dismisses it,
 * and then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class CoinAmountCommitListener implements View.OnClickListener {
    final CoinAmountDialog dialog;
    final TipPopup helper;

    CoinAmountCommitListener(CoinAmountDialog dialog, TipPopup helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.setTag("commit");
        helper.dismiss();
        dialog.close();
    }
}
