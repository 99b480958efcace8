/*
 * Reacts to the closing of a SubCategoryActivity popup by hiding that activity's mask view and
 * switching its nav-more icon back to the downward arrow.
 */
package com.zero.you.vip.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.zero.you.pin.R;

class SubCategoryDismissListener implements PopupWindow.OnDismissListener {
    final SubCategoryActivity activity;

    SubCategoryDismissListener(SubCategoryActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.maskView.setVisibility(View.GONE);
        this.activity.ivNavMore.setImageResource(R.mipmap.home_nav_down);
    }
}
