/*
 * Opens the float-coin popup for the page. A TipPopup is configured with the host Context, the
 * float-coin layout, the ll_str view id, and a FloatCoinClickListener that fills and shows a
 * CoinAmountDialog. Two dismiss listeners then close that dialog and report the user's choice
 * under callbackId. Everything is wired before show is called.
 */
package com.zero.you.vip.bridge;

import com.zero.you.pin.R;
import com.zero.you.vip.dialog2.CoinAmountDialog;
import com.zero.you.vip.utils.TipPopup;

class ShowFloatCoinDialogRunnable implements Runnable {
    final JsBridge dispatcher;
    final String amount;
    final String title;
    final String subtitle;
    final String imageUrl;
    final String entrance;
    final String callbackId;

    ShowFloatCoinDialogRunnable(JsBridge dispatcher, String amount, String title, String subtitle, String imageUrl, String entrance, String callbackId) {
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
        CoinAmountDialog floatCoinDialog = new CoinAmountDialog();
        helper.configure(dispatcher.webHost.getContext(), R.layout.dialog_get_coin_with_online_earning_floatcoin, R.id.ll_str,
                new FloatCoinClickListener(this, floatCoinDialog, helper));
        helper.getDialog().addOnDismissListener(dialog -> floatCoinDialog.close());
        // Cancelable, so the user can dismiss the popup without pressing a button.
        helper.getDialog().setCancelable(true);
        // Shares the helper with the click listener, so userChoice comes from the tag of the very
        // popup the user saw.
        helper.getDialog().addOnDismissListener(new FloatCoinDismissListener(this, helper));
        helper.show();
    }
}
