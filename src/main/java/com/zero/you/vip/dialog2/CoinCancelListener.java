/*
 * Click handler for a CoinDialog's secondary text. It tags the popup "cancel", dismisses it, and
 * then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class CoinCancelListener implements View.OnClickListener {
    final CoinDialog dialog;
    final TipPopup helper;

    CoinCancelListener(CoinDialog dialog, TipPopup helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.setTag("cancel");
        helper.dismiss();
        dialog.close();
    }
}
