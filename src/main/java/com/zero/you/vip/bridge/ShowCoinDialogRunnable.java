/*
 * Opens the coin popup for the page. A TipPopup is configured with the host Context, the coin
 * layout, the close view id, and a CoinDialogClickListener that fills and shows a CloseableDialog.
 * Two dismiss listeners then close that dialog and report the user's choice under callbackId. All
 * listeners are attached before show, so they are in place for the first dismissal.
 */
package com.zero.you.vip.bridge;

import com.zero.you.pin.R;
import com.zero.you.vip.dialog2.CloseableDialog;
import com.zero.you.vip.utils.TipPopup;

class ShowCoinDialogRunnable implements Runnable {
    final JsBridge dispatcher;
    final String amount;
    final String title;
    final String subtitle;
    final String imageUrl;
    final String entrance;
    final String callbackId;

    ShowCoinDialogRunnable(JsBridge dispatcher, String amount, String title, String subtitle, String imageUrl, String entrance, String callbackId) {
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
        CloseableDialog coinDialog = new CloseableDialog();
        helper.configure(dispatcher.webHost.getContext(), R.layout.dialog_get_coin_with_online_earning_new_people, R.id.iv_close,
                new CoinDialogClickListener(this, coinDialog, helper));
        helper.getDialog().addOnDismissListener(dialog -> coinDialog.close());
        // Cancelable, so the user can dismiss the popup without pressing a button.
        helper.getDialog().setCancelable(true);
        // The same helper is passed in so the reply can read the helper's tag as userChoice.
        helper.getDialog().addOnDismissListener(new CoinDialogDismissListener(this, helper));
        helper.show();
    }
}
