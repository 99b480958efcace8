/*
 * Click handler for a TwoButtonDialog's right button. It tags the popup "rightBtn", dismisses it,
 * and then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class TwoButtonRightListener implements View.OnClickListener {
    final TwoButtonDialog dialog;
    final TipPopup helper;

    TwoButtonRightListener(TwoButtonDialog dialog, TipPopup helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.setTag("rightBtn");
        helper.dismiss();
        dialog.close();
    }
}
