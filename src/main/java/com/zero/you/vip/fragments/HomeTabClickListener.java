/*
 * Click handler bound to one tab index. It switches the home fragment's main pager, reached
 * through the navigator adapter, to that page.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {

    final HomeTabNavigatorAdapter holder;
    final int index;

    HomeTabClickListener(HomeTabNavigatorAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.mVpMain.setCurrentItem(this.index);
    }
}
