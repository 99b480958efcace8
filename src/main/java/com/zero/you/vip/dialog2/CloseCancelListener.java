/*
 * Click handler for a CloseableDialog's close icon. It tags the popup "cancel", dismisses it, and
 * then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class CloseCancelListener implements View.OnClickListener {
    final CloseableDialog dialog;
    final TipPopup helper;

    CloseCancelListener(CloseableDialog dialog, TipPopup helper) {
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
