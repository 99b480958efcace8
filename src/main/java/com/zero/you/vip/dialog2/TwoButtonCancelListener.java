/*
 * Click handler for a TwoButtonDialog's secondary text. It tags the popup "cancel", dismisses it,
 * and then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class TwoButtonCancelListener implements View.OnClickListener {
    final TwoButtonDialog dialog;
    final TipPopup helper;

    TwoButtonCancelListener(TwoButtonDialog dialog, TipPopup helper) {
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
