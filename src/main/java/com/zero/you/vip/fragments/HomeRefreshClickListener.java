package com.zero.you.vip.fragments;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Delegates the refresh to the page returned by getCurrentPage, which must not be null.
        fragment.getCurrentPage().refresh();
    }
}
