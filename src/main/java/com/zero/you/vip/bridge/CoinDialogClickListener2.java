/*
 * Handles a click inside the coin dialog set up by ShowCoinDialogRunnable2. It binds the clicked
 * view with that runnable's title, content and button text. It then shows the dialog content for
 * the runnable's request id, using the CoinDialog's ad container, think view and ad scroll view in
 * the excitation style.
 */
package com.zero.you.vip.bridge;

import android.view.View;

import com.zero.you.vip.dialog2.CoinDialog;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.utils.TipPopup;

class CoinDialogClickListener2 implements TipPopup.ViewClickListener {
    final ShowCoinDialogRunnable2 outer;
    final CoinDialog dialogHelper;
    final TipPopup dialogUtil;

    CoinDialogClickListener2(ShowCoinDialogRunnable2 outer, CoinDialog dialogHelper, TipPopup dialogUtil) {
        this.outer = outer;
        this.dialogHelper = dialogHelper;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onViewClick(View view) {
        this.dialogHelper.bind(view, this.outer.title, this.outer.content, this.outer.button, this.dialogUtil);
        this.dialogHelper.show(this.outer.requestId, this.dialogHelper.getAdContainer(), this.dialogHelper.getThinkView(),
                this.dialogHelper.getAdScrollView(), HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG);
    }
}
