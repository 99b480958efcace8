/*
 * When TipPopup reports the popup view, binds a TwoButtonDialog to it with
 * ShowRedBagDialogRunnable's amount, texts and image, and shows the ad for its entrance. It uses
 * the same excitation style as the coin dialog but hands over the think view. It gives bind the
 * same TipPopup whose tag RedBagDismissListener reports.
 */
package com.zero.you.vip.bridge;

import android.view.View;

import com.zero.you.vip.dialog2.TwoButtonDialog;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.utils.TipPopup;

class RedBagClickListener implements TipPopup.ViewClickListener {
    final ShowRedBagDialogRunnable parent;
    final TwoButtonDialog redBagDialog;
    final TipPopup dialogUtil;

    RedBagClickListener(ShowRedBagDialogRunnable parent, TwoButtonDialog redBagDialog, TipPopup dialogUtil) {
        this.parent = parent;
        this.redBagDialog = redBagDialog;
        this.dialogUtil = dialogUtil;
    }

    @Override
    public void onViewClick(View dialogView) {
        redBagDialog.bind(dialogView, parent.amount, parent.title, parent.subtitle, parent.imageUrl, dialogUtil);
        redBagDialog.show(parent.entrance, redBagDialog.getAdContainer(), redBagDialog.getThinkView(), redBagDialog.getAdScrollView()               , HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG);
    }
}
