/*
 * Builds and shows a non-cancelable coin dialog for the page. A TipPopup hosts the layout, with
 * CoinDialogClickListener2 registered against the tv_think id to fill in the content. On
 * dismissal, the CoinDialog helper is closed and the user's choice is sent back under requestKey.
 */
package com.zero.you.vip.bridge;

import com.zero.you.pin.R;
import com.zero.you.vip.dialog2.CoinDialog;
import com.zero.you.vip.utils.TipPopup;

class ShowCoinDialogRunnable2 implements Runnable {
    final JsBridge host;
    final String title;
    final String content;
    final String button;
    final String requestId;
    final String requestKey;

    ShowCoinDialogRunnable2(JsBridge host, String title, String content, String button, String requestId, String requestKey) {
        this.host = host;
        this.title = title;
        this.content = content;
        this.button = button;
        this.requestId = requestId;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        TipPopup dialogUtil = TipPopup.create();
        CoinDialog dialogHelper = new CoinDialog();
        dialogUtil.configure(host.webHost.getContext(), R.layout.dialog_get_coin_with_online_earning_no_ckeckin, R.id.tv_think, new CoinDialogClickListener2(this, dialogHelper, dialogUtil));
        // One dismiss listener closes the CoinDialog helper, and a separate one, added below,
        // sends the reply.
        dialogUtil.getDialog().addOnDismissListener(dialog -> dialogHelper.close());
        dialogUtil.getDialog().setCancelable(false);
        dialogUtil.getDialog().addOnDismissListener(new CoinDialogDismissListener2(this, dialogUtil));
        dialogUtil.show();
    }
}
