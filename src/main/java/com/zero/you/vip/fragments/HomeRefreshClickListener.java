package com.zero.you.vip.fragments;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Retries the home load, with the same login check as the first load.
        fragment.checkLoginAndLoad();
    }
}
