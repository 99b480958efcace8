package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.ExcitationDialogHelper;

class CoinCancelListener implements View.OnClickListener {
    final CoinDialog dialog;
    final ExcitationDialogHelper helper;

    CoinCancelListener(CoinDialog dialog, ExcitationDialogHelper helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Marks the result as cancel before dismissing, then stops any pending banner load.
        helper.setTag("cancel");
        helper.dismiss();
        dialog.close();
    }
}
