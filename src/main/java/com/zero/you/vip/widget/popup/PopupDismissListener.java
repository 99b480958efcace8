/*
 * On click, dismisses the owning BottomPopup's window, which also resets the activity window's
 * alpha.
 */
package com.zero.you.vip.widget.popup;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final BottomPopup owner;

    PopupDismissListener(BottomPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.popup.dismiss();
    }
}
