/*
 * Opens the red-bag popup for the page. A TipPopup is configured with the host Context, the
 * red-bag layout, the tv_think view id, and a RedBagClickListener that fills and shows a
 * TwoButtonDialog. Two dismiss listeners then close that dialog and report the user's choice under
 * callbackId. Everything is wired before show is called.
 */
package com.zero.you.vip.bridge;

import com.zero.you.pin.R;
import com.zero.you.vip.dialog2.TwoButtonDialog;
import com.zero.you.vip.utils.TipPopup;

class ShowRedBagDialogRunnable implements Runnable {
    final JsBridge dispatcher;
    final String amount;
    final String title;
    final String subtitle;
    final String imageUrl;
    final String entrance;
    final String callbackId;

    ShowRedBagDialogRunnable(JsBridge dispatcher, String amount, String title, String subtitle, String imageUrl, String entrance, String callbackId) {
        this.dispatcher = dispatcher;
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.entrance = entrance;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        TipPopup helper = TipPopup.create();
        TwoButtonDialog redBagDialog = new TwoButtonDialog();
        helper.configure(dispatcher.webHost.getContext(), R.layout.dialog_get_coin_with_online_earning_bcbuy_redbag, R.id.tv_think,
                new RedBagClickListener(this, redBagDialog, helper));
        helper.getDialog().addOnDismissListener(dialog -> redBagDialog.close());
        // Cancelable, so the user can dismiss the popup without pressing a button.
        helper.getDialog().setCancelable(true);
        // Shares the helper with the click listener, so userChoice comes from the tag of this
        // popup.
        helper.getDialog().addOnDismissListener(new RedBagDismissListener(this, helper));
        helper.show();
    }
}
