/*
 * Cancels whichever dialog the clicked button belongs to.
 */
package com.zero.you.vip.dialog;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
