/*
 * Click handler for one navigator title. It reaches SubCategoryActivity's ViewPager through the
 * adapter and moves it to the position captured when the title was created.
 */
package com.zero.you.vip.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final CategoryTabAdapter adapter;
    final int position;

    TabClickListener(CategoryTabAdapter categoryTabAdapter, int position) {
        this.adapter = categoryTabAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.activity.mVpMain.setCurrentItem(this.position);
    }
}
