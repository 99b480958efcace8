package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.ExcitationDialogHelper;

class CoinAmountCancelListener implements View.OnClickListener {
    final CoinAmountDialog dialog;
    final ExcitationDialogHelper helper;

    CoinAmountCancelListener(CoinAmountDialog dialog, ExcitationDialogHelper helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Marks the result as cancel before dismissing, then stops any pending banner load for
        // this dialog.
        helper.setTag("cancel");
        helper.dismiss();
        dialog.close();
    }
}
