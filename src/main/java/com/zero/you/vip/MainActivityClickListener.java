/*
 * Click listener that closes the owning MainActivity's last-page dialog through
 * dismissLastPageDialog.
 */
package com.zero.you.vip;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View view) {
        activity.dismissLastPageDialog();
    }
}
