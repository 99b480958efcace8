/*
 * Click handler for the filter tab. It highlights tab 3, flips sortBannerShown and passes the new
 * value to setLoadMore. It then swaps the discount view's left icon between normal and selected
 * and reloads from the top.
 */
package com.zero.you.vip.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zero.you.pin.R;

class SubCategoryFilterClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategoryFilterClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.highlightTab(3);
        Drawable drawable;
        // A true flag turns the filter off, giving the normal icon and setLoadMore(false). A false
        // flag turns it on, giving the selected icon and setLoadMore(true).
        if (this.fragment.sortBannerShown) {
            this.fragment.sortBannerShown = false;
            this.fragment.setLoadMore(false);
            drawable = this.fragment.getResources().getDrawable(R.mipmap.normal);
            // setCompoundDrawables draws only drawables that have bounds set, so the icon is sized
            // here to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.discountView.setCompoundDrawables(drawable, null, null, null);
        } else {
            this.fragment.sortBannerShown = true;
            this.fragment.setLoadMore(true);
            drawable = this.fragment.getResources().getDrawable(R.mipmap.selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.discountView.setCompoundDrawables(drawable, null, null, null);
        }
        this.fragment.scrollToTopAndReload();
    }
}
