/*
 * Closes the open-last-page dialog and drops its reference when the close view is clicked, so the
 * next show() builds it anew.
 */
package com.zero.you.vip.dialog;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final OpenLastPageDialog dialog;
    DialogCloseListener(OpenLastPageDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {

        dialog.dismissAndClear();
    }
}
