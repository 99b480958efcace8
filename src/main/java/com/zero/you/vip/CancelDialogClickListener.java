/*
 * Dialog button listener that only cancels the dialog it belongs to; the stored MainActivity
 * reference is not used.
 */
package com.zero.you.vip;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
