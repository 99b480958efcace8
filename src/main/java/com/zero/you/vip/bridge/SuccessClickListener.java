/*
 * Dialog button handler that confirms the ad outcome. It replies to callbackId with code 0 and the
 * entrance echoed in data, regardless of which button index fired it.
 */
package com.zero.you.vip.bridge;

import android.content.DialogInterface;

class SuccessClickListener implements DialogInterface.OnClickListener {
    final JsBridge dispatcher;
    final String callbackId;
    final String entrance;

    SuccessClickListener(JsBridge dispatcher, String callbackId, String entrance) {
        this.dispatcher = dispatcher;
        this.callbackId = callbackId;
        this.entrance = entrance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ResultBuilder result = new ResultBuilder().putParam("entrance", entrance);
        dispatcher.dispatch(callbackId, null, result);
    }
}
