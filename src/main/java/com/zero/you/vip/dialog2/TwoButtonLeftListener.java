/*
 * Click handler for a TwoButtonDialog's left button. It tags the popup "leftBtn", dismisses it,
 * and then cancels the pending ad load through close.
 */
package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.TipPopup;

class TwoButtonLeftListener implements View.OnClickListener {
    final TwoButtonDialog dialog;
    final TipPopup helper;

    TwoButtonLeftListener(TwoButtonDialog dialog, TipPopup helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.setTag("leftBtn");
        helper.dismiss();
        dialog.close();
    }
}
