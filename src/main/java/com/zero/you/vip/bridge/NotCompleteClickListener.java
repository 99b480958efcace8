/*
 * Dialog button handler that tells the page an ad was not watched to the end. It sends code 205
 * with the entrance echoed back, whichever button index triggered it.
 */
package com.zero.you.vip.bridge;

import android.content.DialogInterface;

class NotCompleteClickListener implements DialogInterface.OnClickListener {

    final JsBridge dispatcher;
    final String callbackId;
    final String entrance;

    NotCompleteClickListener(JsBridge dispatcher, String callbackId, String entrance) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
        this.entrance = entrance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ResultBuilder result = new ResultBuilder(ResultCode.ADS_NOT_COMPLETE).putParam("entrance", entrance);
        dispatcher.dispatch(callbackId, null, result);
    }
}
