package com.zero.you.vip.dialog2;

import android.view.View;

import com.zero.you.vip.utils.ExcitationDialogHelper;

class TwoButtonLeftListener implements View.OnClickListener {
    final TwoButtonDialog dialog;
    final ExcitationDialogHelper helper;

    TwoButtonLeftListener(TwoButtonDialog dialog, ExcitationDialogHelper helper) {
        this.dialog = dialog;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Reports "leftBtn" before dismissing, so the result names the left button, then cancels
        // the banner load.
        helper.setTag("leftBtn");
        helper.dismiss();
        dialog.close();
    }
}
