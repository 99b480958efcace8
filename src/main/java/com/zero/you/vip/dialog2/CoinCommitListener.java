/*
 * Click handler for a CoinDialog's confirm button. It tags the popup "commit", dismisses it, and
 * then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class CoinCommitListener implements View.OnClickListener {
    final CoinDialog dialog;
    final TipPopup helper;

    CoinCommitListener(CoinDialog dialog, TipPopup helper) {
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
