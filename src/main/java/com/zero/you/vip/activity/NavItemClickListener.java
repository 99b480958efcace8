/*
 * Click handler that SearchNavAdapter creates for each tab title. A tap moves the search
 * activity's ViewPager to the position captured when the title view was built.
 */
package com.zero.you.vip.activity;

import android.view.View;

class NavItemClickListener implements View.OnClickListener {
    final SearchNavAdapter navAdapter;
    final int position;

    NavItemClickListener(SearchNavAdapter navAdapter, int position) {
        this.navAdapter = navAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        navAdapter.activity.mVpMain.setCurrentItem(position);
    }
}
