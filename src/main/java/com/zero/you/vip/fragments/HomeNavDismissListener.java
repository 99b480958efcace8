/*
 * When the home navigation popup closes, hides shadowView and restores the down-arrow icon. The
 * white arrow is used when hasTopBanner is set, and the regular one otherwise.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.widget.PopupWindow;

import com.zero.you.pin.R;

class HomeNavDismissListener implements PopupWindow.OnDismissListener {
    final HomeFragment fragment;

    HomeNavDismissListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        this.fragment.shadowView.setVisibility(View.GONE);
        if (this.fragment.hasTopBanner) {
            this.fragment.ivNavMore.setImageResource(R.mipmap.home_nav_down_white);
        } else {
            this.fragment.ivNavMore.setImageResource(R.mipmap.home_nav_down);
        }
    }
}
